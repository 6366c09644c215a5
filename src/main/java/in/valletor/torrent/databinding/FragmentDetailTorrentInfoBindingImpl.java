/*
 * Keeps the torrent-info screen's views in step with a DetailTorrentViewModel, reading from its
 * mutableParams and info objects and writing the two checkboxes back into mutableParams. Changes
 * arrive through setViewModel or onFieldChange, which set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads just the model
 * values whose bits are set, and writes just the views that depend on them. mutableParams and info
 * are re-registered as observed local fields 0 and 1 on each pass that rereads them. Bit 0x400
 * marks the first pass, which also installs the checkbox listeners and the bottom padding.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

public class FragmentDetailTorrentInfoBindingImpl extends FragmentDetailTorrentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Views with no binding expression take slots 10 to 20 of the 21-slot array built in the
        // constructor. Slot 0 is the root, and slots 1 to 9 hold the views the constructor later
        // clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_name_button, 10);
        sViewsWithIds.put(R.id.folder_chooser_button, 11);
        sViewsWithIds.put(R.id.private_torrent_warning, 12);
        sViewsWithIds.put(R.id.seq_dpt, 13);
        sViewsWithIds.put(R.id.apply_default_trackers, 14);
        sViewsWithIds.put(R.id.layout_torrent_size_and_count, 15);
        sViewsWithIds.put(R.id.copy_hash_button, 16);
        sViewsWithIds.put(R.id.magnet_link, 17);
        sViewsWithIds.put(R.id.copy_magnet_button, 18);
        sViewsWithIds.put(R.id.torrent_version, 19);
        sViewsWithIds.put(R.id.layout_torrent_added, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 21-slot array; the private constructor
     * then hands the slots to the superclass.
     */
    public FragmentDetailTorrentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, mutableParams and info, matching the ids
        // used in onFieldChange and updateRegistration. Each slot's cast and position must match
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.internal.FlowLayout) bindings[13]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            );
        // Tags are reset on the views that mapBindings located, leaving them with no tag before
        // the root tag is set.
        this.dateAdded.setTag(null);
        this.downloadFirstLastPieces.setTag(null);
        this.fileCount.setTag(null);
        this.freeSpace.setTag(null);
        this.hashSum.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.savePath.setTag(null);
        this.sequentialDownload.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled before any model change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but nothing is lost, because every mask tested in
                // executeBindings contains 0x400, so the initial-binding bit alone makes each view
                // be written.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, i.e. a change was recorded that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both outer masks 0x43d and 0x7c6, so a new view model makes the
            // next pass reread both child objects, re-register them and refresh every dependent
            // view.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding that variable 37 changed, before the rebind is
        // requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for mutableParams, 1 for info.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.detailtorrent.TorrentDetailsMutableParams) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.detailtorrent.TorrentDetailsMutableParams ViewModelMutableParams, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // firstLastPiecePriority
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // sequentialDownload
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo ViewModelInfo, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // storageFreeSpace
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // dirName
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // torrentInfo
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // torrent
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a link in the chain is null. For example,
        // with no torrentInfo the file count shows "0" and the size is formatted from 0.
        int viewModelInfoGetTorrentInfoFilePrioritiesLength = 0;
        in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel = mViewModel;
        boolean viewModelMutableParamsIsFirstLastPiecePriority = false;
        java.lang.String viewModelInfoDirName = null;
        in.valletor.torrent.core.model.data.entity.Torrent viewModelInfoGetTorrent = null;
        java.lang.String viewModelMutableParamsName = null;
        long viewModelInfoGetTorrentInfoTotalBytes = 0;
        in.valletor.torrent.core.model.data.TorrentInfo viewModelInfoGetTorrentInfo = null;
        in.valletor.torrent.ui.detailtorrent.TorrentDetailsMutableParams viewModelMutableParams = null;
        boolean viewModelMutableParamsIsSequentialDownload = false;
        in.valletor.torrent.core.model.data.Priority[] viewModelInfoGetTorrentInfoFilePriorities = null;
        java.lang.String viewModelInfoTorrentId = null;
        in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo viewModelInfo = null;
        long viewModelInfoTorrentDateAdded = 0;
        long viewModelInfoStorageFreeSpace = 0;

        // 0x7ff covers all eleven flag bits, so any recorded change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x43d is the union of the mutableParams masks plus the viewModel and initial bits; a
            // change on info alone skips rereading mutableParams.
            if ((dirtyFlags & 0x43dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutableParams
                        viewModelMutableParams = viewModel.mutableParams;
                    }
                    // Runs even when mutableParams is null, so slot 0 always tracks the current
                    // object and its changes reach onFieldChange as local field 0.
                    updateRegistration(0, viewModelMutableParams);


                    if ((dirtyFlags & 0x40dL) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.name
                            viewModelMutableParamsName = viewModelMutableParams.getName();
                        }
                    }
                    if ((dirtyFlags & 0x425L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.firstLastPiecePriority
                            viewModelMutableParamsIsFirstLastPiecePriority = viewModelMutableParams.isFirstLastPiecePriority();
                        }
                    }
                    if ((dirtyFlags & 0x415L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.sequentialDownload
                            viewModelMutableParamsIsSequentialDownload = viewModelMutableParams.isSequentialDownload();
                        }
                    }
            }
            // 0x7c6 is the union of the info masks; a change on mutableParams alone skips this
            // block.
            if ((dirtyFlags & 0x7c6L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.info;
                    }
                    // Same as slot 0: keeps slot 1 pointed at the current info object.
                    updateRegistration(1, viewModelInfo);


                    if ((dirtyFlags & 0x446L) != 0) {
                        if (viewModelInfo != null) {
                            // read viewModel.info.dirName
                            viewModelInfoDirName = viewModelInfo.getDirName();
                        }
                    }
                    // totalBytes and the file-priority array both come from torrentInfo, so one
                    // mask covers both. A null torrentInfo or a null array leaves the length at 0.
                    if ((dirtyFlags & 0x506L) != 0) {

                            if (viewModelInfo != null) {
                                // read viewModel.info.torrentInfo
                                viewModelInfoGetTorrentInfo = viewModelInfo.getTorrentInfo();
                            }

                            if (viewModelInfoGetTorrentInfo != null) {
                                // read viewModel.info.torrentInfo.totalBytes
                                viewModelInfoGetTorrentInfoTotalBytes = viewModelInfoGetTorrentInfo.totalBytes;
                                // read viewModel.info.torrentInfo.filePriorities
                                viewModelInfoGetTorrentInfoFilePriorities = viewModelInfoGetTorrentInfo.filePriorities;
                            }


                            // The length of the per-file priority array is what the file-count
                            // view shows.
                            if (viewModelInfoGetTorrentInfoFilePriorities != null) {
                                // read viewModel.info.torrentInfo.filePriorities.length
                                viewModelInfoGetTorrentInfoFilePrioritiesLength = viewModelInfoGetTorrentInfoFilePriorities.length;
                            }
                    }
                    if ((dirtyFlags & 0x486L) != 0) {
                        if (viewModelInfo != null) {
                            // read viewModel.info.storageFreeSpace
                            viewModelInfoStorageFreeSpace = viewModelInfo.getStorageFreeSpace();
                        }
                    }
                    if ((dirtyFlags & 0x606L) != 0) {
                        if (viewModelInfo != null) {
                            // read viewModel.info.torrent
                            viewModelInfoGetTorrent = viewModelInfo.getTorrent();
                        }


                        // The torrent id is shown as the hash text. A null torrent leaves the id
                        // null and the date at 0.
                        if (viewModelInfoGetTorrent != null) {
                            // read viewModel.info.torrent.id
                            viewModelInfoTorrentId = viewModelInfoGetTorrent.id;
                            // read viewModel.info.torrent.dateAdded
                            viewModelInfoTorrentDateAdded = viewModelInfoGetTorrent.dateAdded;
                        }
                    }
            }
        }
        // Writing views after all reads means each view is set from a single consistent snapshot
        // of the flags.
        if ((dirtyFlags & 0x606L) != 0) {

            app.format.ViewTextFormatter.setDateText(this.dateAdded, viewModelInfoTorrentDateAdded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hashSum, viewModelInfoTorrentId);
        }
        if ((dirtyFlags & 0x425L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.downloadFirstLastPieces, viewModelMutableParamsIsFirstLastPiecePriority);
        }
        // Listeners and padding are set on the first pass only, since nothing observed feeds them.
        // The null plain listener plus the inverse listener make user toggles flow back into
        // mutableParams.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.downloadFirstLastPieces, (android.widget.CompoundButton.OnCheckedChangeListener)null, downloadFirstLastPiecesandroidCheckedAttrChanged);
            // keep the content clear of the floating action button
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.fab_size) + this.mboundView0.getResources().getDimension(R.dimen.fab_margin));
            // Same first-pass wiring as for the first/last-pieces box, using its own inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sequentialDownload, (android.widget.CompoundButton.OnCheckedChangeListener)null, sequentialDownloadandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x506L) != 0) {

            // The count is the priority array length computed above, converted to decimal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileCount, java.lang.Integer.toString(viewModelInfoGetTorrentInfoFilePrioritiesLength));
            app.format.ViewTextFormatter.setSizeText(this.size, viewModelInfoGetTorrentInfoTotalBytes, null);
        }
        if ((dirtyFlags & 0x486L) != 0) {

            android.widget.TextView viewModelInfoGetStorageFreeSpaceFreeSpace = this.freeSpace;
            // Unlike the size text, free space passes the free_space string resource as the third
            // argument, while the size call passes null.
            app.format.ViewTextFormatter.setSizeText(viewModelInfoGetStorageFreeSpaceFreeSpace, viewModelInfoStorageFreeSpace, viewModelInfoGetStorageFreeSpaceFreeSpace.getResources().getString(R.string.free_space));
        }
        if ((dirtyFlags & 0x40dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelMutableParamsName);
        }
        if ((dirtyFlags & 0x446L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savePath, viewModelInfoDirName);
        }
        if ((dirtyFlags & 0x415L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sequentialDownload, viewModelMutableParamsIsSequentialDownload);
        }
    }
    /**
     * Runs when the user toggles the box: reads its checked state and stores it in mutableParams.
     * Nothing is written if the view model or its mutableParams is null.
     */
    private androidx.databinding.InverseBindingListener downloadFirstLastPiecesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.firstLastPiecePriority
            boolean firstLastPiecePriority = downloadFirstLastPieces.isChecked();
            // viewModel
            in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.mutableParams
                in.valletor.torrent.ui.detailtorrent.TorrentDetailsMutableParams viewModelMutableParams = viewModel.mutableParams;

                if (viewModelMutableParams != null) {
                    viewModelMutableParams.setFirstLastPiecePriority(firstLastPiecePriority);
                }
            }
        }
    };
    /**
     * Qualified with the outer class because the local boolean shadows the view field of the same
     * name. Otherwise it behaves like the first/last-pieces listener.
     */
    private androidx.databinding.InverseBindingListener sequentialDownloadandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.sequentialDownload
            boolean sequentialDownload = FragmentDetailTorrentInfoBindingImpl.this.sequentialDownload.isChecked();
            // viewModel
            in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.mutableParams
                in.valletor.torrent.ui.detailtorrent.TorrentDetailsMutableParams viewModelMutableParams = viewModel.mutableParams;

                if (viewModelMutableParams != null) {
                    viewModelMutableParams.setSequentialDownload(sequentialDownload);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mutableParams
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.mutableParams.name
        flag 4 (0x10L): viewModel.mutableParams.sequentialDownload
        flag 5 (0x20L): viewModel.mutableParams.firstLastPiecePriority
        flag 6 (0x40L): viewModel.info.dirName
        flag 7 (0x80L): viewModel.info.storageFreeSpace
        flag 8 (0x100L): viewModel.info.torrentInfo
        flag 9 (0x200L): viewModel.info.torrent
        flag 10 (0x400L): initial binding
    flag mapping end*/
}
