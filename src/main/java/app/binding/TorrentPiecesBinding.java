/*
 * Binds a torrent pieces page to a TorrentDetailModel. While the piece count is zero it shows a
 * progress bar; otherwise it shows a container with the pieces view and a summary text. The
 * model's state is observed in slot 0, and changes to the whole state, to advancedInfo and to
 * metaInfo each set a separate dirty bit. executeBindings uses these bits to decide whether to
 * recompute the visibilities, the text or both. ViewTextFormatter builds the summary from the
 * downloaded pieces, the total pieces and the piece length.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.format.ViewTextFormatter;
import in.valletor.torrent.core.model.data.AdvancedTorrentInfo;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView;
import torrentdetail.TorrentDetailModel;
import torrentdetail.TorrentDetailState;

public class TorrentPiecesBinding extends TorrentPiecesBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pieces view is found by id, in slot 4; slots 0 to 3 come from view tags.
        sViewsWithIds.put(2131362555, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContainer;

    public TorrentPiecesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TorrentPiecesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[2]
            , (PiecesView) bindings[4]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[1]
            );
        this.pieceBar.setTag(null);
        // Kept here rather than in the base class; its visibility is always the opposite of the
        // progress bar's.
        this.layoutContainer = (android.widget.LinearLayout) bindings[3];
        this.layoutContainer.setTag(null);
        this.scrollView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 passes all three tests (0x1f, 0x1b and 0x10), so a full invalidation
                // redoes the visibilities, the padding and the text.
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
    public void setViewModel(@Nullable TorrentDetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((TorrentDetailState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(TorrentDetailState State, int fieldId) {
        // Field id 0 is a change of the whole state; ids 1 and 16 set the bits that the flag map
        // gives to advancedInfo and metaInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // Bit 0x4 is outside the 0x1b mask. With flags 0x4, the test 0x4 & 0x1f is
                    // nonzero, so the text is reformatted, but 0x4 & 0x1b is 0, so both
                    // visibilities stay as they are.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorrentDetailModel viewModel = mViewModel;
        AdvancedTorrentInfo advancedInfo = null;
        java.lang.String piecesText = null;
        int progressBarVisibility = 0;
        int layoutContainerVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            TorrentDetailState state = null;
            TorrentMetaInfo metaInfo = null;
            int advancedInfoDownloadedPieces = 0;
            int metaInfoNumPieces = 0;
            int metaInfoPieceLength = 0;

            if (viewModel != null) {
                // read viewModel.state
                state = viewModel.state;
            }
            // Re-registered on each pass, so the state of a replaced model is observed and the old
            // one dropped; a null state clears the slot.
            updateRegistration(0, state);

            if (state != null) {
                // read viewModel.state.advancedInfo
                advancedInfo = state.getAdvancedInfo();
                // read viewModel.state.metaInfo
                metaInfo = state.getMetaInfo();
            }
            if (advancedInfo != null) {
                advancedInfoDownloadedPieces = advancedInfo.downloadedPieces;
            }
            if (metaInfo != null) {
                metaInfoNumPieces = metaInfo.numPieces;
                metaInfoPieceLength = metaInfo.pieceLength;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Example: a missing metaInfo or a numPieces of 0 makes the progress bar VISIBLE
                // and the container GONE; a numPieces of 120 makes the progress bar GONE and the
                // container VISIBLE.
                boolean metaInfoNumPiecesEqualsZero = metaInfoNumPieces == 0;
                dirtyFlags |= metaInfoNumPiecesEqualsZero ? 0x140L : 0xa0L;
                // without pieces metadata only the progress bar is shown
                progressBarVisibility = metaInfoNumPiecesEqualsZero ? View.VISIBLE : View.GONE;
                layoutContainerVisibility = metaInfoNumPiecesEqualsZero ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied, because the visibility setters below run only
                // under the 0x1b test, which this branch has failed.
                layoutContainerVisibility = 0;
            }
            // Recomputed on any dirty bit. A count that cannot be read, because the state,
            // advancedInfo or metaInfo is null, is passed as 0.
            piecesText = ViewTextFormatter.formatCountSummaryArray(getRoot().getContext(), advancedInfoDownloadedPieces, metaInfoNumPieces, metaInfoPieceLength);
        } else {
            layoutContainerVisibility = 0;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.pieceBar.setVisibility(progressBarVisibility);
            this.layoutContainer.setVisibility(layoutContainerVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The bottom padding is the sum of two dimension values in pixels and is applied only
            // on a full invalidation.
            ViewBindingAdapter.setPaddingBottom(this.scrollView, this.scrollView.getResources().getDimension(2131165362) + this.scrollView.getResources().getDimension(2131165361));
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            TextViewBindingAdapter.setText(this.textView, piecesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.state.advancedInfo
        flag 3 (0x8L): viewModel.state.metaInfo
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): viewModel.state.metaInfo.numPieces == 0
    flag mapping end*/
}
