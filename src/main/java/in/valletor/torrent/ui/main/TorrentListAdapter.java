/*
 * Adapts TorrentListItem rows to a RecyclerView. ListAdapter diffs each submitted list with DIFF,
 * matching rows by torrent id and rebinding a row when any field changed. Each ViewHolder picks a
 * ring or a line for progress once, when it is created. bind then fills the texts and progress and
 * attaches fresh listeners for the bound item. handleClick and handleContextClick pass the row's
 * item to the ClickListener, which MainFragment implements.
 */
package in.valletor.torrent.ui.main;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewTextFormatter;
import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ItemTorrentListBinding;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Material3CircularWavyDrawable;
import in.valletor.torrent.implemented.Material3LinearWavyDrawable;
import in.valletor.torrent.implemented.Settings3;
import mainscreen.TorrentItemContextClickListener;
import mainscreen.TorrentItemHolderClickListener;
import model.TorrentState;

/**
 * The torrent list's rows: name, state, progress and speeds. A tap on the row opens the torrent,
 * the pause button pauses or resumes it, and the logo opens a menu with the row's actions.
 */
public class TorrentListAdapter extends ListAdapter<TorrentListItem, TorrentListAdapter.ViewHolder> {
    /**
     * Receives every row's open, pause and remove actions.
     */
    private final ClickListener listener;

    public TorrentListAdapter(@NonNull ClickListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    /**
     * Rows match by torrentId, so a torrent keeps its row across reloads. Contents use
     * TorrentListItem.equals over all fields, so a change of even one byte per second in speed
     * rebinds the row.
     */
    private static final DiffUtil.ItemCallback<TorrentListItem> DIFF = new DiffUtil.ItemCallback<TorrentListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull TorrentListItem oldItem, @NonNull TorrentListItem newItem) {
            return oldItem.torrentId.equals(newItem.torrentId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TorrentListItem oldItem, @NonNull TorrentListItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTorrentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }

    /**
     * Actions a row can request; every one of them carries the row's item.
     */
    public interface ClickListener {
        void onItemClicked(@NonNull TorrentListItem item);

        void onItemPauseClicked(@NonNull TorrentListItem item);

        void onItemRemoveClicked(@NonNull TorrentListItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTorrentListBinding binding;

        /**
         * Exactly one of these is set in the constructor, and bind updates whichever it is.
         */
        private Material3CircularWavyDrawable circle;
        private Material3LinearWavyDrawable line;

        /** The row shows its progress as a ring or a line, as the progressbar_style setting says. */
        ViewHolder(ItemTorrentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Context context = binding.getRoot().getContext();
            // Read once per holder, so a changed setting affects only holders created afterwards.
            // Any value other than "horizontal", including the "circle" default, gives the ring.
            if (AppUtils.getPrefs(context).getString(Settings3.PREF_PROGRESSBAR_STYLE, "circle").equals("horizontal")) {
                line = new Material3LinearWavyDrawable(context);
                binding.linrarwavyView.setBackground(line);
                binding.circularwavyView.setVisibility(View.GONE);
            } else {
                circle = new Material3CircularWavyDrawable(context);
                binding.circularwavyView.setBackground(circle);
                binding.linrarwavyView.setVisibility(View.GONE);
            }
        }

        void bind(TorrentListItem item, ClickListener listener) {
            Context context = itemView.getContext();
            binding.torrentName.setText(item.name);
            binding.torrentStatus.setText(stateText(context, item.stateCode));
            // Received and total sizes are formatted for display and followed by the percentage,
            // for example 512 MB of 1.00 GB at 50.
            binding.torrentDownloadCounter.setText(context.getString(R.string.torrent_progress,
                    Formatter.formatFileSize(context, item.receivedBytes),
                    Formatter.formatFileSize(context, item.totalBytes), item.progress));
            binding.torrentDownloadUploadSpeed.setText(ViewTextFormatter.formatSpeed(context, item.downloadSpeed, item.uploadSpeed));
            if (circle != null)
                circle.setProgress(item.progress);
            else
                line.setProgress(item.progress);
            // The error line is hidden when there is no error and shown with its text when there
            // is one.
            binding.torrentError.setVisibility(item.error == null ? View.GONE : View.VISIBLE);
            binding.torrentError.setText(item.error);
            // A paused torrent shows the resume icon; every other state shows pause.
            binding.pauseTorrent.setImageResource(item.stateCode == TorrentState.PAUSED
                    ? R.drawable.ic_main_resume : R.drawable.ic_main_pause);

            // New listeners are made on each bind and capture the current item, so a recycled row
            // never acts on the torrent it showed before. The card and the pause button share one
            // listener, and handleClick tells them apart by view.
            TorrentItemHolderClickListener click = new TorrentItemHolderClickListener(this, listener, item);
            binding.card.setOnClickListener(click);
            binding.pauseTorrent.setOnClickListener(click);
            binding.logoTorrent.setOnClickListener(new TorrentItemContextClickListener(item, context, listener));
        }

        /** The pause button pauses or resumes; anywhere else on the row opens the torrent. */
        public static void handleClick(ViewHolder holder, ClickListener listener, TorrentListItem item, View view) {
            // Compares by identity with this holder's own pause button.
            if (view == holder.binding.pauseTorrent) {
                listener.onItemPauseClicked(item);
            } else {
                listener.onItemClicked(item);
            }
        }

        /** The row's menu: pause or resume, and remove. */
        public static void handleContextClick(TorrentListItem item, Context context, ClickListener listener, View view) {
            // The menu is built on every tap. Order values 0 and 1 place pause/resume above
            // remove.
            PopupMenu popup = new PopupMenu(context, view);
            popup.getMenu().add(0, R.id.pause_torrent, 0, R.string.pause_resume);
            popup.getMenu().add(0, R.id.remove_torrent, 1, R.string.remove);
            popup.setOnMenuItemClickListener(menuItem -> {
                // Any item other than remove counts as pause/resume, which leaves the pause item's
                // own id unchecked.
                if (menuItem.getItemId() == R.id.remove_torrent) {
                    listener.onItemRemoveClicked(item);
                } else {
                    listener.onItemPauseClicked(item);
                }
                return true;
            });
            popup.show();
        }

        private static String stateText(Context context, TorrentState state) {
            // A missing state shows empty text rather than the error label.
            if (state == null) {
                return "";
            }
            switch (state) {
                case DOWNLOADING_METADATA:
                    return context.getString(R.string.torrent_state_downloading_metadata);
                case CHECKING:
                    return context.getString(R.string.torrent_state_checking);
                case DOWNLOADING:
                    return context.getString(R.string.torrent_state_downloading);
                case FINISHED:
                    return context.getString(R.string.torrent_state_finished);
                case SEEDING:
                    return context.getString(R.string.torrent_state_seeding);
                case PAUSED:
                    return context.getString(R.string.torrent_state_paused);
                case STOPPED:
                    return context.getString(R.string.torrent_state_stopped);
                // Any state not listed above, such as an error state, shows the error label.
                default:
                    return context.getString(R.string.torrent_state_error);
            }
        }
    }
}
