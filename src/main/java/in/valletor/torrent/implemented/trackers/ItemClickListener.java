/*
 * Forwards a click on one tracker row to TrackerListAdapter.onItemClick, passing the adapter,
 * tracker, view holder and position captured when the row was bound. A fresh instance is attached
 * on every bind, so these captured values match the row's latest binding.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

import tracker.db.TrackerServer;

public final class ItemClickListener implements View.OnClickListener {
    public final TrackerListAdapter adapter;
    public final TrackerListAdapter.ViewHolder holder;
    public final int position;
    public final TrackerServer tracker;

    public ItemClickListener(TrackerListAdapter trackerListAdapter, TrackerServer trackerServer, TrackerListAdapter.ViewHolder viewHolder, int i) {
        this.adapter = trackerListAdapter;
        this.tracker = trackerServer;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TrackerListAdapter.onItemClick(this.adapter, this.tracker, this.holder, this.position, view);
    }
}
