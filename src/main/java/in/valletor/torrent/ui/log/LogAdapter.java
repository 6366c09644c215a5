/*
 * Shows log entries in a RecyclerView, one bound item_log_list row per LogEntry. submitList hands
 * each new list to ListAdapter, which diffs it against the old one with DIFF. Only rows whose
 * identity changed are inserted or removed.
 */
package in.valletor.torrent.ui.log;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ItemLogListBinding;

/**
 * The log list: one item_log_list row per entry.
 */
public class LogAdapter extends ListAdapter<LogEntry, LogAdapter.ViewHolder> {
    /**
     * Both checks compare only the id, so an entry that stays in the list keeps its row and is
     * never rebound.
     */
    private static final DiffUtil.ItemCallback<LogEntry> DIFF = new DiffUtil.ItemCallback<LogEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull LogEntry a, @NonNull LogEntry b) {
            return a.id == b.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LogEntry a, @NonNull LogEntry b) {
            return a.id == b.id;
        }
    };

    public LogAdapter() {
        super(DIFF);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        ItemLogListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_log_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LogEntry entry = getItem(position);
        // The timestamp is formatted by LogEntry as yyyy-MM-dd HH:mm:ss.SSS in the US locale.
        holder.binding.timeStamp.setText(entry.getTimeStampAsString());
        holder.binding.tag.setText(entry.tag);
        holder.binding.msg.setText(entry.msg);
    }

    /**
     * Keeps the binding so that binding a row needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLogListBinding binding;

        ViewHolder(ItemLogListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
