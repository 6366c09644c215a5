/*
 * Binds the add-torrent info layout to an AddTorrentViewModel in both directions. Values from the
 * model's mutableParams and from its info ObservableField are copied into the views by
 * executeBindings. Checkbox and name-field edits are written back into mutableParams by the
 * inverse listeners. Each change source sets its own bit in mDirtyFlags, and each view update in
 * executeBindings runs only when its mask matches, so a change updates only the views that read
 * it. Setters, change callbacks and executeBindings all read and clear the shared flag word while
 * holding the instance lock.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

@SuppressWarnings("unchecked")
public class AddTorrentInfoBindingImpl extends AddTorrentInfoBinding  {

    /**
     * No layouts are included, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 19 to 25 of the 26-entry bindings array. These views have no bound
     * expressions and are found by ID instead of by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_name, 19);
        sViewsWithIds.put(R.id.folder_chooser_button, 20);
        sViewsWithIds.put(R.id.apply_private_torrent, 21);
        sViewsWithIds.put(R.id.apply_default_trackers, 22);
        sViewsWithIds.put(R.id.private_torrent_warning, 23);
        sViewsWithIds.put(R.id.header_comment, 24);
        sViewsWithIds.put(R.id.header_torrent_created_in_program, 25);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener downloadFirstLastPiecesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies isChecked into
        // mutableParams.firstLastPiecePriority. The listener reads mViewModel at call time, so it
        // follows a later setViewModel without being reattached.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.firstLastPiecePriority
            boolean viewModelMutableParamsFirstLastPiecePriority = false;
            // viewModel.mutableParams.firstLastPiecePriority
            viewModelMutableParamsFirstLastPiecePriority = downloadFirstLastPieces.isChecked();
            // viewModel
            in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
            // viewModel.mutableParams
            in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
            // If the view model or its mutableParams is null when the user toggles the box, the
            // new value is dropped and the model keeps its old value.
            if ((viewModel) != (null)) {
                // read viewModel.mutableParams
                viewModelMutableParams = viewModel.mutableParams;
                if ((viewModelMutableParams) != (null)) {
                    viewModelMutableParams.setFirstLastPiecePriority(viewModelMutableParamsFirstLastPiecePriority);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener ignoreFreeSpaceandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the other checkbox listeners, but for ignoreFreeSpace. Nothing is
        // written while mViewModel or its mutableParams is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.ignoreFreeSpace
            // viewModel.mutableParams
            in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
            // viewModel
            in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
            // ignoreFreeSpace.isChecked()
            boolean ignoreFreeSpaceIsChecked = false;

            // ignoreFreeSpace.isChecked()
            ignoreFreeSpaceIsChecked = ignoreFreeSpace.isChecked();
            if ((viewModel) != (null)) {
                // read viewModel.mutableParams
                viewModelMutableParams = viewModel.mutableParams;
                if ((viewModelMutableParams) != (null)) {
                    viewModelMutableParams.setIgnoreFreeSpace(ignoreFreeSpaceIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the name field and stores the current text as a String into
        // mutableParams.name.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.name
            // viewModel.mutableParams
            in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
            // viewModel
            in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
            // name text
            java.lang.String nameTextString = null;

            // name text
            nameTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // With no view model or no params the edited text is not stored anywhere.
            if ((viewModel) != (null)) {
                // read viewModel.mutableParams
                viewModelMutableParams = viewModel.mutableParams;
                if ((viewModelMutableParams) != (null)) {
                    viewModelMutableParams.setName(nameTextString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener sequentialDownloadandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the sequential-download checkbox state into mutableParams.sequentialDownload,
        // guarded by the same two null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.sequentialDownload
            // viewModel.mutableParams
            in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
            // viewModel
            in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
            // sequentialDownload.isChecked()
            boolean sequentialDownloadIsChecked = false;

            // sequentialDownload.isChecked()
            sequentialDownloadIsChecked = sequentialDownload.isChecked();
            if ((viewModel) != (null)) {
                // read viewModel.mutableParams
                viewModelMutableParams = viewModel.mutableParams;
                if ((viewModelMutableParams) != (null)) {
                    viewModelMutableParams.setSequentialDownload(sequentialDownloadIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener startTorrentandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the start-torrent checkbox state into mutableParams.startAfterAdd, guarded by the
        // same two null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.startAfterAdd
            // viewModel.mutableParams
            in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
            // viewModel
            in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
            // startTorrent.isChecked()
            boolean startTorrentIsChecked = false;

            // startTorrent.isChecked()
            startTorrentIsChecked = startTorrent.isChecked();
            if ((viewModel) != (null)) {
                // read viewModel.mutableParams
                viewModelMutableParams = viewModel.mutableParams;
                if ((viewModelMutableParams) != (null)) {
                    viewModelMutableParams.setStartAfterAdd(startTorrentIsChecked);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public AddTorrentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 26-slot array: tagged views land in slots 0
        // to 18, and the IDs in sViewsWithIds land in slots 19 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AddTorrentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: mutableParams under id 0 and info under id
        // 1. The casts must match the view types in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.comment.setTag(null);
        this.createDate.setTag(null);
        this.downloadFirstLastPieces.setTag(null);
        this.fileCount.setTag(null);
        this.freeSpace.setTag(null);
        this.freeSpaceError.setTag(null);
        this.hashSum.setTag(null);
        this.ignoreFreeSpace.setTag(null);
        this.layoutCreateDate.setTag(null);
        this.layoutSizeAndCount.setTag(null);
        this.layoutTorrentComment.setTag(null);
        this.layoutTorrentCreatedInProgram.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.savePath.setTag(null);
        this.sequentialDownload.setTag(null);
        this.size.setTag(null);
        this.startTorrent.setTag(null);
        this.torrentCreatedInProgram.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which fills every view and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings, so this one bit forces
                // every view to refresh. Only this bit attaches the inverse listeners. Assigning,
                // rather than OR-ing, discards any narrower bits, because a full pass covers them
                // anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a change has been recorded but executeBindings has not yet
            // consumed it.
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
            setViewModel((in.valletor.torrent.ui.addtorrent.AddTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.addtorrent.AddTorrentViewModel ViewModel) {
        // The field is set before the dirty bit, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every value mask but not in the listener-only test for 0x800. A new view
            // model refreshes all displayed values, and the already-attached listeners simply
            // start writing to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is mutableParams and
        // 1 is the info ObservableField. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams ViewModelMutableParams, int fieldId) {
        // Field id 0 means the whole object reported a change; bit 0x1 is in every params mask, so
        // all params-backed views refresh. The other ids each set one bit: name 0x8, dirName 0x10,
        // showNoFreeSpaceErrorText 0x20, sequentialDownload 0x40, startAfterAdd 0x80,
        // ignoreFreeSpace 0x100, firstLastPiecePriority 0x200, storageFreeSpace 0x400.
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
        // dirName
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showNoFreeSpaceErrorText
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // sequentialDownload
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // startAfterAdd
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // ignoreFreeSpace
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // firstLastPiecePriority
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // storageFreeSpace
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties not listed above cause no rebind.
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo> ViewModelInfo, int fieldId) {
        // Only id 0 is handled. ObservableField.set reports its change with that id, so replacing
        // the TorrentMetaInfo sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views show when the view model, params or info is null. Null
        // text, unchecked boxes, 0 sizes and dates, and, as traced below, hidden info sections.
        java.lang.String viewModelMutableParamsName = null;
        long viewModelInfoTorrentSize = 0;
        java.lang.String viewModelInfoCreatedBy = null;
        java.lang.String ViewModelInfoSha1Hash = null;
        java.lang.String ViewModelInfoCommentJavaLangStringViewModelInfoComment = null;
        long freeSpaceViewModelMutableParamsStorageFreeSpace = 0;
        java.lang.String ViewModelInfoFileCountIntToStringFileCount = null;
        long ViewModelInfoCreationDate = 0;
        boolean ViewModelInfoCreationDateEqual0ViewModelInfoCreationDateEqual00 = false;
        int viewModelShowNoFreeSpaceErrorTextViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDirName = null;
        boolean viewModelStartAfterAdd = false;
        boolean viewModelIgnoreFreeSpace = false;
        boolean viewModelFirstLastPiecePriority = false;
        boolean ViewModelInfoTorrentSizeEqual0ViewModelInfoTorrentSizeEqual00 = false;
        int ViewModelInfoCommentEmptyViewVISIBLEViewGONE = 0;
        boolean ViewModelInfoCommentEmpty = false;
        in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo viewModelInfo = null;
        int ViewModelInfoCreationDateEqual0ViewGONEViewVISIBLE = 0;
        boolean ViewModelInfoCreatedByIsEmpty = false;
        boolean ViewModelInfoTorrentSizeOrFileCountEqual0 = false;
        int ViewModelInfoTorrentSizeEqual0ViewVISIBLEViewGONE = 0;
        int ViewModelInfoCreatedByEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelShowNoFreeSpaceErrorText = false;
        in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
        int ViewModelInfoFileCount = 0;
        in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
        boolean viewModelSequentialDownload = false;
        androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo> viewModelInfo1 = null;

        // 0xfff covers all twelve request bits from 0x1 to 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xffd is every request bit except 0x2, so a change to info alone skips all params
            // reads.
            if ((dirtyFlags & 0xffdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutableParams
                        viewModelMutableParams = viewModel.mutableParams;
                    }
                    // Registers the current params object under local id 0 so its property changes
                    // come back through onFieldChange. Doing this on every such pass lets a
                    // replaced mutableParams instance be observed.
                    updateRegistration(0, viewModelMutableParams);

                // Each read uses the union of its own property bit, the whole-object bit 0x1, the
                // view-model bit 0x4 and the full-refresh bit 0x800. For example, 0x885 is 0x800,
                // 0x80, 0x4 and 0x1 for startAfterAdd.
                if ((dirtyFlags & 0x885L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.startAfterAdd
                    viewModelStartAfterAdd = viewModelMutableParams.isStartAfterAdd();
                }
                if ((dirtyFlags & 0x80dL) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.name
                    viewModelMutableParamsName = viewModelMutableParams.getName();
                }
                if ((dirtyFlags & 0x905L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.ignoreFreeSpace
                    viewModelIgnoreFreeSpace = viewModelMutableParams.isIgnoreFreeSpace();
                }
                // 0x825 adds bit 0x20 for showNoFreeSpaceErrorText. This check has its own null
                // test because the visibility is still computed when params is null, which yields
                // false and so GONE.
                if ((dirtyFlags & 0x825L) != 0) {
                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.showNoFreeSpaceErrorText
                        viewModelShowNoFreeSpaceErrorText = viewModelMutableParams.isShowNoFreeSpaceErrorText();
                    }
                    if((dirtyFlags & 0x825L) != 0) {
                        // Bits 0x8000 and 0x4000 record which branch was taken. They are local to
                        // this pass and are never stored back into mDirtyFlags.
                        if(viewModelShowNoFreeSpaceErrorText) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read viewModel.mutableParams.showNoFreeSpaceErrorText ? View.VISIBLE : View.GONE
                    viewModelShowNoFreeSpaceErrorTextViewVISIBLEViewVISIBLEViewGONE = viewModelShowNoFreeSpaceErrorText ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x815L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.dirName
                    viewModelDirName = viewModelMutableParams.getDirName();
                }
                // 0xc05 adds bit 0x400 for storageFreeSpace.
                if ((dirtyFlags & 0xc05L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.storageFreeSpace
                    freeSpaceViewModelMutableParamsStorageFreeSpace = viewModelMutableParams.getStorageFreeSpace();
                }
                if ((dirtyFlags & 0xa05L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.firstLastPiecePriority
                    viewModelFirstLastPiecePriority = viewModelMutableParams.isFirstLastPiecePriority();
                }
                if ((dirtyFlags & 0x845L) != 0 && viewModelMutableParams != null) {
                    // read viewModel.mutableParams.sequentialDownload
                    viewModelSequentialDownload = viewModelMutableParams.isSequentialDownload();
                }
            }
            // 0x806 is the info bit 0x2 plus the view-model bit 0x4 and the full-refresh bit
            // 0x800.
            if ((dirtyFlags & 0x806L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo1 = viewModel.info;
                    }
                    // Registers the info ObservableField under local id 1, so that calling set on
                    // it sets 0x2 through onChangeViewModelInfo.
                    updateRegistration(1, viewModelInfo1);
                    if (viewModelInfo1 != null) {
                        // read viewModel.info.get()
                        viewModelInfo = viewModelInfo1.get();
                    }
                if((dirtyFlags & 0x806L) != 0) {
                    // When info holds null, all six values keep their defaults: size 0, date 0,
                    // file count 0, and null strings.
                    if(viewModelInfo != null) {
                        // read viewModel.info.get().torrentSize
                        viewModelInfoTorrentSize = viewModelInfo.torrentSize;
                        // read viewModel.info.get().createdBy
                        viewModelInfoCreatedBy = viewModelInfo.createdBy;
                        // read viewModel.info.get().sha1Hash
                        ViewModelInfoSha1Hash = viewModelInfo.sha1Hash;
                        // read viewModel.info.get().fileCount
                        ViewModelInfoFileCount = viewModelInfo.fileCount;
                        // read viewModel.info.get().creationDate
                        ViewModelInfoCreationDate = viewModelInfo.creationDate;
                        // read viewModel.info.get().comment
                        ViewModelInfoCommentJavaLangStringViewModelInfoComment = viewModelInfo.comment;
                    }
                }

                // Derived tests used by the visibility rules. TextUtils.isEmpty treats both null
                // and "" as empty, so a missing comment or creator hides its section.
                if((dirtyFlags & 0x806L) != 0) {
                    // read TextUtils.isEmpty(viewModel.info.get().createdBy)
                    ViewModelInfoCreatedByIsEmpty = android.text.TextUtils.isEmpty(viewModelInfoCreatedBy);
                        // read viewModel.info.get().torrentSize == 0
                    ViewModelInfoTorrentSizeEqual0ViewModelInfoTorrentSizeEqual00 = (viewModelInfoTorrentSize) == (0);
                    // read Integer.toString(viewModel.info.get().fileCount)
                    ViewModelInfoFileCountIntToStringFileCount = java.lang.Integer.toString(ViewModelInfoFileCount);
                        // read viewModel.info.get().creationDate == 0
                    ViewModelInfoCreationDateEqual0ViewModelInfoCreationDateEqual00 = (ViewModelInfoCreationDate) == (0);
                    // read TextUtils.isEmpty(viewModel.info.get().comment)
                    ViewModelInfoCommentEmpty = android.text.TextUtils.isEmpty(ViewModelInfoCommentJavaLangStringViewModelInfoComment);
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCreatedByIsEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCreatedByIsEmpty) {
                            // read TextUtils.isEmpty(viewModel.info.get().createdBy) ? View.GONE : View.VISIBLE
                            ViewModelInfoCreatedByEmptyViewVISIBLEViewGONE = View.GONE;
                        }
                        else {
                            // read TextUtils.isEmpty(viewModel.info.get().createdBy) ? View.GONE : View.VISIBLE
                            ViewModelInfoCreatedByEmptyViewVISIBLEViewGONE = View.VISIBLE;
                        }
                    }
                    // 0x400000 is set only when torrentSize is nonzero. The fileCount test below
                    // relies on that bit to take the place of a short-circuit OR.
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoTorrentSizeEqual0ViewModelInfoTorrentSizeEqual00) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCreationDateEqual0ViewModelInfoCreationDateEqual00) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // A creation date of 0 hides the whole date row instead of showing a formatted
                    // zero.
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCreationDateEqual0ViewModelInfoCreationDateEqual00) {
                            // read viewModel.info.get().creationDate == 0? View.GONE: View.VISIBLE
                            ViewModelInfoCreationDateEqual0ViewGONEViewVISIBLE = View.GONE;
                        }
                        else {
                            // read viewModel.info.get().creationDate == 0? View.GONE: View.VISIBLE
                            ViewModelInfoCreationDateEqual0ViewGONEViewVISIBLE = View.VISIBLE;
                        }
                    }
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCommentEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // An empty comment hides the comment section. The text is still written below,
                    // so the hidden view holds null or "".
                    if((dirtyFlags & 0x806L) != 0) {
                        if(ViewModelInfoCommentEmpty) {
                            // read TextUtils.isEmpty(viewModel.info.get().comment) ? View.GONE : View.VISIBLE
                            ViewModelInfoCommentEmptyViewVISIBLEViewGONE = View.GONE;
                        }
                        else {
                            // read TextUtils.isEmpty(viewModel.info.get().comment) ? View.GONE : View.VISIBLE
                            ViewModelInfoCommentEmptyViewVISIBLEViewGONE = View.VISIBLE;
                        }
                    }
                }
            }
        }
        // read viewModel.info.get().fileCount == 0, only needed when torrentSize != 0
        ViewModelInfoTorrentSizeOrFileCountEqual0 = (dirtyFlags & 0x400000L) != 0 && ViewModelInfoFileCount == 0;
        // A nonzero file count cannot show the size row when the size is 0, because this check
        // overrides the result of the line above.
        if ((dirtyFlags & 0x806L) != 0) {
            if (ViewModelInfoTorrentSizeEqual0ViewModelInfoTorrentSizeEqual00) {
                ViewModelInfoTorrentSizeOrFileCountEqual0 = true;
            }
            if((dirtyFlags & 0x806L) != 0) {
                if(ViewModelInfoTorrentSizeOrFileCountEqual0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read torrentSize == 0 || fileCount == 0 ? View.GONE : View.VISIBLE
            ViewModelInfoTorrentSizeEqual0ViewVISIBLEViewGONE = ViewModelInfoTorrentSizeOrFileCountEqual0 ? View.GONE : View.VISIBLE;
        }
        // All info-backed views are written together whenever info, the view model or a full
        // refresh is dirty, even if only one field differs.
        if ((dirtyFlags & 0x806L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, ViewModelInfoCommentJavaLangStringViewModelInfoComment);
            // Receives 0 when there is no date. The row is hidden in that case by the visibility
            // set below.
            in.valletor.torrent.core.utils.BindingAdapterUtils.formatDate(this.createDate, ViewModelInfoCreationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileCount, ViewModelInfoFileCountIntToStringFileCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hashSum, ViewModelInfoSha1Hash);
            this.layoutCreateDate.setVisibility(ViewModelInfoCreationDateEqual0ViewGONEViewVISIBLE);
            this.layoutSizeAndCount.setVisibility(ViewModelInfoTorrentSizeEqual0ViewVISIBLEViewGONE);
            this.layoutTorrentComment.setVisibility(ViewModelInfoCommentEmptyViewVISIBLEViewGONE);
            this.layoutTorrentCreatedInProgram.setVisibility(ViewModelInfoCreatedByEmptyViewVISIBLEViewGONE);
            // Passes no format string, unlike the free-space call below, which wraps the size in
            // the free_space resource text.
            in.valletor.torrent.core.utils.BindingAdapterUtils.formatFileSize(this.size, viewModelInfoTorrentSize, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.torrentCreatedInProgram, viewModelInfoCreatedBy);
        }
        // 0xa05 adds bit 0x200 for firstLastPiecePriority.
        if ((dirtyFlags & 0xa05L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.downloadFirstLastPieces, viewModelFirstLastPiecePriority);
        }
        // The listeners are attached only on a full refresh (0x800), which happens once from the
        // constructor and again after each invalidateAll. A pass caused by setViewModel or a
        // property change reuses them.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.downloadFirstLastPieces, (android.widget.CompoundButton.OnCheckedChangeListener)null, downloadFirstLastPiecesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ignoreFreeSpace, (android.widget.CompoundButton.OnCheckedChangeListener)null, ignoreFreeSpaceandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , nameandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sequentialDownload, (android.widget.CompoundButton.OnCheckedChangeListener)null, sequentialDownloadandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.startTorrent, (android.widget.CompoundButton.OnCheckedChangeListener)null, startTorrentandroidCheckedAttrChanged);
        }
        // 0xc05: storage free space changed. The text comes from the free_space string resource of
        // this view's Resources.
        if ((dirtyFlags & 0xc05L) != 0) {

            in.valletor.torrent.core.utils.BindingAdapterUtils.formatFileSize(this.freeSpace, freeSpaceViewModelMutableParamsStorageFreeSpace, freeSpace.getResources().getString(R.string.free_space));
        }
        // 0x825: the no-free-space error is shown or hidden with GONE, so it takes no room when
        // absent.
        if ((dirtyFlags & 0x825L) != 0) {

            this.freeSpaceError.setVisibility(viewModelShowNoFreeSpaceErrorTextViewVISIBLEViewVISIBLEViewGONE);
        }
        // 0x905 adds bit 0x100 for ignoreFreeSpace.
        if ((dirtyFlags & 0x905L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ignoreFreeSpace, viewModelIgnoreFreeSpace);
        }
        // 0x80d adds bit 0x8 for name. The value is written back into the same field whose watcher
        // copies text into params.
        if ((dirtyFlags & 0x80dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelMutableParamsName);
        }
        // 0x815 adds bit 0x10 for dirName, which is shown in savePath.
        if ((dirtyFlags & 0x815L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savePath, viewModelDirName);
        }
        // 0x845 adds bit 0x40 for sequentialDownload.
        if ((dirtyFlags & 0x845L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sequentialDownload, viewModelSequentialDownload);
        }
        // 0x885 adds bit 0x80 for startAfterAdd.
        if ((dirtyFlags & 0x885L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startTorrent, viewModelStartAfterAdd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
