package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * Carries the prepared request into the session-list callback so the install can start only after
 * active sessions are checked.
 */
public final class InstallListSuccessListener implements OnSuccessListener {
    public final PlayerModuleInstaller installer;
    public final s1.d_2 request;

    public InstallListSuccessListener(PlayerModuleInstaller installer, s1.d_2 request) {
        this.installer = installer;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        PlayerModuleInstaller.dispatchInstalledCheck(this.installer, this.request, (List<s1.e_2>) result);
    }
}
