/*
 * Shows stored server trackers in a RecyclerView, one card per entry with its tracker text, and
 * tracks which entry ids are picked during multi-select. Selection state is the selectedIds list
 * together with the static isMultiSelect and selectionType fields of ServerTrackerListFragment.
 * Binding reconciles each row with them, and clicks and long clicks toggle ids and grey the card
 * around a call to the ClickListener. getSelected works from each entry's enabled flag, not from
 * selectedIds.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;
import in.valletor.torrent.implemented.trackers.storage.TrackerServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to inflate entries into the trackers list.
 * Custom animations could be set here for the animations when items are added and removed.
 * Currently, no animations are set.
 */
public class TrackersServerListAdapter extends RecyclerView.Adapter<TrackersServerListAdapter.TrackersViewHolder> {
    ClickListener listener;
    private List<TrackerServer> trackersList;
    private List<Long> selectedIds = new ArrayList<>();   //Stores the ids of selected list items while applying actions
    Context context;

    public TrackersServerListAdapter(Context context, List<TrackerServer> trackersList1, ClickListener listener1) {
        trackersList = trackersList1;
        listener = listener1;
        this.context = context;
    }

    public static class TrackersViewHolder extends RecyclerView.ViewHolder {
        TextView tracker;
        MaterialCardView main;
        public TrackersViewHolder(@NonNull View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main);
            tracker = itemView.findViewById(R.id.tracker_name);
        }
    }

    public interface ClickListener {
        void onItemClicked(int position);

        void onItemLongClicked(int position, View v);
    }

    @NonNull
    @Override
    public TrackersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracker_list, parent, false);  //Inflates each entry
        return new TrackersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackersViewHolder holder, int position) {
        TrackerServer tracker = trackersList.get(position);
        holder.tracker.setText(tracker.getTracker());

        //showing the selected items in the list with a grey background
        if (selectedIds.contains(tracker.getId())) {
            holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        } else {
            holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // This block runs after the background set above and overrides it. In multi-select,
        // "select all" adds the id once, since the contains check stops repeat binds from
        // duplicating it, and "deselect all" removes it; any other selectionType keeps the earlier
        // result. Outside multi-select the row is cleared and its id dropped, so the selection
        // empties as rows rebind after multi-select ends.
        if (ServerTrackerListFragment.isMultiSelect) {
            if (ServerTrackerListFragment.selectionType.equals("select all")) {
                if (!selectedIds.contains(tracker.getId()))
                    selectedIds.add(tracker.getId());
                holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
            }else if (ServerTrackerListFragment.selectionType.equals("deselect all")) {
                selectedIds.remove(tracker.getId());
                holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
            selectedIds.remove(tracker.getId());
        }

        // The position handed to the listener is the one captured at this bind.
        holder.main.setOnClickListener(v -> handleClick(tracker, holder, position, v));

        holder.main.setOnLongClickListener(v -> handleLongClick(holder, position, tracker, v));
    }

    /**
     * The adapter keeps the passed list itself and adds and removes ids in it on later binds and
     * clicks, so the caller's list reflects those changes. notifyDataSetChanged rebinds every row
     * so the backgrounds are repainted.
     */
    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    public TrackerServer getItem(int id) {
        return this.trackersList.get(id);
    }

    public List<TrackerServer> getAll(){
        return trackersList;
    }

    /**
     * Collects the entries whose isEnabled is true into a new list, in list order; selectedIds
     * plays no part. An empty source gives an empty list.
     */
    public List<TrackerServer> getSelected(){
        List<TrackerServer> all = getAll();
        List<TrackerServer> tempList = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isEnabled()){
                tempList.add(all.get(i));
            }
        }
        return tempList;
    }

    @Override
    public int getItemCount() {
        return trackersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was made for.
        return position;
    }

    /**
     * Returning true consumes the long press, so the click listener set in onBindViewHolder does
     * not also fire for it.
     */
    private boolean handleLongClick( TrackersViewHolder holder, int position, TrackerServer tracker, View v) {
        holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        listener.onItemLongClicked(position, holder.itemView);
        // A long click appends the id only when it is not already present.
        if (!selectedIds.contains(tracker.getId()))
            selectedIds.add(tracker.getId());
        return true;
    }

    private void handleClick(TrackerServer tracker, TrackersViewHolder holder, int position, View v) {
        // Toggles this row: an unselected id is greyed and added, a selected one is cleared and
        // removed, and the listener is told before the list changes. Outside multi-select a click
        // does nothing here.
        if (ServerTrackerListFragment.isMultiSelect) {
            if (!selectedIds.contains(tracker.getId())) {
                holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
                listener.onItemClicked(position);
                selectedIds.add(tracker.getId());
            } else {
                holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
                listener.onItemClicked(position);
                selectedIds.remove(tracker.getId());
            }
        }
    }
}
