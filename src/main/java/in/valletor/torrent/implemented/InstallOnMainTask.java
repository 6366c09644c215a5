/*
 * Runnable that, when run, calls AppUpdater.showPermissionDialog with the updater and activity
 * fixed at construction.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;

public final class InstallOnMainTask implements Runnable {

    public final AppUpdater owner;
    public final Activity activity;

    public InstallOnMainTask(AppUpdater owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUpdater.showPermissionDialog(owner, activity);
    }

}
