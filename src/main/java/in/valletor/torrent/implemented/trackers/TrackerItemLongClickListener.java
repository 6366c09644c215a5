/*
 * Long-click handler for one adapter row that holds the adapter, view holder, position and tracker
 * from bind time and returns what TrackerListAdapter2.dispatchLongClick returns, which is always
 * true, so the press counts as handled.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

import tracker.db.Tracker;

public final class TrackerItemLongClickListener implements View.OnLongClickListener {
    public final TrackerListAdapter2 adapter;
    public final TrackerListAdapter2.TrackerViewHolder holder;
    public final int position;
    public final Tracker tracker;

    public TrackerItemLongClickListener(TrackerListAdapter2 trackerListAdapter2, TrackerListAdapter2.TrackerViewHolder trackerViewHolder, int i, Tracker tracker) {
        this.adapter = trackerListAdapter2;
        this.holder = trackerViewHolder;
        this.position = i;
        this.tracker = tracker;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return TrackerListAdapter2.dispatchLongClick(this.adapter, this.holder, this.position, this.tracker, view);
    }
}
