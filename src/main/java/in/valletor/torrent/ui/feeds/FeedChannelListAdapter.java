/*
 * Binds FeedChannel rows for a RecyclerView, letting ListAdapter diff each submitted list by
 * channel id and by the shown fields. Clicks and long clicks are passed to the ClickListener with
 * the bound channel. A separate open-channel id, outside the diff, decides which row shows the
 * open marker.
 */
package in.valletor.torrent.ui.feeds;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.databinding.ItemFeedChannelListBinding;

import java.util.Objects;

/**
 * The channels: name, URL, last update and the last fetch's error; the open channel is marked.
 */
public class FeedChannelListAdapter extends ListAdapter<FeedChannel, FeedChannelListAdapter.ViewHolder> {
    public interface ClickListener {
        void onItemClicked(@NonNull FeedChannel channel);

        void onItemLongClicked(@NonNull FeedChannel channel, @NonNull View view);
    }

    /**
     * Rows match by id; a matching row is rebound only if one of the four fields it shows changed.
     */
    private static final DiffUtil.ItemCallback<FeedChannel> diffCallback = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeedChannel oldItem, @NonNull FeedChannel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull FeedChannel oldItem, @NonNull FeedChannel newItem) {
            return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.url, newItem.url)
                    && oldItem.lastUpdate == newItem.lastUpdate && Objects.equals(oldItem.fetchError, newItem.fetchError);
        }
    };

    private final ClickListener listener;
    /**
     * -1 means no channel is open.
     */
    private long openChannelId = -1;

    public FeedChannelListAdapter(ClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    public void setOpenChannelId(long channelId) {
        openChannelId = channelId;
        // The marker is not part of the diff, so every row is rebound to move it from the old row
        // to the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFeedChannelListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedChannel channel = getItem(position);
        ItemFeedChannelListBinding b = holder.binding;
        b.name.setText(TextUtils.isEmpty(channel.name) ? channel.url : channel.name);
        b.url.setText(channel.url);
        // A lastUpdate of 0 reads as never updated; any other value is shown as a date and time.
        b.lastUpdate.setText(channel.lastUpdate == 0
                ? b.getRoot().getContext().getString(R.string.feed_never_updated)
                : DateUtils.formatDateTime(b.getRoot().getContext(), channel.lastUpdate,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        // The error line is hidden for null and for an empty message; INVISIBLE on the marker
        // below keeps its space, so the row text does not shift.
        b.error.setVisibility(TextUtils.isEmpty(channel.fetchError) ? View.GONE : View.VISIBLE);
        b.error.setText(channel.fetchError == null ? null
                : b.getRoot().getContext().getString(R.string.feed_fetch_error, channel.fetchError));
        b.indicatorCurOpenFeed.setVisibility(channel.id == openChannelId ? View.VISIBLE : View.INVISIBLE);
        // Listeners are set on each bind so a recycled row reports the channel it now shows.
        b.card.setOnClickListener(v -> listener.onItemClicked(channel));
        b.card.setOnLongClickListener(v -> {
            listener.onItemLongClicked(channel, v);
            // Returning true consumes the long click so no plain click follows.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedChannelListBinding binding;

        ViewHolder(ItemFeedChannelListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
