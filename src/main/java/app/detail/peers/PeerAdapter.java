/*
 * Lists a torrent's peers in a RecyclerView through ListAdapter, sorting each submitted list in
 * place before diffing, so row order follows PeerItem's natural ordering. Each row shows the
 * peer's address, progress, connection count, completion, encryption mode, speeds, client and
 * totals, and a long press is sent to PeerActionListener. getItemAt and getPosition answer
 * ItemKeyLookup queries against the current list.
 */
package app.detail.peers;

import adapter.ItemKeyLookup;

import app.binding.PeerItemBinding;

import app.format.AppHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.FormatUtils;
import in.valletor.torrent.ui.detailtorrent.pages.peers.PeerItem;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PeerAdapter extends ListAdapter<PeerItem, RecyclerView.ViewHolder> implements ItemKeyLookup {

    /**
     * Method a delegates to equalsContent and method b to equals; the diff uses these results to
     * decide which rows to move and which to rebind.
     */
    private static final DiffUtil.ItemCallback<PeerItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PeerItem>() {
        @Override
        public boolean a(PeerItem d0, PeerItem d1) {
            return contentEquals(d0, d1);
        }

        @Override
        public boolean b(PeerItem d0, PeerItem d1) {
            return itemEquals(d0, d1);
        }

        public boolean contentEquals(PeerItem item1, PeerItem item2) {
            return item1.equalsContent(item2);
        }

        public boolean itemEquals(PeerItem item1, PeerItem item2) {
            return item1.equals(item2);
        }

    };
    private PeerAdapter.PeerActionListener listener;

    public PeerAdapter(PeerActionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public int getPosition(@androidx.annotation.NonNull Object o) {
        // Casts the key to PeerItem, so any other type throws ClassCastException; a peer that is
        // absent gives -1.
        return positionOf((PeerItem) o);
    }

    @Override
    public void submitList(List<PeerItem> list) {
        if (list != null) {
            // The caller's list is sorted in place, so it must be mutable and its elements
            // Comparable. The sort runs before super.submitList so the diff sees the sorted order,
            // and a null list skips the sort and clears the adapter.
            Collections.sort(list);
        }

        super.submitList(list);

    }

    @Override
    public PeerItem getItemAt(int position) {
        // Out-of-range positions give null instead of throwing.
        return (position >= 0 && position < getCurrentList().size()) ? getItem(position) : null;
    }

    public int positionOf(PeerItem peerItem) {
        return (getCurrentList().indexOf(peerItem));
    }

    public void bindItem(@androidx.annotation.NonNull PeerAdapter.PeerViewHolder holder, int position)
    {

        PeerItem item = getItem(position);

        // The holder gets the adapter's listener on every bind, so a recycled row never keeps an
        // earlier peer's long-click target.
        holder.bind(item, listener);
    }

    @androidx.annotation.NonNull
    @Override
    public PeerAdapter.PeerViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        PeerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.peer_item, parent, false);

        return new PeerAdapter.PeerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PeerAdapter.PeerViewHolder) holder, position);
    }

    public interface PeerActionListener {
        boolean onPeerLongClick(PeerItem peer);
    }

    public static class PeerViewHolder extends RecyclerView.ViewHolder {
        private PeerItemBinding binding;

        public PeerViewHolder(@androidx.annotation.NonNull PeerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The progress style is applied once per holder at creation.
            AppHelper.applyProgressStyle(itemView.getContext(), binding.progress);
        }

        public static boolean onLongClick(PeerActionListener listener, PeerItem peer, View view) {
            return handleLongClick(listener, peer, view);
        }

        private static boolean handleLongClick(PeerActionListener listener, PeerItem peer, View view) {
            // Without a listener the long press returns false, so the event is not consumed.
            if (listener == null) {
                return false;
            } else {
                return listener.onPeerLongClick(peer);
            }
        }

        void bind(PeerItem item, PeerActionListener listener) {
            Context context = itemView.getContext();

            // add long click listener here
            itemView.setOnLongClickListener(view -> onLongClick(listener, item, view));

            binding.ip.setText(item.ip);

            binding.progress.setProgress(item.progress);

            binding.connections.setText(context.getString(R.string.connected_to_peers, item.numPeers));

            binding.completion.setText(context.getString(R.string.peer_completed, item.completion));

            String encryption;

            // Modes 0, 1 and 2 map to plaintext, encrypted and rc4 labels; any other value inserts
            // an empty label into peer_encryption.
            switch (item.encryptionMode) {
                case 0:
                    encryption = context.getString(R.string.plaintext);
                    break;
                case 1:
                    encryption = context.getString(R.string.encrypted);
                    break;
                case 2:
                    encryption = context.getString(R.string.rc4);
                    break;
                default:
                    encryption = "";
            }

            binding.encryption.setText(context.getString(R.string.peer_encryption, encryption));

            // Preferences are read on every bind, so a changed speed_units setting shows up the
            // next time a row binds.
            SharedPreferences sharedPreferences = AppUtils.getPrefs(context);

            // A missing setting counts as "bits", which selects the speed_in template; any other
            // value selects speed_out, with the same formatted download and upload speeds in both.
            String speedUnits = sharedPreferences.getString("speed_units", "bits");

            if (Objects.equals(speedUnits, "bits")) {
                binding.speed.setText(
                        context.getString(R.string.speed_in,
                                FormatUtils.formatSpeed(context, item.downloadSpeed),
                                FormatUtils.formatSpeed(context, item.uploadSpeed)));
            } else {
                binding.speed.setText(
                        context.getString(R.string.speed_out,
                                FormatUtils.formatSpeed(context, item.downloadSpeed),
                                FormatUtils.formatSpeed(context, item.uploadSpeed)));
            }

            binding.client.setText(context.getString(R.string.client, item.client));

            binding.totals.setText(
                    context.getString(R.string.remote_size,
                            FormatUtils.formatSize(item.totalDownload),
                            FormatUtils.formatSize(item.totalUpload)));

        }

    }

}
