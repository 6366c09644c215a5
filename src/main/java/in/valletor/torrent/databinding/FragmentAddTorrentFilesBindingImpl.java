/*
 * Binds the add-torrent files screen to an AddTorrentViewModel. It shows either the file list and
 * status text or a progress bar, depending on whether the torrent metadata reports any files, and
 * it writes the formatted free storage space into a text view. Changes are kept as bits in
 * mDirtyFlags: setters and observable callbacks set bits and request a rebind, then
 * executeBindings takes and clears the mask under the lock and recomputes only the view groups
 * whose bits are set. Two observables are watched, the info field in slot 0 and mutableParams in
 * slot 1, and both are registered again on every bind.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

public class FragmentAddTorrentFilesBindingImpl extends FragmentAddTorrentFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the files_size id to slot 5 of the bindings array so mapBindings can find that view
        // by its id. A null sIncludes means the layout has no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.files_size, 5);
    }

    public FragmentAddTorrentFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array. Slots 0 to 5 are the views handed to the superclass
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddTorrentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots. It matches the two cases in onFieldChange and the
        // two updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the marker tags the layout used to locate bound views, once mapBindings has found
        // them.
        this.fileList.setTag(null);
        this.freeSpace.setTag(null);
        this.initProgress.setTag(null);
        this.main.setTag(null);
        this.statusString.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, not only those whose inputs
        // later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is covered by both masks, 0x15 and 0x1e. So a full invalidate
                // recomputes the visibility group and the free-space group: 0x10 & 0x15 = 0x10 and
                // 0x10 & 0x1e = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model, so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 37: viewModel variable id
        if (37 == variableId) {
            setViewModel((AddTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) falls in both masks, so a new or null view model refreshes visibility
            // and free space alike.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result reports that a flag
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo> ViewModelInfo, int fieldId) {
        // fieldId 0 stands for a change of the whole observable, not one property of it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams ViewModelMutableParams, int fieldId) {
        // A whole-object change sets 0x2, and a storageFreeSpace change (id 30) sets 0x8. Both
        // bits fall only under mask 0x1e, so they refresh the free-space text and leave visibility
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 30: storageFreeSpace property id
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo viewModelInfoGet = null;
        in.valletor.torrent.ui.addtorrent.AddTorrentMutableParams viewModelMutableParams = null;
        androidx.databinding.ObservableField<in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo> viewModelInfo = null;
        in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
        boolean viewModelInfoFileCountEq0 = false;
        int viewModelInfoFileCountEq0ViewVISIBLEViewGONE = 0;
        long viewModelMutableParamsStorageFreeSpace = 0L;
        int viewModelInfoFileCountEq0ViewGONEViewVISIBLE = 0;

        // 0x1f covers flags 0 to 4, every input flag.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is flags 0, 2 and 4 (info, view model, full invalidate), the inputs that decide
            // visibility.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.info.get().fileCount
                    int viewModelInfoFileCount = 0;
                    // With a null view model, a null info field or a null value, fileCount stays 0
                    // and is treated as "no files", so the progress bar is shown.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.info
                        viewModelInfo = viewModel.info;
                    }
                    // Re-points slot 0 at the current info field, even when it is null, so later
                    // changes to that field come back through onFieldChange.
                    updateRegistration(0, viewModelInfo);

                    if (viewModelInfo != null) {
                        // read viewModel.info.get()
                        viewModelInfoGet = viewModelInfo.get();
                    }

                    if (viewModelInfoGet != null) {
                        viewModelInfoFileCount = viewModelInfoGet.fileCount;
                    }


                    // read viewModel.info.get().fileCount == 0
                    viewModelInfoFileCountEq0 = (viewModelInfoFileCount) == (0);
                // 0x140 (0x100 | 0x40) sets flags 6 and 8, which mark fileCount == 0. 0xa0 (0x80 |
                // 0x20) sets flags 5 and 7, which mark fileCount != 0. Both updates apply only to
                // the local copy of the mask.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelInfoFileCountEq0) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                    // read viewModel.info.get().fileCount == 0 ? View.VISIBLE : View.GONE
                    viewModelInfoFileCountEq0ViewVISIBLEViewGONE = (viewModelInfoFileCountEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.info.get().fileCount == 0 ? View.GONE : View.VISIBLE
                    viewModelInfoFileCountEq0ViewGONEViewVISIBLE = (viewModelInfoFileCountEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }

            // 0x1e is flags 1 to 4 (mutableParams, view model, storageFreeSpace, full invalidate),
            // the inputs that feed the free-space text.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.mutableParams
                        viewModelMutableParams = viewModel.mutableParams;
                    }
                    // Slot 1 tracks mutableParams, so a whole-object change and a storageFreeSpace
                    // change both reach onChangeViewModelMutableParams.
                    updateRegistration(1, viewModelMutableParams);

                    // Null params leave the free space at 0L, which is still formatted and shown.
                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.storageFreeSpace
                        viewModelMutableParamsStorageFreeSpace = viewModelMutableParams.getStorageFreeSpace();
                    }
            }
        }
        // Example: fileCount 0 gives GONE for fileList and statusString and VISIBLE for
        // initProgress. fileCount 3 gives the reverse.
        if ((dirtyFlags & 0x15L) != 0) {

            this.fileList.setVisibility(viewModelInfoFileCountEq0ViewGONEViewVISIBLE);
            this.initProgress.setVisibility(viewModelInfoFileCountEq0ViewVISIBLEViewGONE);
            this.statusString.setVisibility(viewModelInfoFileCountEq0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the raw byte count together with the free_space string resource, which
            // formatFileSize uses to render the text.
            in.valletor.torrent.core.utils.BindingAdapterUtils.formatFileSize(this.freeSpace, viewModelMutableParamsStorageFreeSpace, this.freeSpace.getResources().getString(R.string.free_space));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel.mutableParams
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.mutableParams.storageFreeSpace
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): viewModel.info.get().fileCount != 0
        flag 6 (0x40L), flag 8 (0x100L): viewModel.info.get().fileCount == 0
    flag mapping end*/
}
