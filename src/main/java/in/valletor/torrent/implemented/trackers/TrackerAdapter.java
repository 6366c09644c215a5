/*
 * RecyclerView adapter that lists ServerTracker URLs and keeps a multi-select state as a list of
 * tracker ids. Row clicks and long clicks go through TrackerClickListener and
 * TrackerLongClickListener into the static dispatch methods. Those update the row highlight,
 * selectedIds and the OnTrackerSelectListener. Binding reads the static selectionMode and
 * selectionAction of ServerTrackerListFragment, so select all, deselect all and leaving selection
 * mode take effect as rows are rebound.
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

import java.util.ArrayList;
import java.util.List;

import in.valletor.torrent.R;
import trackerdb.ServerTracker;

public class TrackerAdapter extends RecyclerView.Adapter {
    Context context;
    OnTrackerSelectListener listener;
    /**
     * Raw list of Long tracker ids. Ids are always wrapped with Long.valueOf, so remove resolves
     * to remove(Object) rather than remove(int index).
     */
    private List selectedIds = new ArrayList();
    private List trackers;

    public TrackerAdapter(Context context, List trackers, OnTrackerSelectListener listener) {
        this.trackers = trackers;
        this.listener = listener;
        this.context = context;

    }

    public static void dispatchClick(TrackerAdapter trackerAdapter, ServerTracker serverTracker, TrackerViewHolder trackerViewHolder, int i, View view) {
        trackerAdapter.toggleSelection(serverTracker, trackerViewHolder, i, view);
    }

    public static boolean dispatchLongClick(TrackerAdapter trackerAdapter, TrackerViewHolder trackerViewHolder, int i, ServerTracker serverTracker, View view) {
        return trackerAdapter.selectOnLongClick(trackerViewHolder, i, serverTracker, view);
    }

    /**
     * Does nothing outside selection mode. Inside it, an unselected id is highlighted and added,
     * and a selected one is cleared and removed; the listener receives the position either way.
     */
    private void toggleSelection(ServerTracker serverTracker, TrackerViewHolder trackerViewHolder, int i, View view) {
        if (ServerTrackerListFragment.selectionMode) {
            if (!selectedIds.contains(Long.valueOf(serverTracker.getId()))) {
                trackerViewHolder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
                listener.onItemClick(i);
                selectedIds.add(Long.valueOf(serverTracker.getId()));
            } else {
                trackerViewHolder.container.setBackground(new ColorDrawable(0));
                listener.onItemClick(i);
                selectedIds.remove(Long.valueOf(serverTracker.getId()));
            }
        }
    }

    /**
     * Always highlights the row and notifies the listener. It adds the id only if absent, so the
     * list never holds it twice, and returns true to consume the long press.
     */
    private boolean selectOnLongClick(TrackerViewHolder trackerViewHolder, int i, ServerTracker serverTracker, View view) {
        trackerViewHolder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        this.listener.onItemLongClick(i, trackerViewHolder.itemView);
        if (!this.selectedIds.contains(Long.valueOf(serverTracker.getId()))) {
            this.selectedIds.add(Long.valueOf(serverTracker.getId()));
        }
        return true;
    }

    public ServerTracker getItem(int i) {
        return (ServerTracker) this.trackers.get(i);
    }

    public int getItemCount() {
        return this.trackers.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from another position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * The background is set from selectedIds, then overridden by the mode. Example: in selection
     * mode with action "select all", each bound row's id is added; "deselect all" removes it; any
     * other action keeps the first step's result. Outside selection mode, each bound row is
     * cleared and its id dropped, so the selection empties only as rows are bound.
     */
    public void bindItem(TrackerViewHolder trackerViewHolder, int position) {
        ServerTracker tracker = (ServerTracker) trackers.get(position);
        trackerViewHolder.title.setText(tracker.getUrl());

        if (selectedIds.contains(Long.valueOf(tracker.getId()))) {
            trackerViewHolder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
        } else {
            trackerViewHolder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        if (ServerTrackerListFragment.selectionMode) {
            if (ServerTrackerListFragment.selectionAction.equals("select all")) {
                if (!selectedIds.contains(Long.valueOf(tracker.getId()))) {
                    selectedIds.add(Long.valueOf(tracker.getId()));
                }
                trackerViewHolder.container.setBackground(new ColorDrawable(Color.parseColor("#80424147")));
            } else if (ServerTrackerListFragment.selectionAction.equals("deselect all")) {
                selectedIds.remove(Long.valueOf(tracker.getId()));
                trackerViewHolder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            trackerViewHolder.container.setBackground(new ColorDrawable(Color.TRANSPARENT));
            selectedIds.remove(Long.valueOf(tracker.getId()));
        }

        // Listeners are rebuilt on every bind so they capture this binding's tracker and position.
        trackerViewHolder.container.setOnClickListener(new TrackerClickListener(this, tracker, trackerViewHolder, position));
        trackerViewHolder.container.setOnLongClickListener(new TrackerLongClickListener(this, trackerViewHolder, position, tracker));
    }

    public TrackerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrackerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558551, viewGroup, false));
    }

    public void setItems(List list) {
        this.selectedIds = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((TrackerViewHolder) viewHolder, i);
    }

    public static class TrackerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView title;

        public TrackerViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.layout_container);
            this.title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Selection callback. onItemClick fires on each toggle in selection mode, and onItemLongClick
     * fires with the row's item view.
     */
    public interface OnTrackerSelectListener {
        void onItemClick(int i);

        void onItemLongClick(int i, View view);
    }
}
