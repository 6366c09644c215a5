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

import java.util.ArrayList;
import java.util.List;

import tracker.db.Tracker;

/**
 * Adapter to inflate entries into the trackers list.
 * Custom animations could be set here for the animations when items are added and removed.
 * Currently, no animations are set.
 */
public class TrackersListAdapter extends RecyclerView.Adapter<TrackersListAdapter.TrackersViewHolder> {
    /**
     * The listener is called on every click and long click; selection is tracked here in
     * selectedIds.
     */
    ClickListener listener;
    private List<Tracker> trackersList;
    /**
     * Holds tracker ids, not positions, so a selection stays with its tracker when the list order
     * changes.
     */
    private List<Long> selectedIds = new ArrayList<>();   //Stores the ids of selected list items while applying actions
    Context context;

    public TrackersListAdapter(Context context, List<Tracker> trackersList1, ClickListener listener1) {
        trackersList = trackersList1;
        listener = listener1;
        this.context = context;
    }

    public static class TrackersViewHolder extends RecyclerView.ViewHolder {
        TextView tracker;
        MaterialCardView main;

        public TrackersViewHolder(@NonNull View itemView) {
            super(itemView);
            tracker = itemView.findViewById(R.id.tracker_name);
            main = itemView.findViewById(R.id.main);
        }
    }

    public interface ClickListener {
        void onItemClicked(@NonNull int position);

        void onItemLongClicked(@NonNull int position, View v);
    }

    @NonNull
    @Override
    public TrackersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracker_list, parent, false);  //Inflates each entry
        return new TrackersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackersViewHolder holder, int position) {
        Tracker tracker = trackersList.get(position);
        holder.tracker.setText(tracker.getTracker());

        //showing the selected items in the list with a grey background
        if (selectedIds.contains(tracker.getId())) {
            // The colour is grey at about half alpha (0x80) over a transparent card.
            holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        } else {
            holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // Behaviour when actions like select all/deselect all are applied
        if (AddedTrackerListFragment.isMultiSelect) {
            // The selection type is compared by exact string, so a fragment value that matches
            // neither "select all" nor "deselect all" leaves this row as set above.
            if (AddedTrackerListFragment.selectionType.equals("select all")) {
                if (!selectedIds.contains(tracker.getId()))
                    selectedIds.add(tracker.getId());
                holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
            }else if (AddedTrackerListFragment.selectionType.equals("deselect all")) {
                // The Long overload of remove is picked because getId() is used elsewhere as a
                // Long, so this removes by value, not by index.
                selectedIds.remove(tracker.getId());
                holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // Outside multi-select, binding a row clears its selection, so rows scrolled back into
            // view lose any id left over from a long click.
            holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));  //removing grey background for not selected items
            if (selectedIds.contains(tracker.getId())){
                selectedIds.remove(tracker.getId());
            }
        }

        //Handling item click and long click
        holder.main.setOnClickListener(v -> handleClick(tracker, holder, position, v));
        holder.main.setOnLongClickListener(v -> handleLongClick(holder, position, tracker, v));
    }

    public void setSelectedIds(List<Long> selectedIds) {
        // The given list is kept, not copied, so later changes here also change the caller's list.
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    public Tracker getItem(int id) {
        return this.trackersList.get(id);
    }

    @Override
    public int getItemCount() {
        return trackersList.size();
    }


    private boolean handleLongClick(TrackersViewHolder holder, int position, Tracker tracker, View v) {
        holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));  //Showing grey background to the selected items
        listener.onItemLongClicked(position, holder.itemView);
        // A long click adds the id only when it is not already held, so one remove in
        // handleClick deselects it.
        if (!selectedIds.contains(tracker.getId()))
            selectedIds.add(tracker.getId());
        return true;
    }

    private void handleClick(Tracker tracker, TrackersViewHolder holder, int position, View v) {
        if (AddedTrackerListFragment.isMultiSelect) {
            if (!selectedIds.contains(tracker.getId())) {
                holder.main.setBackground(new ColorDrawable(Color.parseColor("#80424147")));  //Showing grey background to the selected items
                // The listener is called before selectedIds changes, so it sees the state from
                // before the toggle.
                listener.onItemClicked(position);
                selectedIds.add(tracker.getId());
            } else {
                holder.main.setBackground(new ColorDrawable(Color.TRANSPARENT));  //Removing grey background to the unselected items
                listener.onItemClicked(position);
                selectedIds.remove(tracker.getId());
            }
        } else {
            // Outside multi-select, a click only notifies the listener and selection is untouched.
            listener.onItemClicked(position);
        }
    }
}
