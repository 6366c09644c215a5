/*
 * Passes any completed task, successful or not, to PlayerModuleInstaller.handleCompletedTask;
 * fetchSessionStates attaches it to a session-state query.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UninstallCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        PlayerModuleInstaller.handleCompletedTask(task);
    }
}
