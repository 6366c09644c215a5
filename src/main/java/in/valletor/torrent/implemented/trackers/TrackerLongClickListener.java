/*
 * Long-click counterpart of TrackerClickListener. It stores one binding's adapter, holder,
 * position and tracker, and returns dispatchLongClick's result, which is always true, so the long
 * press is consumed and no click follows.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

public final class TrackerLongClickListener implements View.OnLongClickListener {
    public TrackerLongClickListener(final TrackerAdapter adapter, final TrackerAdapter.TrackerViewHolder holder, final int position, final trackerdb.ServerTracker tracker) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.tracker = tracker;
    }

    @Override
    public final boolean onLongClick(View view) {
        return TrackerAdapter.dispatchLongClick(adapter, holder, position, tracker, view);
    }

    public final TrackerAdapter adapter;
    public final TrackerAdapter.TrackerViewHolder holder;
    public final int position;
    public final trackerdb.ServerTracker tracker;
}
