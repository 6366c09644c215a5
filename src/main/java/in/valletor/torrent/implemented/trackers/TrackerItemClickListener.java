/*
 * Click handler for one adapter row that keeps the adapter, tracker, view holder and position
 * captured when the row was bound, and passes them with the clicked view to
 * TrackerListAdapter2.dispatchClick.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

import tracker.db.Tracker;

public final class TrackerItemClickListener implements View.OnClickListener {
    public final TrackerListAdapter2 adapter;
    public final Tracker tracker;
    public final TrackerListAdapter2.TrackerViewHolder holder;
    public final int position;

    public TrackerItemClickListener(TrackerListAdapter2 trackerListAdapter2, Tracker tracker, TrackerListAdapter2.TrackerViewHolder trackerViewHolder, int i) {
        this.adapter = trackerListAdapter2;
        this.tracker = tracker;
        this.holder = trackerViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackerListAdapter2.dispatchClick(this.adapter, this.tracker, this.holder, this.position, view);
    }
}
