/*
 * ListAdapter for one channel's feed items, diffed by equals for identity and by equalsContent for
 * content. Each bind fills in the title and date and attaches click listeners built from the item
 * and holder. ItemHandlers holds static handlers for opening an item, showing its popup menu and
 * acting on a menu choice. Opening and the menu actions mark the item read or unread through
 * FeedDao on an io thread. Activities start through a helper that shows a toast when no app
 * handles the intent.
 */
package in.valletor.torrent.ui.feeditems;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ItemFeedItemsListBinding;

import app.feed.db.FeedDao;
import app.feed.torrent.RepositoryProvider;
import app.ui.feed.FeedItemActionClickListener;
import app.ui.feed.FeedItemClickListener;
import app.ui.feed.FeedItemMenuItemListener;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The items of one channel. A row click opens the item's article; its menu downloads the torrent
 * through the add-torrent screen or marks the item read or unread.
 */
public class FeedItemsAdapter extends ListAdapter<FeedItemsListItem, FeedItemsAdapter.ViewHolder> {
    /** The add-torrent screen, which takes the torrent's Uri as the "uri" extra. */
    public static final String ADD_TORRENT_ACTIVITY = "in.valletor.torrent.ui.addtorrent.AddTorrentActivity";

    /**
     * Two items are the same row when equals holds; the row is redrawn when equalsContent returns
     * false.
     */
    private static final DiffUtil.ItemCallback<FeedItemsListItem> diffCallback = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeedItemsListItem oldItem, @NonNull FeedItemsListItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FeedItemsListItem oldItem, @NonNull FeedItemsListItem newItem) {
            return oldItem.equalsContent(newItem);
        }
    };

    public FeedItemsAdapter() {
        super(diffCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFeedItemsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedItemsListBinding binding;

        ViewHolder(ItemFeedItemsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(FeedItemsListItem item) {
            Context context = itemView.getContext();
            binding.title.setText(item.title);
            // Unread items stand out in bold
            binding.title.setTypeface(null, item.read ? Typeface.NORMAL : Typeface.BOLD);
            // 0 stands for no date and leaves the field blank; any other value shows date, time
            // and year in the device's format.
            binding.pubDate.setText(item.pubDate == 0 ? "" : DateUtils.formatDateTime(context, item.pubDate,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
            // New listeners are made on each bind and hold this item, so a recycled row acts on
            // the item it now shows.
            binding.card.setOnClickListener(new FeedItemClickListener(item, this));
            binding.menu.setOnClickListener(new FeedItemActionClickListener(this, item));
        }
    }

    public static class ItemHandlers {
        public static void onItemClick(FeedItemsListItem item, ViewHolder holder, View view) {
            // The article link wins. With an empty or null article URL the download URL is used,
            // and if that is null too, nothing opens.
            String url = !TextUtils.isEmpty(item.articleUrl) ? item.articleUrl : item.downloadUrl;
            // Marked read before the launch, so the item is read even if no app opens the link.
            markRead(view.getContext(), item, true);
            if (url != null) {
                startActivity(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }

        public static void onActionClick(ViewHolder holder, FeedItemsListItem item, View view) {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.inflate(R.menu.feed_item_popup);
            // Only the read-state action that would change the state is shown, and download is
            // disabled when there is no download URL.
            popup.getMenu().findItem(R.id.feed_item_mark_read).setVisible(!item.read);
            popup.getMenu().findItem(R.id.feed_item_mark_unread).setVisible(item.read);
            popup.getMenu().findItem(R.id.feed_item_download).setEnabled(item.downloadUrl != null);
            popup.setOnMenuItemClickListener(new FeedItemMenuItemListener(holder, item));
            popup.show();
        }

        public static boolean onMenuItemClick(ViewHolder holder, FeedItemsListItem item, MenuItem menuItem) {
            Context context = holder.itemView.getContext();
            int id = menuItem.getItemId();
            if (id == R.id.feed_item_download) {
                // Download also marks the item read; the popup disables this menu item when
                // downloadUrl is null.
                markRead(context, item, true);
                // The add-torrent screen fetches the .torrent or reads the magnet link
                startActivity(context, new Intent().setClassName(context, ADD_TORRENT_ACTIVITY)
                        .putExtra("uri", Uri.parse(item.downloadUrl)));
            } else if (id == R.id.feed_item_open) {
                // Open behaves exactly like a row click.
                onItemClick(item, holder, holder.itemView);
            } else if (id == R.id.feed_item_mark_read || id == R.id.feed_item_mark_unread) {
                markRead(context, item, id == R.id.feed_item_mark_read);
            } else {
                // Returning false leaves unknown ids to other handlers.
                return false;
            }
            return true;
        }

        private static void markRead(Context context, FeedItemsListItem item, boolean read) {
            FeedDao dao = RepositoryProvider.getFeedDao(context);
            // The DAO write runs on an io thread and is not awaited; the caller continues at once.
            Completable.fromRunnable(() -> {
                if (read) dao.markItemRead(item.id);
                else dao.markItemUnread(item.id);
            }).subscribeOn(Schedulers.io()).subscribe();
        }

        private static void startActivity(Context context, Intent intent) {
            // ActivityNotFoundException is caught and shown as a short toast instead of
            // propagating.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.feed_error_open, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
