/*
 * Keeps the pieces page of the torrent detail screen in step with a DetailTorrentViewModel. It
 * holds the view model, watches the view model's info object and writes into the layout's views: a
 * piece summary text, a bottom padding and two opposite visibility states. Each change source ORs
 * a bit into mDirtyFlags and asks for a rebind. The sources are setting the view model, a property
 * change on info, and a full invalidate. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs are marked. Info is registered as local field 0 on every
 * pass, which routes its property changes back into onFieldChange.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

public class FragmentDetailTorrentPiecesBindingImpl extends FragmentDetailTorrentPiecesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by tag, and each goes to its own slot
        // of the bindings array, here slots 5 to 10. Slots 0 to 4 are left for the tagged views
        // that the private constructor sets up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.PieceViewtoggle, 5);
        sViewsWithIds.put(R.id.circular, 6);
        sViewsWithIds.put(R.id.sq_grid, 7);
        sViewsWithIds.put(R.id.linear, 8);
        sViewsWithIds.put(R.id.piece_map, 9);
        sViewsWithIds.put(R.id.custom_scrollbar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The slot 4 layout is not exposed as a public field but is still driven by executeBindings.
     * It is shown when numPieces is not zero, always the opposite of initProgress.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentDetailTorrentPiecesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-slot array, one slot per
        // bound view. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentPiecesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only viewModel.info, watched under id 0.
        // The slots are passed in the parameter order of the parent constructor, so reordering
        // them would hand views to the wrong fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.view.View) bindings[10]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (in.valletor.torrent.ui.detailtorrent.pages.pieces.PiecesView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Clears the tags on the five views that were located by tag (slots 0 to 4), now that they
        // have been found.
        this.initProgress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pieceMapScrollView.setTag(null);
        this.piecesCount.setTag(null);
        // Links the root back to this binding, then invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags, rather than ORing into them, with 0x10 alone, a bit that no observed
     * change ever sets. 0x10 falls inside every mask executeBindings tests, so the next pass
     * refreshes every view. That includes the bottom padding, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true from the moment any bit is set until executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 37 is the viewModel variable. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: viewModel
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in masks 0x1f and 0x1b, so a new view model refreshes the text and both
     * visibilities but not the padding.
     */
    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Local field 0 is viewModel.info as registered in executeBindings. Any other local field
     * returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids of the info object to dirty bits: 0 (all properties) to 0x1, 1
     * (advancedInfo) to 0x4, and 16 (metaInfo) to 0x8. An unlisted id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeViewModelInfo(in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo ViewModelInfo, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // advancedInfo
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // metaInfo
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is read and zeroed under the same lock its writers use. A change that lands
     * during this pass therefore sets fresh bits and schedules another pass instead of being lost.
     * Every local starts at zero or null, so a missing view model, info, advancedInfo or metaInfo
     * leads to zero counts rather than an exception.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel = mViewModel;
        int advancedInfoDownloadedPieces = 0;
        in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo viewModelInfo = null;
        int metaInfoNumPieces = 0;
        int metaInfoPieceLength = 0;
        boolean metaInfoNumPiecesInt0 = false;
        int metaInfoNumPiecesInt0ViewVISIBLEViewGONE = 0;
        int metaInfoNumPiecesInt0ViewGONEViewVISIBLE = 0;
        java.lang.String piecesInfoText = null;
        in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo viewModelInfoMetaInfo = null;
        in.valletor.torrent.core.model.data.AdvancedTorrentInfo advancedInfo = null;

        // 0x1f covers all five tracked bits. For example, an advancedInfo change alone leaves 0x4.
        // That passes this test and rebuilds the text, but it fails the 0x1b test below, so the
        // visibilities are left as they were.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Registration runs on every pass, so listening always follows whichever info
                // object the view model currently holds.
                updateRegistration(0, viewModelInfo);

                if (viewModelInfo != null) {
                    // read viewModel.info.advancedInfo
                    advancedInfo = viewModelInfo.getAdvancedInfo();
                    // read viewModel.info.metaInfo
                    viewModelInfoMetaInfo = viewModelInfo.getMetaInfo();
                }

                if (advancedInfo != null) {
                    // read viewModel.info.advancedInfo.downloadedPieces
                    advancedInfoDownloadedPieces = advancedInfo.downloadedPieces;
                }

                if (viewModelInfoMetaInfo != null) {
                    // read viewModel.info.metaInfo.pieceLength
                    metaInfoPieceLength = viewModelInfoMetaInfo.pieceLength;
                    // read viewModel.info.metaInfo.numPieces
                    metaInfoNumPieces = viewModelInfoMetaInfo.numPieces;
                }

                // 0x1b leaves out only 0x4 (advancedInfo), because the visibilities depend on
                // numPieces from metaInfo and not on downloaded pieces.
                if ((dirtyFlags & 0x1bL) != 0) {

                        // read viewModel.info.metaInfo.numPieces == 0
                        metaInfoNumPiecesInt0 = metaInfoNumPieces == 0;
                    if((dirtyFlags & 0x1bL) != 0) {
                        // Bits 0x20 to 0x100 record which branch of numPieces == 0 was taken. They
                        // are set only in the local copy and never written back to mDirtyFlags.
                        if(metaInfoNumPiecesInt0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    }

                        // read viewModel.info.metaInfo.numPieces == 0 ? View.VISIBLE : View.GONE
                        metaInfoNumPiecesInt0ViewVISIBLEViewGONE = (metaInfoNumPiecesInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read viewModel.info.metaInfo.numPieces == 0 ? View.GONE : View.VISIBLE
                        metaInfoNumPiecesInt0ViewGONEViewVISIBLE = (metaInfoNumPiecesInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }

                // read ViewTextFormatter.formatPiecesInfo(context, downloadedPieces, numPieces, pieceLength)
                piecesInfoText = app.format.ViewTextFormatter.formatPiecesInfo(getRoot().getContext(), advancedInfoDownloadedPieces, metaInfoNumPieces, metaInfoPieceLength);
        }
        // With numPieces 0, or with no metaInfo at all, initProgress is shown and the slot 4
        // layout is gone. With, say, 120 pieces it is the reverse, so exactly one of the two is
        // visible.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.initProgress.setVisibility(metaInfoNumPiecesInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(metaInfoNumPiecesInt0ViewGONEViewVISIBLE);
        }
        // Bit 0x10 comes only from invalidateAll. The fab_margin bottom padding is therefore
        // applied on the first bind and after later full invalidations, never on ordinary data
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.pieceMapScrollView, this.pieceMapScrollView.getResources().getDimension(R.dimen.fab_margin));
        }
        // piecesInfoText is built from downloadedPieces, numPieces and pieceLength, with zero
        // passed for any value whose source object was null.
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.piecesCount, piecesInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.info.advancedInfo
        flag 3 (0x8L): viewModel.info.metaInfo
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.info.metaInfo.numPieces == 0
    flag mapping end*/
}
