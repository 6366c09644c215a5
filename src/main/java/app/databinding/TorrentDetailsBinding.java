/*
 * Fills a torrent details screen with text derived from the snapshot held by a TorrentDetailState.
 * Transfer figures come from TorrentInfo, seed and peer counts, ratio and availability from
 * AdvancedTorrentInfo, and piece progress from both AdvancedTorrentInfo and TorrentMetaInfo.
 * Setting the state, or a notification from the observed snapshot, sets one dirty bit, and
 * executeBindings uses masks to rebuild only the text groups that bit affects. Missing objects
 * fall back to zeros before formatting through ByteCountBindingAdapter and string resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.core.model.data.AdvancedTorrentInfo;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;

public class TorrentDetailsBinding extends TorrentInfoBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // With no id map, all nine views are found through their layout tags, so the constructor
        // clears each tag.
        viewsWithIds = null;
    }
    // views
    private final NestedScrollView scrollView;

    public TorrentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private TorrentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the snapshot registration under id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.hashText.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.pieceText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressText.setTag(null);
        this.statusText.setTag(null);
        this.tPath.setTag(null);
        this.tcomment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full rebind; 0x2 marks a new state, 0x1 a whole-snapshot
                // notification, and 0x4, 0x8 and 0x10 the snapshot fields 33, 1 and 16.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSnapshotChanged((details.TorrentSnapshot) object, fieldId);
        }
        return false;
    }
    private boolean onSnapshotChanged(details.TorrentSnapshot Snapshot, int fieldId) {
        // Any unlisted field id returns false, leaving the flags and the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTorrentInfo(details.TorrentDetailState TorrentInfo) {
        // A null state is accepted, and the next pass then fills every view from zeros.
        this.mTorrent = TorrentInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so notifications that arrive during
            // the pass wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        details.TorrentDetailState torrentState = mTorrent;
        String seedsText = null;
        String peersText = null;
        String piecesText = null;
        String uploadedText = null;
        double availability = 0.0;
        double shareRatio = 0.0;
        String etaText = null;
        String downloadedText = null;

        // Mask 0x3f matches every bit and guards the snapshot lookup and its re-registration,
        // which is needed because a new state can carry a different snapshot.
        if ((dirtyFlags & 0x3fL) != 0) {
            details.TorrentSnapshot snapshot = null;
            if (torrentState != null) {
                snapshot = torrentState.snapshot;
            }
            updateRegistration(0, snapshot);

            // Mask 0x3b is every bit but 0x4, so a field 33 change skips the advanced and meta
            // info. For example, with only 0x10 set, 0x10 & 0x2b is zero, so only the pieces text
            // is rebuilt.
            if ((dirtyFlags & 0x3bL) != 0) {
                AdvancedTorrentInfo advancedInfo = null;
                TorrentMetaInfo metaInfo = null;
                if (snapshot != null) {
                    advancedInfo = snapshot.getAdvancedInfo();
                    metaInfo = snapshot.getMetaInfo();
                }
                if ((dirtyFlags & 0x2bL) != 0) {
                    int totalSeeds = 0;
                    int totalPeers = 0;
                    int seeds = 0;
                    int peers = 0;
                    if (advancedInfo != null) {
                        totalSeeds = advancedInfo.totalSeeds;
                        totalPeers = advancedInfo.totalPeers;
                        shareRatio = advancedInfo.shareRatio;
                        seeds = advancedInfo.seeds;
                        availability = advancedInfo.availability;
                        peers = advancedInfo.peers;
                    }
                    // Seeds and peers share one two-argument format resource, each given the
                    // current count and then the total. With no advanced info, both get zero and
                    // zero.
                    seedsText = this.pieceText.getResources().getString(2131952584, seeds, totalSeeds);
                    peersText = this.statusText.getResources().getString(2131952584, peers, totalPeers);
                }
                int downloadedPieces = advancedInfo != null ? advancedInfo.downloadedPieces : 0;
                int pieceLength = 0;
                int numPieces = 0;
                if (metaInfo != null) {
                    pieceLength = metaInfo.pieceLength;
                    numPieces = metaInfo.numPieces;
                }
                // The pieces text combines the downloaded piece count with the piece count and
                // piece length from the metadata, and each missing source counts as 0.
                piecesText = adapters.ByteCountBindingAdapter.formatPieces(getRoot().getContext(), downloadedPieces, numPieces, pieceLength);
            }
            // Mask 0x27 is every bit but 0x8 and 0x10, so a field 1 change leaves the transfer
            // text alone. For example, field 33 sets 0x4, and 0x4 & 0x3b is zero, so only the eta,
            // downloaded and uploaded texts are recomputed.
            if ((dirtyFlags & 0x27L) != 0) {
                TorrentInfo info = null;
                if (snapshot != null) {
                    info = snapshot.getTorrentInfo();
                }
                int progress = 0;
                long totalBytes = 0L;
                long receivedBytes = 0L;
                long uploadedBytes = 0L;
                long uploadSpeed = 0L;
                long eta = 0L;
                if (info != null) {
                    uploadedBytes = info.uploadedBytes;
                    receivedBytes = info.receivedBytes;
                    totalBytes = info.totalBytes;
                    progress = info.progress;
                    eta = info.eta;
                    uploadSpeed = info.uploadSpeed;
                }
                downloadedText = adapters.ByteCountBindingAdapter.formatDownloaded(getRoot().getContext(), receivedBytes, totalBytes, progress);
                etaText = adapters.ByteCountBindingAdapter.formatEta(getRoot().getContext(), eta);
                uploadedText = adapters.ByteCountBindingAdapter.formatUploaded(getRoot().getContext(), uploadedBytes, uploadSpeed);
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The pairing is as coded: eta goes to hashText, the downloaded amount to sizeText and
            // the uploaded amount to tcomment.
            TextViewBindingAdapter.setText(this.hashText, etaText);
            TextViewBindingAdapter.setText(this.sizeText, downloadedText);
            TextViewBindingAdapter.setText(this.tcomment, uploadedText);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // Likewise, share ratio goes to nameText, seeds to pieceText, peers to statusText and
            // availability to tPath.
            adapters.ByteCountBindingAdapter.setDoubleText(this.nameText, shareRatio, 0);
            TextViewBindingAdapter.setText(this.pieceText, seedsText);
            TextViewBindingAdapter.setText(this.statusText, peersText);
            adapters.ByteCountBindingAdapter.setDoubleText(this.tPath, availability, 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The bottom padding is set only on a full rebind, to the sum of two dimension
            // resources in pixels.
            ViewBindingAdapter.setPaddingBottom(this.scrollView, this.scrollView.getResources().getDimension(2131165362) + this.scrollView.getResources().getDimension(2131165361));
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            TextViewBindingAdapter.setText(this.progressText, piecesText);
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
