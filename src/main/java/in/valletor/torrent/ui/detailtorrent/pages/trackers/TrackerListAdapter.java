/*
 * RecyclerView adapter that shows a list of URL strings, one row each, which ListAdapter diffs on
 * each submitList. Each bind writes the URL into its row and sets a long-click listener that
 * passes that URL to the ClickListener.
 */
package in.valletor.torrent.ui.detailtorrent.pages.trackers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.databinding.ItemTrackersListBinding;

/**
 * The trackers page's rows, one per announce URL; a long click hands the URL to the listener.
 */
public class TrackerListAdapter extends ListAdapter<String, TrackerListAdapter.ViewHolder> {
    /**
     * The URL is both the identity and the content, so an edited URL counts as one row removed and
     * one inserted, and two equal URLs count as the same item.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public interface ClickListener {
        void onItemLongClick(String url);
    }

    private final ClickListener listener;

    public TrackerListAdapter(ClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTrackersListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = getItem(position);
        holder.binding.url.setText(url);
        // Set again on every bind, so a recycled row reports the URL it shows now; returning true
        // consumes the click.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(url);
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTrackersListBinding binding;

        ViewHolder(ItemTrackersListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
