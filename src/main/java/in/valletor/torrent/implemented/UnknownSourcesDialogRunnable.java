package in.valletor.torrent.implemented;

import android.app.Activity;

/**
 * Calls UpdateManager.showUnknownSourcesDialog with the owner and activity captured at
 * construction.
 */
public final class UnknownSourcesDialogRunnable implements Runnable {
    public final UpdateManager owner;
    public final Activity activity;

    public UnknownSourcesDialogRunnable(UpdateManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * The dialog call runs on whichever thread executes this task, so the code that posts the task
     * decides where the dialog is shown.
     */
    @Override
    public final void run() {
        owner.showUnknownSourcesDialog(activity);
    }
}
