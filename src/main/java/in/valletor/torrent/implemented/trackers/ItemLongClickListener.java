/*
 * Forwards a long press on one tracker row to TrackerListAdapter.onItemLongClick, passing the
 * values captured at bind time. Note that the constructor takes its arguments in a different order
 * from ItemClickListener.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

import tracker.db.TrackerServer;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TrackerListAdapter adapter;
    public final TrackerListAdapter.ViewHolder holder;
    public final int position;
    public final TrackerServer tracker;

    public ItemLongClickListener(TrackerListAdapter trackerListAdapter, TrackerListAdapter.ViewHolder viewHolder, int i, TrackerServer trackerServer) {
        this.adapter = trackerListAdapter;
        this.holder = viewHolder;
        this.position = i;
        this.tracker = trackerServer;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns the adapter's result. selectOnLongClick always returns true, so Android treats
        // the long press as consumed and performs no ordinary click after it.
        return TrackerListAdapter.onItemLongClick(this.adapter, this.holder, this.position, this.tracker, view);
    }
}
