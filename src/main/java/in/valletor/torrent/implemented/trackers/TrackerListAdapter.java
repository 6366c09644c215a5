/*
 * Shows a list of TrackerServer rows in a RecyclerView, with each row displaying the tracker's
 * name, and tracks a selection as a list of boxed Long tracker ids. Each bind attaches a new
 * ItemClickListener and ItemLongClickListener to the row. These route through the static
 * onItemClick and onItemLongClick into toggleSelection and selectOnLongClick, which change the row
 * highlight, report the position to the SelectionListener and update the id list. Highlighting
 * also reads the static selectionMode and selectionState fields of ServerTrackerListFragment, so
 * those fields must be set before rows are bound or clicked.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.valletor.torrent.R;

import tracker.db.TrackerServer;

public class TrackerListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Ids are boxed as Long so that remove resolves to remove(Object) rather than remove(int
     * index). setSelectedTrackerIds can swap in a caller's list, which this adapter then edits in
     * place.
     */
    private List selectedTrackerIds = new ArrayList();
    SelectionListener selectionListener;
    /**
     * This is a raw list, and getTracker and bindTracker cast each element to TrackerServer; an
     * element of any other type throws ClassCastException there.
     */
    private List trackers;

    public interface SelectionListener {
        void onTrackerLongSelected(int position, View view);
        void onTrackerSelected(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.main);
            titleView = itemView.findViewById(R.id.tracker_name);
        }
    }

    public TrackerListAdapter(Context context, List trackers, SelectionListener selectionListener) {
        this.trackers = trackers;
        this.selectionListener = selectionListener;
        this.context = context;
    }

    /**
     * Static entry points used by the listener classes; each only forwards to the private handler
     * of the given adapter.
     */
    public static void onItemClick(TrackerListAdapter adapter, TrackerServer tracker, ViewHolder holder, int position, View view) {
        adapter.toggleSelection(tracker, holder, position, view);
    }

    public static boolean onItemLongClick(TrackerListAdapter adapter, ViewHolder holder, int position, TrackerServer tracker, View view) {
        return adapter.selectOnLongClick(holder, position, tracker, view);
    }

    public TrackerServer getTracker(int index) {
        return (TrackerServer) this.trackers.get(index);
    }

    @Override
    public int getItemCount() {
        return this.trackers.size();
    }

    /**
     * Runs on every bind, so a row's highlight is recomputed from selectedTrackerIds and the
     * fragment's static fields each time the row is bound.
     */
    public void bindTracker(ViewHolder holder, final int position) {
        final TrackerServer trackerItem = (TrackerServer) this.trackers.get(position);
        holder.titleView.setText(trackerItem.getTracker());

        // Set background color based on selection
        if (selectedTrackerIds.contains(Long.valueOf(trackerItem.getId()))) {
            holder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        } else {
            holder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // Handle "select all" and "deselect all" states
        if (ServerTrackerListFragment.selectionMode) {
            // This block overrides the colour set above. In select all mode, ids are added only as
            // rows are bound, so a tracker whose row has never been bound is not in the list.
            // Outside selection mode, each bound row's id is removed from the list.
            if (ServerTrackerListFragment.selectionState.equals("select all")) {
                if (!selectedTrackerIds.contains(Long.valueOf(trackerItem.getId()))) {
                    selectedTrackerIds.add(Long.valueOf(trackerItem.getId()));
                }
                holder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
            } else if (ServerTrackerListFragment.selectionState.equals("deselect all")) {
                selectedTrackerIds.remove(Long.valueOf(trackerItem.getId()));
                holder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            holder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
            selectedTrackerIds.remove(Long.valueOf(trackerItem.getId()));
        }

        // Set OnClickListener using the listener class
        holder.container.setOnClickListener(new ItemClickListener(this, trackerItem, holder, position));

        // Set OnLongClickListener using the listener class
        holder.container.setOnLongClickListener(new ItemLongClickListener(this, holder, position, trackerItem));
    }

    /**
     * Does nothing unless selectionMode is set. Select and deselect both make the same
     * onTrackerSelected(position) call, so the listener cannot tell which happened from the
     * arguments. The id list is changed only after that callback returns.
     */
    private void toggleSelection(TrackerServer tracker, ViewHolder holder, int position, View view) {
        if (ServerTrackerListFragment.selectionMode) {
            if (!selectedTrackerIds.contains(Long.valueOf(tracker.getId()))) {
                holder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
                selectionListener.onTrackerSelected(position);
                selectedTrackerIds.add(Long.valueOf(tracker.getId()));
            } else {
                holder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
                selectionListener.onTrackerSelected(position);
                selectedTrackerIds.remove(Long.valueOf(tracker.getId()));
            }
        }
    }

    /**
     * Always highlights, even when the id is already selected, but adds the id only once.
     */
    private boolean selectOnLongClick(ViewHolder holder, int position, TrackerServer tracker, View view) {
        holder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        // Passes holder.itemView to the listener; the view argument of this method is not used.
        selectionListener.onTrackerLongSelected(position, holder.itemView);
        if (!selectedTrackerIds.contains(Long.valueOf(tracker.getId()))) {
            selectedTrackerIds.add(Long.valueOf(tracker.getId()));
        }
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the inflated row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracker_list, parent, false);
        return new ViewHolder(view);
    }

    public void setSelectedTrackerIds(List selectedTrackerIds) {
        // Keeps the caller's list reference, so later clicks and binds add to and remove from that
        // same list. notifyDataSetChanged then rebinds the rows so their highlights match the new
        // list.
        this.selectedTrackerIds = selectedTrackerIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a recycled holder only for
        // the same position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTracker((ViewHolder) viewHolder, i);
    }
}
