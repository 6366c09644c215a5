/*
 * RecyclerView adapter that shows one tracker URL per row and keeps a list of selected tracker
 * ids, with selected rows highlighted and the others transparent. On each bind it reads
 * AddTrackersFragment's static selectionMode and lastSelectAction to decide whether the row joins
 * or leaves the selection, then attaches per-row listeners. Those listeners come back through the
 * static dispatch methods into toggleSelection and selectItem, which recolor the row, update
 * selectedIds and report the position to the ItemActionListener.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;

import tracker.db.Tracker;

import java.util.ArrayList;
import java.util.List;

public class TrackerListAdapter2 extends RecyclerView.Adapter {
    Context context;
    /**
     * The list is stored as passed, not copied, so changes the caller makes to it show up after a
     * notify.
     */
    private List items;
    TrackerListAdapter2.ItemActionListener listener;
    private List selectedIds;


    public TrackerListAdapter2(Context context,  List list, TrackerListAdapter2.ItemActionListener itemActionListener) {
        this.selectedIds = new ArrayList();
        this.items = list;
        this.listener = itemActionListener;
        this.context = context;

    }

    /**
     * In selection mode a click flips the row: an unselected id is highlighted and added, and a
     * selected one goes transparent and is passed to remove. The listener is told the position
     * before the list changes. Outside selection mode only the listener is told.
     */
    private void toggleSelection(final Tracker tracker, final TrackerListAdapter2.TrackerViewHolder trackerViewHolder, final int i, View view) {
        if (AddTrackersFragment.selectionMode) {
            if (!this.selectedIds.contains(tracker.getId())) {
                trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
                listener.onItemClick(i);
                selectedIds.add(tracker.getId());
            } else {
                trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                listener.onItemClick(i);
                selectedIds.remove(tracker.getId());
            }
        } else {
            listener.onItemClick(i);
        }
    }

    /**
     * A long press adds the id unless it is already selected, so the list holds no duplicates.
     */
    private boolean selectItem(TrackerViewHolder viewHolder, int position, Tracker tracker, View v){
        // Unlike a click, a long press highlights the row whether or not selection mode is on.
        viewHolder.rowView.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        listener.onItemLongClick(position, viewHolder.itemView);
        if (!selectedIds.contains(tracker.getId())) {
            selectedIds.add(tracker.getId());
        }
        // Returning true consumes the long press, so Android sends no click for the same touch.
        return true;
    }

    public Tracker getItem(int i) {
        return (Tracker) this.items.get(i);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final TrackerListAdapter2.TrackerViewHolder trackerViewHolder, final int i) {
        final Tracker tracker = (Tracker) this.items.get(i);
        trackerViewHolder.nameView.setText(tracker.getTracker());
        // Sets the color from selectedIds first because a recycled holder keeps the background of
        // the row it showed before; the branches below can override it.
        if (this.selectedIds.contains(tracker.getId())) {
            trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        } else {
            trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // A lastSelectAction of "select all" adds every bound row, "deselect all" drops it, and
        // any other value keeps the color set above. It must be non-null here or equals throws.
        // Outside selection mode, each row that binds is cleared and its id dropped.
        if (AddTrackersFragment.selectionMode) {
            if (AddTrackersFragment.lastSelectAction.equals("select all")) {
                if (!this.selectedIds.contains(tracker.getId())) {
                    this.selectedIds.add(tracker.getId());
                }
                trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
            } else if (AddTrackersFragment.lastSelectAction.equals("deselect all")) {
                this.selectedIds.remove(tracker.getId());
                trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            trackerViewHolder.rowView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (this.selectedIds.contains(tracker.getId())) {
                this.selectedIds.remove(tracker.getId());
            }
        }
        // The new listeners capture this bind's tracker and position, and the next rebind replaces
        // them.
        trackerViewHolder.rowView.setOnClickListener(new TrackerItemClickListener(this, tracker, trackerViewHolder, i));
        trackerViewHolder.rowView.setOnLongClickListener(new TrackerItemLongClickListener(this, trackerViewHolder, i, tracker));
    }

    public TrackerListAdapter2.TrackerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new TrackerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558551, viewGroup, false));
    }

    /**
     * Uses the caller's list as the selection and redraws every row; the adapter's later add and
     * remove calls change that same list.
     */
    public void setSelectedIds(List list) {
        this.selectedIds = list;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((TrackerViewHolder) viewHolder, i);
    }

    public interface ItemActionListener {
        void onItemClick(int i);

        void onItemLongClick(int i, View v);
    }

    public static class TrackerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        LinearLayout rowView;

        public TrackerViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.rowView = (LinearLayout) view.findViewById(R.id.row);
        }
    }

    /**
     * Static bridges through which the separate listener classes reach the private selectItem and
     * toggleSelection.
     */
    public static boolean dispatchLongClick(TrackerListAdapter2 trackerListAdapter2, TrackerViewHolder trackerViewHolder, int i, Tracker tracker, View view){
        return trackerListAdapter2.selectItem(trackerViewHolder,i,tracker, view);
    }

    public static void dispatchClick(TrackerListAdapter2 trackerListAdapter2, Tracker tracker,
                                     TrackerViewHolder trackerViewHolder, int i, View view){
        trackerListAdapter2.toggleSelection(tracker, trackerViewHolder, i, view);
    }

}
