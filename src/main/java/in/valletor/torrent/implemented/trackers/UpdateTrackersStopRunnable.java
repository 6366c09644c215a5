/*
 * Runnable that calls Update_Trackers.updateDefaultTrackers with the Context captured at
 * construction, so the call can be handed to anything that runs a Runnable.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

public final class UpdateTrackersStopRunnable implements Runnable {
    public final Context context;

    public UpdateTrackersStopRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Update_Trackers.updateDefaultTrackers(this.context);
    }
}
