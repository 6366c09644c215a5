/*
 * Binds the torrent state page to a DetailTorrentViewModel by watching the view model's info
 * object. It turns info's torrentInfo, advancedInfo and metaInfo values into the texts of eight
 * TextViews, plus a bottom padding on the scroll view. Setting the view model, a property change
 * on info, or invalidateAll each ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes the bits and recomputes only the groups of views whose sources are marked. ETA,
 * progress and speed follow torrentInfo. Peers, availability and share ratio follow advancedInfo.
 * The piece summary follows both advancedInfo and metaInfo.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

public class FragmentDetailTorrentStateBindingImpl extends FragmentDetailTorrentStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all nine views are located by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDetailTorrentStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slot 0 is the root scroll view and slots 1 to 8 are
        // the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2 ETA, 8 availability, 7 downloading, 4 leechers, 5 pieces, 3 seeds,
        // 6 shareRatio and 1 speed, matching the parent constructor's parameter order. The 1 is
        // the single observed local field, viewModel.info.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on all nine views now that they are found, then links the root and
        // queues a full bind.
        this.ETA.setTag(null);
        this.availability.setTag(null);
        this.downloading.setTag(null);
        this.leechers.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pieces.setTag(null);
        this.seeds.setTag(null);
        this.shareRatio.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 alone, a bit that no observed change sets. Every mask
     * executeBindings tests includes 0x20, so the next pass refreshes all views. 0x20 is also the
     * only bit that reapplies the bottom padding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until executeBindings takes the bits.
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
     * Bit 0x2 lies in masks 0x3f, 0x3b, 0x2b and 0x27, so a new view model recomputes every text
     * but leaves the padding alone.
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
     * Local field 0 is viewModel.info as registered in executeBindings. Other ids return false, so
     * no rebind follows.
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
     * Maps property ids of the info object to dirty bits: 0 (all properties) to 0x1, 33
     * (torrentInfo) to 0x4, 1 (advancedInfo) to 0x8, and 16 (metaInfo) to 0x10. Unlisted ids
     * return false and leave the flags untouched.
     */
    private boolean onChangeViewModelInfo(in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo ViewModelInfo, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // torrentInfo
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // advancedInfo
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // metaInfo
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is read and zeroed under the lock, so a change during this pass sets fresh bits
     * and schedules another pass. Every local starts at zero or null, so a missing view model or
     * sub-object shows up as zero values rather than an exception.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel = mViewModel;
        in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo viewModelInfo = null;
        in.valletor.torrent.core.model.data.AdvancedTorrentInfo viewModelInfoAdvancedInfo = null;
        in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo viewModelInfoMetaInfo = null;
        in.valletor.torrent.core.model.data.TorrentInfo viewModelInfoTorrentInfo = null;
        int advancedInfoTotalLeechers = 0;
        int advancedInfoTotalSeeds = 0;
        int advancedInfoLeechers = 0;
        int advancedInfoSeeds = 0;
        double advancedInfoAvailability = 0;
        double advancedInfoShareRatio = 0;
        int advancedInfoDownloadedPieces = 0;
        int metaInfoNumPieces = 0;
        int metaInfoPieceLength = 0;
        long viewModelInfoTorrentInfoUploadSpeed = 0;
        long viewModelInfoTorrentInfoDownloadSpeed = 0;
        long viewModelInfoTorrentInfoReceivedBytes = 0;
        long viewModelInfoTorrentInfoTotalBytes = 0;
        int viewModelInfoTorrentInfoProgress = 0;
        long viewModelInfoTorrentInfoETA = 0;
        java.lang.String leechersText = null;
        java.lang.String seedsText = null;
        java.lang.String piecesText = null;
        java.lang.String etaText = null;
        java.lang.String progressText = null;
        java.lang.String speedText = null;

        // 0x3f covers all six tracked bits, so any change at all enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Registration runs on every pass, so listening always follows whichever info
                // object the view model currently holds.
                updateRegistration(0, viewModelInfo);
            // 0x3b is every bit except 0x4, because the piece and peer texts never read
            // torrentInfo. For example, a metaInfo change sets 0x10: it enters here but fails the
            // 0x2b test, so only the pieces text is rebuilt.
            if ((dirtyFlags & 0x3bL) != 0) {

                    if (viewModelInfo != null) {
                        // read viewModel.info.advancedInfo
                        viewModelInfoAdvancedInfo = viewModelInfo.getAdvancedInfo();
                        // read viewModel.info.metaInfo
                        viewModelInfoMetaInfo = viewModelInfo.getMetaInfo();
                    }
                // 0x2b drops both 0x4 and 0x10, because peer counts, availability and share ratio
                // read advancedInfo only.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModelInfoAdvancedInfo != null) {
                            // read viewModel.info.advancedInfo.totalLeechers
                            advancedInfoTotalLeechers = viewModelInfoAdvancedInfo.totalLeechers;
                            // read viewModel.info.advancedInfo.totalSeeds
                            advancedInfoTotalSeeds = viewModelInfoAdvancedInfo.totalSeeds;
                            // read viewModel.info.advancedInfo.availability
                            advancedInfoAvailability = viewModelInfoAdvancedInfo.availability;
                            // read viewModel.info.advancedInfo.leechers
                            advancedInfoLeechers = viewModelInfoAdvancedInfo.leechers;
                            // read viewModel.info.advancedInfo.shareRatio
                            advancedInfoShareRatio = viewModelInfoAdvancedInfo.shareRatio;
                            // read viewModel.info.advancedInfo.seeds
                            advancedInfoSeeds = viewModelInfoAdvancedInfo.seeds;
                        }

                        // read @string/torrent_peers_template
                        leechersText = this.leechers.getResources().getString(R.string.torrent_peers_template, advancedInfoLeechers, advancedInfoTotalLeechers);
                        // Both peer texts use the same two-argument template, each count followed
                        // by its total. For example, seeds 5 and totalSeeds 60 are passed as (5,
                        // 60).
                        seedsText = this.seeds.getResources().getString(R.string.torrent_peers_template, advancedInfoSeeds, advancedInfoTotalSeeds);
                }

                    // downloadedPieces is read outside the 0x2b block, because the pieces text
                    // must still be rebuilt when only metaInfo (0x10) is dirty.
                    if (viewModelInfoAdvancedInfo != null) {
                        // read viewModel.info.advancedInfo.downloadedPieces
                        advancedInfoDownloadedPieces = viewModelInfoAdvancedInfo.downloadedPieces;
                    }

                    // If metaInfo is null, pieceLength and numPieces stay 0 for the summary below.
                    if (viewModelInfoMetaInfo != null) {
                        // read viewModel.info.metaInfo.pieceLength
                        metaInfoPieceLength = viewModelInfoMetaInfo.pieceLength;
                        // read viewModel.info.metaInfo.numPieces
                        metaInfoNumPieces = viewModelInfoMetaInfo.numPieces;
                    }

                    // read ViewTextFormatter.formatCountSummary(context, downloadedPieces, numPieces, pieceLength)
                    piecesText = app.format.ViewTextFormatter.formatCountSummary(getRoot().getContext(), advancedInfoDownloadedPieces, metaInfoNumPieces, metaInfoPieceLength);
            }
            // 0x27 is 0x20, 0x4, 0x2 and 0x1 combined. For example, a torrentInfo change (0x4)
            // enters only this block, so ETA, progress and speed are rebuilt while the peer and
            // piece texts keep their values.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModelInfo != null) {
                        // read viewModel.info.torrentInfo
                        viewModelInfoTorrentInfo = viewModelInfo.getTorrentInfo();
                    }

                    // If torrentInfo is null, every transfer figure stays 0 before formatting.
                    if (viewModelInfoTorrentInfo != null) {
                        viewModelInfoTorrentInfoUploadSpeed = viewModelInfoTorrentInfo.uploadSpeed;
                        viewModelInfoTorrentInfoReceivedBytes = viewModelInfoTorrentInfo.receivedBytes;
                        viewModelInfoTorrentInfoTotalBytes = viewModelInfoTorrentInfo.totalBytes;
                        viewModelInfoTorrentInfoProgress = viewModelInfoTorrentInfo.progress;
                        viewModelInfoTorrentInfoETA = viewModelInfoTorrentInfo.ETA;
                        viewModelInfoTorrentInfoDownloadSpeed = viewModelInfoTorrentInfo.downloadSpeed;
                    }

                    // The progress text combines receivedBytes, totalBytes and the progress value.
                    // The speed text receives the upload speed before the download speed.
                    progressText = app.format.ViewTextFormatter.formatProgress(getRoot().getContext(), viewModelInfoTorrentInfoReceivedBytes, viewModelInfoTorrentInfoTotalBytes, viewModelInfoTorrentInfoProgress);
                    etaText = app.format.ViewTextFormatter.formatETA(getRoot().getContext(), viewModelInfoTorrentInfoETA);
                    speedText = app.format.ViewTextFormatter.formatSpeed(getRoot().getContext(), viewModelInfoTorrentInfoUploadSpeed, viewModelInfoTorrentInfoDownloadSpeed);
            }
        }

            // Each write below is guarded by the same mask as the block that computed its value.
            // That way a view is never given the zero defaults of a read that was skipped.
            if ((dirtyFlags & 0x2bL) != 0) {

                app.format.ViewTextFormatter.setDecimalText(this.availability, advancedInfoAvailability, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leechers, leechersText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeds, seedsText);
                app.format.ViewTextFormatter.setDecimalText(this.shareRatio, advancedInfoShareRatio, 0);
            }
            // The padding is fab_size plus fab_margin. It is applied only when invalidateAll has
            // set 0x20, not on data changes.
            if ((dirtyFlags & 0x20L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.fab_size) + this.mboundView0.getResources().getDimension(R.dimen.fab_margin));
            }
            // Uses the same mask as the piecesText computation: any change except torrentInfo.
            if ((dirtyFlags & 0x3bL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pieces, piecesText);
            }
            // Uses the same mask as the torrentInfo block, so these three texts update together.
            if ((dirtyFlags & 0x27L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ETA, etaText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloading, progressText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedText);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.info.torrentInfo
        flag 3 (0x8L): viewModel.info.advancedInfo
        flag 4 (0x10L): viewModel.info.metaInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
