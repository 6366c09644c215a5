package app.dynamicmodule;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion handler for DynamicModuleInstaller's session-list query.
 */
public final class SessionStatesCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        DynamicModuleInstaller.dispatchSessionStatuses(task);
    }
}
