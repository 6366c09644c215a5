/*
 * Runnable that, when run, calls Update_Trackers.applyTrackersUpdate with the Context given at
 * construction.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

public final class ApplyTrackersUpdateTask implements Runnable {
    public ApplyTrackersUpdateTask(final Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Update_Trackers.applyTrackersUpdate(context);
    }

    public final Context context;
}
