/*
 * Shows a torrent's content entries (folders, a ".." parent entry and files) in a RecyclerView,
 * diffed by ListAdapter through DIFF_CALLBACK, and sends row taps and priority checkbox taps to a
 * FileActionListener. It also plugs into the recyclerview-selection library: FileDetailsLookup
 * maps a touch to the row's FileItemDetails, and FileKeyProvider maps keys to positions through
 * this adapter's ItemKeyLookup methods, using the item itself as the key. The adapter carries a
 * selectedName, and when a bound file row has that name the listener's onItemClick fires once as
 * if tapped, after which the name is cleared. Selection state only reaches rows after
 * setSelectionTracker has been called.
 */
package app.detail.files;

import adapter.ItemKeyLookup;

import in.valletor.torrent.databinding.ItemTorrentContentFileBinding;

import app.format.AppHelper;

import torrentfiles.FilePriority;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.implemented.TransferFormat;
import in.valletor.torrent.implemented.Remote_Configs;
import in.valletor.torrent.ui.detailtorrent.pages.files.TorrentContentFileItem;

import java.util.Locale;

public class FileListAdapter extends ListAdapter<TorrentContentFileItem, RecyclerView.ViewHolder> implements ItemKeyLookup {

    /**
     * areContentsTheSame compares contents through equalsContent and areItemsTheSame compares
     * items through equals. The list diff
     * relies on both to decide what to move and what to rebind.
     */
    private static final DiffUtil.ItemCallback<TorrentContentFileItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<TorrentContentFileItem>() {
        @Override
        public boolean areContentsTheSame(@NonNull TorrentContentFileItem d0, @NonNull TorrentContentFileItem d1) {
            return contentEquals(d0, d1);
        }

        @Override
        public boolean areItemsTheSame(@NonNull TorrentContentFileItem d0, @NonNull TorrentContentFileItem d1) {
            return itemEquals(d0, d1);
        }

        public boolean contentEquals(@NonNull TorrentContentFileItem item1, @NonNull TorrentContentFileItem item2) {
            return item1.equalsContent(item2);
        }

        public boolean itemEquals(@NonNull TorrentContentFileItem item1, @NonNull TorrentContentFileItem item2) {
            return item1.equals(item2);
        }
    };
    private FileListAdapter.FileActionListener listener;
    /**
     * Name of a file row to open automatically when bound; set to "" once a holder finishes its
     * auto-open step, which turns auto-open off for later binds.
     */
    private String selectedName;
    /**
     * Stays null until setSelectionTracker is called, and bindItem then skips selection state
     * entirely.
     */
    private SelectionTracker selectionTracker;

    public FileListAdapter(FileActionListener listener, String selectedName) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.selectedName = selectedName;

    }

    @Override
    public int getPosition(@NonNull Object o) {
        // The key is cast straight to TorrentContentFileItem, so any other key type throws
        // ClassCastException; a key not in the list gives -1.
        return positionOf((TorrentContentFileItem) o);
    }

    @Override
    public TorrentContentFileItem getItemAt(int position) {
        // Out-of-range positions return null instead of throwing, e.g. position -1, or position 5
        // on a five-item list.
        return (position >= 0 && position < getCurrentList().size()) ? getItem(position) : null;
    }

    public int positionOf(TorrentContentFileItem torrentContentFileItem) {
        // indexOf uses equals, the same test areItemsTheSame uses, so with equal duplicates the
        // first match wins.
        return (getCurrentList().indexOf(torrentContentFileItem));
    }

    public void bindItem(FileViewHolder holder, int position) {

        TorrentContentFileItem item = getItem(position);

        if (selectionTracker != null) {
            // The selected flag must be set before holder.bindItem, which reads it to choose the
            // card colour and which also blocks taps on selected rows.
            FileViewHolder.setSelectedState(holder, selectionTracker.isSelected(item));
        }

        holder.bindItem(item, listener, selectedName);
        // The holder clears its pending flag when it opens the match or when selectedName is
        // already empty. Example with selectedName "b.mkv" and rows "..", "a.mkv", "b.mkv": the
        // first two leave the name in place, the third fires onItemClick and the name becomes "".
        if (!holder.autoSelectPending) {
            selectedName = "";
        }

    }

    @NonNull
    @Override
    public FileListAdapter.FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemTorrentContentFileBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_torrent_content_file, parent, false);
        return new FileViewHolder(binding);
    }

    public void setSelectionTracker(SelectionTracker tracker) {
        this.selectionTracker = tracker;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        bindItem((FileViewHolder) holder, position);
    }

    /**
     * onItemClick is reached both from real taps and from the one-time auto-open; onItemChecked
     * receives the checkbox state read at click time.
     */
    public interface FileActionListener {
        void onItemClick(TorrentContentFileItem item);

        void onItemChecked(TorrentContentFileItem item, boolean isChecked);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        private ItemTorrentContentFileBinding binding;
        // true until the item named by selectedName has been opened automatically
        boolean autoSelectPending = true;

        /**
         * Mirrors the selection tracker for this row; it is written only through setSelectedState
         * and stays false while no tracker is set.
         */
        private boolean selected;
        /**
         * The item from the most recent bind; getItemDetails uses it as the selection key.
         */
        private TorrentContentFileItem item;

        public FileViewHolder(@NonNull ItemTorrentContentFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The progress bar style is applied once per holder at creation, not on every bind.
            AppHelper.applyProgressStyle(itemView.getContext(), binding.progress);

        }

        public static void onCheckClick(FileViewHolder holder, FileActionListener listener, TorrentContentFileItem item, View view) {
            holder.handleCheck(listener, item, view);
        }

        public static void onItemClick(FileViewHolder holder, FileActionListener listener, TorrentContentFileItem item, View view) {
            holder.handleItemClick(listener, item, view);
        }

        static void setSelectedState(FileViewHolder holder, boolean value) {
            holder.setSelectedValue(value);
        }

        private void handleItemClick(FileActionListener listener, TorrentContentFileItem item, View view) {
            // While the row is selected, taps are ignored and the listener is not called.
            if (selected) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(item);
            }
        }


        private void handleCheck(FileActionListener listener, TorrentContentFileItem item, View view) {
            if (listener != null) {
                // A CompoundButton toggles before its click listener runs, so isChecked here is
                // the new state.
                listener.onItemChecked(item, binding.priority.isChecked());
            }
        }

        private void setSelectedValue(boolean value) {
            selected = value;
        }

        void bindItem(TorrentContentFileItem item, FileActionListener listener, String selectedName) {

            Context context = itemView.getContext();

            this.item = item;

            TypedValue typedValue = new TypedValue();

            TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{
                    R.attr.colorRectSecond,
                    R.attr.colorRectFirst

            });

            // The card colour is set on every bind because recycled holders keep the previous
            // row's colour.
            if (selected) {
                binding.card.setCardBackgroundColor(AppHelper.getAttrColor(context, R.color.card_selected));
            } else {
                binding.card.setCardBackgroundColor(AppHelper.getAttrColor(context, R.color.card_unselected));
            }

            // Both listeners are replaced on every bind so they capture this row's item rather
            // than one from an earlier bind of this recycled holder.
            itemView.setOnClickListener(v -> onItemClick(this, listener, item, v));

            binding.priority.setOnClickListener(v -> onCheckClick(this, listener, item, v));

            binding.name.setText(item.name);

            // The ".." entry gets the previous arrow, and its priority, status and progress views
            // are hidden further down.
            boolean is_previous_dir = item.name.equals("..");

            // Both play views are reset to GONE first, because holders are recycled and the
            // branches below only switch them on.
            binding.playImage.setVisibility(View.GONE);
            binding.play.setVisibility(View.GONE);

            // isDir is tested before the ".." check, so a directory named ".." gets the folder
            // icon but still has its stats hidden by is_previous_dir.
            if (item.isDir) {

                // A folder's play image is shown only when Remote_Configs.isFormatSupported
                // accepts the folder's name.
                if (Remote_Configs.isFormatSupported(context, item.name)) {
                    binding.playImage.setVisibility(View.VISIBLE);
                } else {
                    binding.playImage.setVisibility(View.GONE);
                }

                binding.icon.setImageResource(R.drawable.ic_folder_24);
                binding.icon.setContentDescription(context.getString(R.string.folder));
            } else if (is_previous_dir) {

                binding.icon.setImageResource(R.drawable.ic_arrow_previous_24);
                binding.icon.setContentDescription(context.getString(R.string.previous));

            } else {

                // Every row that is neither a directory nor ".." gets the video icon and the play
                // view.
                binding.icon.setImageResource(R.drawable.ic_video_24);
                binding.icon.setContentDescription(context.getString(R.string.video));

                binding.play.setVisibility(View.VISIBLE);

                // Auto-open only fires from file rows. It happens at most once per adapter, and
                // listener must be non-null here because it is called without a check.
                if (!selectedName.equals("")) {
                    if (selectedName.equals(item.name) && autoSelectPending) {
                        autoSelectPending = false;
                        listener.onItemClick(item);
                    }
                } else {
                    // With no name to match, the holder marks itself done, which keeps the
                    // adapter's selectedName empty.
                    autoSelectPending = false;
                }
            }

            if (is_previous_dir) {
                binding.priority.setVisibility(View.GONE);
                binding.status.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);

            } else {

                binding.priority.setVisibility(View.VISIBLE);
                binding.status.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.VISIBLE);

                String size = TransferFormat.formatSize(item.size);

                long receivedBytes = item.receivedBytes;

                // The float product avoids long overflow and the cast truncates: 512 of 2048 bytes
                // gives 25, and 999 of 1000 gives 99.
                int progress = (receivedBytes == item.size) ?
                        100 : /* also covers zero-size files */
                        (int) (receivedBytes * 100.0F / item.size);

                String downloaded = TransferFormat.formatSize(item.receivedBytes);


                String priority = "";

                // The label depends on the enum's declaration order: ordinal 0 is normal, 1
                // maximum, 2 high and 3 ignore. Any other ordinal leaves the label empty, and
                // reordering the enum constants changes which label a row shows.
                switch (item.priority.getType().ordinal()) {
                    case 2:
                        priority = context.getString(R.string.file_priority_high);
                        break;
                    case 1:
                        priority = context.getString(R.string.file_priority_maximum);
                        break;
                    case 0:
                        priority = context.getString(R.string.file_priority_normal);
                        break;
                    case 3:
                        priority = context.getString(R.string.file_priority_ignore);
                        break;
                }

                double availability = item.availability;
                String availabilityString;

                // A negative availability shows the not_suported string, and values of 1 or more
                // are capped, so 0.456 shows "45.6%" and 2.0 shows "100.0%", using the default
                // locale's decimal mark.
                if (availability < 0) {
                    availabilityString = context.getString(R.string.not_suported);
                } else
                    availabilityString = String.format(Locale.getDefault(), "%.1f%%", ((availability >= 1) ? 100 : 100 * availability));


                // The checkbox is checked for every priority except IGNORE.
                binding.priority.setChecked(item.priority.getType() != FilePriority.Type.IGNORE);

                binding.progress.setProgress(progress);


                // The argument order (priority, downloaded, size, percent, availability) must
                // match the placeholders in file_browser_item.
                binding.status.setText(context.getString(R.string.file_browser_item, priority, downloaded, size, progress, availabilityString));
            }

        }

        public FileItemDetails getItemDetails() {
            // The position can be RecyclerView.NO_POSITION (-1) when the holder is not currently
            // bound to the adapter.
            return new FileItemDetails(item, getBindingAdapterPosition());
        }

    }

    /**
     * Returns null when the touch is over no child or over a child that is not a FileViewHolder;
     * the selection library treats null as no item under the touch.
     */
    public static class FileDetailsLookup extends ItemDetailsLookup<TorrentContentFileItem> {

        private final RecyclerView recyclerView;

        FileDetailsLookup(RecyclerView view) {
            recyclerView = view;
        }

        @Override
        public ItemDetails<TorrentContentFileItem> getItemDetails(@NonNull MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

                if (holder instanceof FileViewHolder) {
                    return ((FileViewHolder) holder).getItemDetails();
                }
            }
            return null;
        }

    }

    /**
     * Pairs the selection key (the item itself) with the adapter position captured when the
     * details object was created.
     */
    public static final class FileItemDetails extends ItemDetailsLookup.ItemDetails<TorrentContentFileItem> {

        private TorrentContentFileItem item;
        private int position;

        FileItemDetails(TorrentContentFileItem fileItem, int position) {
            item = fileItem;
            this.position = position;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Nullable
        @Override
        public TorrentContentFileItem getSelectionKey() {
            return item;
        }

    }

    /**
     * SCOPE_MAPPED lets the selection library ask for the key of any position, not only visible
     * ones. Because keys are the items themselves, selection depends on TorrentContentFileItem's
     * equals and hashCode, and getKey returns null out of range through getItemAt.
     */
    public static final class FileKeyProvider extends ItemKeyProvider<TorrentContentFileItem> {

        private ItemKeyLookup lookup;

        FileKeyProvider(ItemKeyLookup newlookup) {
            super(ItemKeyProvider.SCOPE_MAPPED);
            lookup = newlookup;
        }

        @Override
        public TorrentContentFileItem getKey(int position) {
            return (TorrentContentFileItem) lookup.getItemAt(position);
        }

        @Override
        public int getPosition(@NonNull TorrentContentFileItem file) {
            return lookup.getPosition(file);
        }

    }

}
