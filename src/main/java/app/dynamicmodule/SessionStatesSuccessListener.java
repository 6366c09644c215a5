package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.List;

/**
 * Hands the current session list, with the request built for it, back to a DynamicModuleInstaller.
 */
public final class SessionStatesSuccessListener implements OnSuccessListener {
    public final DynamicModuleInstaller installer;
    public final SplitInstallRequest request;

    public SessionStatesSuccessListener(DynamicModuleInstaller installer, SplitInstallRequest request) {
        this.installer = installer;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        DynamicModuleInstaller.dispatchSessionStates(this.installer, this.request, (List<SplitInstallSessionState>) result);
    }
}
