/*
 * Per-bind click listener holding the adapter, tracker, view holder and position of one binding. A
 * click forwards them to TrackerAdapter.dispatchClick, so the position used is the one captured at
 * bind time.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

public final class TrackerClickListener implements View.OnClickListener {
    public TrackerClickListener(final TrackerAdapter adapter, final trackerdb.ServerTracker tracker, final TrackerAdapter.TrackerViewHolder holder, final int position) {
        this.adapter = adapter;
        this.tracker = tracker;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TrackerAdapter.dispatchClick(adapter, tracker, holder, position, view);
    }

    public final TrackerAdapter adapter;
    public final trackerdb.ServerTracker tracker;
    public final TrackerAdapter.TrackerViewHolder holder;
    public final int position;
}
