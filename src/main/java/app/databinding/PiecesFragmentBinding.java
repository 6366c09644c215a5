/*
 * Shows how many of a torrent's pieces are downloaded. setTorrent stores the TorrentDetailState
 * and marks it dirty. executeBindings then reads the state's snapshot, watches that snapshot
 * through observable slot 0, and fills the views. Until the meta info reports a piece count, the
 * progress bar is visible and the info container is hidden; once a count is known, the reverse
 * holds. The size text comes from downloaded pieces, piece count and piece length, each falling
 * back to 0 when the snapshot, its advanced info or its meta info is missing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import detail.TorrentDetailState;
import detail.TorrentSnapshot;
import in.valletor.torrent.BR;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.AdvancedTorrentInfo;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView;
import utils.ByteCountBindingAdapter;

public class PiecesFragmentBinding extends PiecesFragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only PiecesView is found by id; slots 0 to 3 come from the layout's binding tags, which
        // the constructor clears after mapping.
        sViewsWithIds.put(R.id.piecesView, 4);
    }

    /**
     * Bit meanings: 0x1 means the whole snapshot changed, 0x2 that a torrent was set, 0x4 and 0x8
     * that a single snapshot field changed, and 0x10 a full invalidation. The initial -1 makes
     * everything pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mInfoContainer;

    public PiecesFragmentBinding(@NonNull DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private PiecesFragmentBinding(DataBindingComponent component,
            View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings points at the
        // current snapshot.
        super(component, root, 1
                , (ContentLoadingProgressBar) bindings[2], (PiecesView) bindings[4]
                , (NestedScrollView) bindings[0], (TextView) bindings[1]
                );
        this.progressBar.setTag(null);
        mInfoContainer = (LinearLayout) bindings[3];
        mInfoContainer.setTag(null);
        this.scrollView.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, but that bit lies inside both masks 0x1f and 0x1b, so a full
            // invalidation refreshes visibility, text and padding; the padding reacts to no other
            // bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object arg, int i2) {
        switch (i) {
            case 0 :
                return onSnapshotChanged((TorrentSnapshot) arg, i2);
        }
        return false;
    }
    private boolean onSnapshotChanged(TorrentSnapshot Snapshot, int fieldId) {
        // BR._all means the whole snapshot changed; returning true asks the library to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTorrent(@Nullable TorrentDetailState Torrent) {
        this.mTorrent = Torrent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 36 to listeners of this binding, then schedules a rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during
            // execution lands in a fresh set and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorrentDetailState torrent = mTorrent;
        AdvancedTorrentInfo advancedInfo = null;
        String torrentSizeText1 = null;
        int torrentSizeVisibility1 = 0;
        int progressVisibility1 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            TorrentSnapshot snapshot = null;
            if (torrent != null) {
                snapshot = torrent.snapshot;
            }
            // Points slot 0 at the current snapshot; with a null snapshot the previous listener is
            // dropped, so a replaced snapshot no longer marks this binding dirty.
            updateRegistration(0, snapshot);

            TorrentMetaInfo metaInfo = null;
            if (snapshot != null) {
                advancedInfo = snapshot.getAdvancedInfo();
                metaInfo = snapshot.getMetaInfo();
            }
            // Example: with advancedInfo null, downloadedPieces is 0; with meta info reporting 120
            // pieces, noPieces is false, so the progress bar becomes GONE and the container
            // VISIBLE.
            int downloadedPieces = advancedInfo != null ? advancedInfo.downloadedPieces : 0;
            int numPieces = 0;
            int pieceLength = 0;
            if (metaInfo != null) {
                numPieces = metaInfo.numPieces;
                pieceLength = metaInfo.pieceLength;
            }

            if ((dirtyFlags & 0x1bL) != 0) {
                // the progress bar stays visible until the piece count is known
                boolean noPieces = numPieces == 0;
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (noPieces) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                progressVisibility1 = noPieces ? View.VISIBLE : View.GONE;
                torrentSizeVisibility1 = noPieces ? View.GONE : View.VISIBLE;
            }

            // Runs for any bit in 0x1f, so even a field-1 change reformats the text; with no
            // snapshot, all three numbers passed are 0.
            torrentSizeText1 = ByteCountBindingAdapter.formatPieces(getRoot().getContext(), downloadedPieces, numPieces, pieceLength);
        }


        // Visibility is applied only when a bit in 0x1b is set; otherwise the default values above
        // are computed but never used.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.progressBar.setVisibility(progressVisibility1);
            this.mInfoContainer.setVisibility(torrentSizeVisibility1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The bottom padding is the sum of two dimension resources and, since no variable
            // feeds it, is set only on a full invalidation.
            ViewBindingAdapter.setPaddingBottom(this.scrollView, this.scrollView.getResources().getDimension(2131165362) + this.scrollView.getResources().getDimension(2131165361));
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, torrentSizeText1);
        }
    }
}
