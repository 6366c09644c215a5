/*
 * Runnable that, when run, calls Update_Trackers.reloadTrackersUpdate with the Context given at
 * construction.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

public final class ReloadTrackersUpdateTask implements Runnable {
    public ReloadTrackersUpdateTask(final Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Update_Trackers.reloadTrackersUpdate(context);
    }

    public final Context context;
}
