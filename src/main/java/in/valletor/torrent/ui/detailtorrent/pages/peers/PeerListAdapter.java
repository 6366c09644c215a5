/*
 * Shows a paged list of torrent peers in a RecyclerView, one row per PeerItem with address,
 * progress, port, client, speeds, totals, connection type and an optional country flag. The diff
 * callback turns each content change into a bit mask payload. onBindViewHolder ORs the pending
 * masks and calls partialBind, which refreshes only the marked views, or calls bind for a fresh
 * row. Progress and speed are throttled to one update per second per row, and a delayed
 * notifyItemChanged carrying their bits makes sure held-back values still appear. Country flags
 * are looked up asynchronously per IP and cached in a map shared by all holders.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import app.format.AppHelper;
import in.valletor.torrent.databinding.ItemPeersListBinding;
import in.valletor.torrent.implemented.SpeedUnits;
import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.implemented.Supporting3;
import in.valletor.torrent.ui.Selectable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Positions for Selectable come from the current paging snapshot, and long clicks go to the
 * ClickListener given at construction.
 */
public class PeerListAdapter extends PagingDataAdapter<PeerItem, PeerListAdapter.ViewHolder> implements Selectable<PeerItem> {
    private final ClickListener listener;
    /**
     * Static and holds no state, so one instance serves every adapter.
     */
    private static final DiffUtil.ItemCallback<PeerItem> diffCallback = new DiffUtil.ItemCallback<>() {
        // Payload is a bit mask of the changed fields, consumed by ViewHolder.partialBind
        @Override
        public Object getChangePayload(@NonNull PeerItem oldItem, @NonNull PeerItem newItem) {
            // Each bit marks one field group: 0 ip, 1 progress, 2 port, 3 client, 4 either speed,
            // 5 either total, 6 connection type. For example, a row whose progress and download
            // speed changed yields 2 | 16 = 18, so partialBind touches only the progress bar and
            // the speed text.
            int flags = 0;
            if (!oldItem.ip.equals(newItem.ip)) flags |= 1 << 0;
            if (oldItem.progress != newItem.progress) flags |= 1 << 1;
            if (oldItem.port != newItem.port) flags |= 1 << 2;
            if (!Objects.equals(oldItem.client, newItem.client)) flags |= 1 << 3;
            if (oldItem.downSpeed != newItem.downSpeed || oldItem.upSpeed != newItem.upSpeed) flags |= 1 << 4;
            if (oldItem.totalDownload != newItem.totalDownload || oldItem.totalUpload != newItem.totalUpload) flags |= 1 << 5;
            if (oldItem.connectionType != newItem.connectionType) flags |= 1 << 6;
            return flags;
        }

        @Override
        public boolean areItemsTheSame(@NonNull PeerItem oldItem, @NonNull PeerItem newItem) {
            // Identity is PeerItem.equals, so the fields it compares decide whether a changed row
            // is updated in place or removed and reinserted.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull PeerItem oldItem, @NonNull PeerItem newItem) {
            // DiffUtil asks for a payload only for pairs that are the same item but fail
            // equalsContent.
            return oldItem.equalsContent(newItem);
        }
    };
    public PeerListAdapter(ClickListener clickListener) {
        super(diffCallback);
        this.listener = clickListener;
    }

    public interface ClickListener {
        boolean onItemLongClick(@NonNull PeerItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPeersListBinding binding;
        /**
         * Static, so all holders share it. It maps an IP to a flag drawable id and holds only
         * non-zero ids from finished lookups, letting a recycled row show a known flag before its
         * new lookup returns.
         */
        private static final ConcurrentHashMap<String, Integer> FLAG_CACHE = new ConcurrentHashMap<>();
        private boolean hasRetried = false;
        /**
         * IP whose flag this holder currently wants. Async results for any other IP are dropped,
         * and resetting it to empty when flags are hidden forces a new lookup once they are shown
         * again.
         */
        private String boundIp = "";
        /**
         * Resource id of the flag last set by a lookup or by the cache, 0 when none. It is used to
         * skip setting the same image twice.
         */
        private int lastFlagResId = 0;
        /**
         * Times of the last applied speed and progress updates; each one starts a 1000 ms throttle
         * window.
         */
        private long lastSpeedUpdateMs = 0;
        private long lastProgressUpdateMs = 0;

        public ViewHolder(ItemPeersListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            AppHelper.applyProgressStyle(itemView.getContext(), binding.progress);
        }

        private static boolean handleLongClick(ClickListener listener, PeerItem item, View v) {
            return (listener != null && listener.onItemLongClick(item));
        }

        public void bind(PeerItem item, ClickListener listener) {
            Context context = itemView.getContext();

            // The listener captures this item, and partialBind does not replace it, so a long
            // click reports the item from the last full bind.
            this.itemView.setOnLongClickListener(v -> handleLongClick(listener, item, v));

            // Each text view is set only when its text differs, which skips redundant setText
            // calls on frequent rebinds.
            if (!item.ip.contentEquals(binding.ip.getText())) binding.ip.setText(item.ip);

            // Progress and speed views are refreshed at most once per second
            long now = System.currentTimeMillis();
            // A change arriving within 1000 ms of the last progress update is shown by a bind at
            // the end of that window.
            if (binding.progress.getProgress() != item.progress && now - lastProgressUpdateMs > 1000) {
                binding.progress.setProgress(item.progress);
                lastProgressUpdateMs = now;
            } else if (binding.progress.getProgress() != item.progress) rebindAfterWindow(lastProgressUpdateMs, now);

            String portText = context.getString(R.string.peer_port, item.port);
            if (!portText.contentEquals(binding.port.getText())) binding.port.setText(portText);
            String clientText = context.getString(R.string.peer_client, item.client);
            if (!clientText.contentEquals(binding.client.getText())) binding.client.setText(clientText);


            // The stored "speed_units" setting picks the template, and a missing setting counts as
            // "bits".
            int speedTemplate = Objects.equals(Supporting2.getSharedPrefs(context).getString("speed_units","bits") , "bits") ? R.string.download_upload_speed_template_bits : R.string.download_upload_speed_template;
            String speedText = context.getString(speedTemplate,
                    SpeedUnits.formatFileSize2(context,item.downSpeed),
                    SpeedUnits.formatFileSize2(context,item.upSpeed));
            if (!speedText.contentEquals(binding.upDownSpeed.getText()) && now - lastSpeedUpdateMs > 1000) {
                binding.upDownSpeed.setText(speedText);
                lastSpeedUpdateMs = now;
            } else if (!speedText.contentEquals(binding.upDownSpeed.getText())) rebindAfterWindow(lastSpeedUpdateMs, now);

            String downUploadText = context.getString(R.string.peer_total_download_upload,
                    SpeedUnits.byteCountToDisplaySize(item.totalDownload),
                    SpeedUnits.byteCountToDisplaySize(item.totalUpload));
            if (!downUploadText.contentEquals(binding.totalDownloadUpload.getText())) binding.totalDownloadUpload.setText(downUploadText);

            // Codes 0, 1 and 2 name a transport; any other value leaves the label empty inside the
            // peer_connection_type template.
            String connectionTypeText = switch (item.connectionType) {
                case 0 -> context.getString(R.string.peer_connection_type_bittorrent);
                case 1 -> context.getString(R.string.peer_connection_type_web);
                case 2 -> context.getString(R.string.peer_connection_type_utp);
                default -> "";
            };
            connectionTypeText = context.getString(R.string.peer_connection_type, connectionTypeText);
            if (!connectionTypeText.contentEquals(binding.connectionType.getText())) binding.connectionType.setText(connectionTypeText);


            // With flags turned off (they default to on), the view is hidden but keeps its layout
            // space. Its state is cleared so that a later bind with flags on starts a fresh
            // lookup.
            if (!Supporting2.getSharedPrefs(context).getBoolean("show_peers_country_flag",true)) {
                if (binding.countryFlag.getVisibility() != View.INVISIBLE) binding.countryFlag.setVisibility(View.INVISIBLE);

                if (lastFlagResId != 0) {
                    lastFlagResId = 0;
                    binding.countryFlag.setImageDrawable(null);
                }
                boundIp = "";
                return;
            } else if (binding.countryFlag.getVisibility() != View.VISIBLE) binding.countryFlag.setVisibility(View.VISIBLE);

            String ip = item.ip.replace("tcp://", "")
                    .replace("udp://", "")
                    .split(":")[0];

            // A lookup starts only when the row's IP changes, so repeated binds of the same peer
            // do not fetch again.
            if (!ip.equals(boundIp)) {
                boundIp = ip;
                Integer cachedResId = FLAG_CACHE.get(ip);

                // A cached id is shown at once; the fetch below still runs and may replace it.
                if (cachedResId != null && cachedResId != 0) {
                    lastFlagResId = cachedResId;
                    binding.countryFlag.setImageResource(cachedResId);
                }

                Supporting3.fetchCountry(ip, new Supporting3.CountryFetchListener() {
                    @Override
                    public void onCountryFetched(String rawCountryCode) {
                        // A code with no flag gives 0, which is neither cached nor shown.
                        int resId = Supporting3.getCountryNameFlags(rawCountryCode);
                        Supporting2.globalLog("PeerListAdapter", "IP:" + ip + " ,Country fetched: " + rawCountryCode, "d");
                        if (resId != 0) {
                            FLAG_CACHE.put(ip, resId);
                            // The result is applied on the UI thread, and only if the holder still
                            // shows this IP with a different flag, since the holder may have been
                            // recycled to another peer in the meantime.
                            binding.countryFlag.post(() -> {
                                if (ip.equals(boundIp) && resId != lastFlagResId) {
                                    lastFlagResId = resId;
                                    updateCountryFlag(resId, context, rawCountryCode);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Supporting2.globalLog("PeerListAdapter", "IP:" + ip + " ,Error fetching country: " + e.getMessage(), "d");
                        // Retry only once per view holder
                        if (!hasRetried) {
                            hasRetried = true;
                            // The retry runs 1200 ms later through this same listener, so a second
                            // failure stops here because hasRetried is already set.
                            new Handler().postDelayed(() -> retryFetchCountry(ip), 1200);
                        }
                    }

                    void showCountryAlert(Context context, String rawCountryCode, View view) {
                        AppHelper.showToast(context, Supporting3.getCountryNameRedable(rawCountryCode), 0);
                    }
                    void updateCountryFlag(int resId, Context context, String rawCountryCode) {
                        binding.countryFlag.setImageResource(resId);
                        // The tag stores the id whose click listener is attached, so the listener
                        // is replaced only when the flag changes. A click shows the readable
                        // country name as a toast.
                        if (binding.countryFlag.getTag() == null || !binding.countryFlag.getTag().equals(resId)) {
                            binding.countryFlag.setOnClickListener(v -> showCountryAlert(context, rawCountryCode, v));
                            binding.countryFlag.setTag(resId);
                        }
                    }
                    void retryFetchCountry(String ip) {
                        // Skips the retry if the holder is no longer bound to an adapter position.
                        if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            Supporting3.fetchCountry(ip, this);
                        }
                    }
                });
            }
        }

        /**
         * Binds progress and speed again just after the 1000 ms window that started at lastUpdateMs,
         * so a change the window held back is shown even when no later change arrives.
         */
        private void rebindAfterWindow(long lastUpdateMs, long now) {
            // The delay is 1001 minus the elapsed time. With the last update at 5000 and a change
            // at 5400 it is 601 ms, firing at 6001, when elapsed is 1001 and passes the > 1000
            // check. Elapsed is at most 1000 here, so the delay is at least 1.
            itemView.postDelayed(() -> {
                int position = getBindingAdapterPosition();
                // Bits 1 and 4 route the rebind through partialBind for progress and speed only.
                if (position != RecyclerView.NO_POSITION) getBindingAdapter().notifyItemChanged(position, (1 << 1) | (1 << 4));
            }, 1001 - (now - lastUpdateMs));
        }

        /**
         * Mirrors bind for the fields whose bits are set, with the same throttling. It never
         * touches the flag, its visibility or the long-click listener.
         */
        public void partialBind(PeerItem item, int flags) {
            Context context = itemView.getContext();
            long now = System.currentTimeMillis();
            if ((flags & (1 << 0)) != 0 && !item.ip.contentEquals(binding.ip.getText())) binding.ip.setText(item.ip);

            if ((flags & (1 << 1)) != 0 && binding.progress.getProgress() != item.progress && now - lastProgressUpdateMs > 1000) {
                binding.progress.setProgress(item.progress);
                lastProgressUpdateMs = now;
            } else if ((flags & (1 << 1)) != 0 && binding.progress.getProgress() != item.progress) rebindAfterWindow(lastProgressUpdateMs, now);

            if ((flags & (1 << 2)) != 0) {
                String portText = context.getString(R.string.peer_port, item.port);
                if (!portText.contentEquals(binding.port.getText())) binding.port.setText(portText);
            }

            if ((flags & (1 << 3)) != 0) {
                String clientText = context.getString(R.string.peer_client, item.client);
                if (!clientText.contentEquals(binding.client.getText())) binding.client.setText(clientText);
            }

            if ((flags & (1 << 4)) != 0) {
                int speedTemplate = Objects.equals(Supporting2.getSharedPrefs(context).getString("speed_units","bits") , "bits") ? R.string.download_upload_speed_template_bits : R.string.download_upload_speed_template;
                String speedText = context.getString(speedTemplate,
                        SpeedUnits.formatFileSize2(context,item.downSpeed),
                        SpeedUnits.formatFileSize2(context,item.upSpeed));
                if (!speedText.contentEquals(binding.upDownSpeed.getText()) && now - lastSpeedUpdateMs > 1000) {
                    binding.upDownSpeed.setText(speedText);
                    lastSpeedUpdateMs = now;
                } else if (!speedText.contentEquals(binding.upDownSpeed.getText())) rebindAfterWindow(lastSpeedUpdateMs, now);
            }

            if ((flags & (1 << 5)) != 0) {
                String downUploadText = context.getString(R.string.peer_total_download_upload,
                        SpeedUnits.byteCountToDisplaySize(item.totalDownload),
                        SpeedUnits.byteCountToDisplaySize(item.totalUpload));
                if (!downUploadText.contentEquals(binding.totalDownloadUpload.getText())) binding.totalDownloadUpload.setText(downUploadText);
            }

            if ((flags & (1 << 6)) != 0) {
                String connectionTypeText = switch (item.connectionType) {
                    case 0 -> context.getString(R.string.peer_connection_type_bittorrent);
                    case 1 -> context.getString(R.string.peer_connection_type_web);
                    case 2 -> context.getString(R.string.peer_connection_type_utp);
                    default -> "";
                };
                connectionTypeText = context.getString(R.string.peer_connection_type, connectionTypeText);
                if (!connectionTypeText.contentEquals(binding.connectionType.getText())) binding.connectionType.setText(connectionTypeText);
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches rows itself.
        ItemPeersListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_peers_list, parent, false, null);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        PeerItem item = getItem(position);
        // Paging returns null for a placeholder slot that is not loaded yet, and the holder keeps
        // whatever it showed before.
        if (item == null) return;

        if (payloads.isEmpty()) {
            holder.bind(item, listener);
        } else {
            // The masks of all pending payloads are combined. A payload that is not an Integer
            // falls back to a full bind.
            int flags = 0;
            boolean fullBind = false;
            for (Object payload : payloads) {
                // For example, queued payloads 2 and 16 combine to 18.
                if (payload instanceof Integer) flags |= (int) payload;
                else fullBind = true;
            }
            if (!fullBind) {
                holder.partialBind(item, flags);
            } else {
                holder.bind(item, listener);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Delegates with no payloads, which always leads to a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemPosition(PeerItem item) {
        // Matches by PeerItem.equals over the loaded snapshot and gives -1 when the item is not in
        // it.
        return snapshot().indexOf(item);
    }

    @Override
    public PeerItem getItemKey(int position) {
        // Out-of-range positions return null before getItem is reached.
        if (position < 0 || position >= getItemCount()) return null;
        return getItem(position);
    }
}
