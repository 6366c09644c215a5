/*
 * Shows the torrent's file list once its metadata reports files and a loading indicator while the
 * count is zero, and pads the list's bottom edge. setViewModel and changes to the observed info
 * object set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, walks viewModel.info to metaInfo to fileCount, moves its observer onto the
 * current info object and applies both visibilities; the padding is applied only on a full
 * invalidation.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;
import in.valletor.torrent.ui.detailtorrent.TorrentDetailsInfo;

public class FragmentDetailTorrentFilesBindingImpl extends FragmentDetailTorrentFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; files_size is the only ID-mapped view, in slot 3, while slots 0 to 2 are
        // found by binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.files_size, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentDetailTorrentFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings points at viewModel.info.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (ContentLoadingProgressBar) bindings[1]
            );
        this.fileList.setTag(null);
        this.initProgress.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone; it lies inside the 0xf mask, so a full refresh recomputes the
                // visibilities and also applies the padding.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id setViewModel announces through notifyPropertyChanged; any other id returns
        // false.
        if (37 == variableId) {
            setViewModel((DetailTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailTorrentViewModel ViewModel) {
        // The field is written before flag 1 is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the viewModel property, then schedules executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((TorrentDetailsInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(TorrentDetailsInfo ViewModelInfo, int fieldId) {
        // Field id 0 means the whole info object changed and sets flag 0; field 16 sets flag 2;
        // any other property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving while views update marks
        // a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailTorrentViewModel viewModel = mViewModel;
        TorrentDetailsInfo viewModelInfo = null;
        TorrentMetaInfo viewModelInfoMetaInfo = null;
        int viewModelInfoMetaInfoFileCount = 0;
        boolean viewModelInfoMetaInfoFileCount0 = false;
        int fileListVisibility = 0;
        int initProgressVisibility = 0;

        // Any of flags 0 to 3 recomputes the whole chain from the current model.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Moves the slot-0 observer onto the current info object, or drops it when info is
                // null, so later changes to info reach onFieldChange.
                updateRegistration(0, viewModelInfo);


                // Each step tolerates null: a missing model, info or metaInfo leaves fileCount at
                // 0, which is treated the same as no files yet.
                if (viewModelInfo != null) {
                    // read viewModel.info.metaInfo
                    viewModelInfoMetaInfo = viewModelInfo.getMetaInfo();
                }


                if (viewModelInfoMetaInfo != null) {
                    // read viewModel.info.metaInfo.fileCount
                    viewModelInfoMetaInfoFileCount = viewModelInfoMetaInfo.fileCount;
                }


                // read viewModel.info.metaInfo.fileCount == 0
                viewModelInfoMetaInfoFileCount0 = viewModelInfoMetaInfoFileCount == 0;
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelInfoMetaInfoFileCount0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.info.metaInfo.fileCount == 0 ? View.GONE : View.VISIBLE
                fileListVisibility = ((viewModelInfoMetaInfoFileCount0) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.info.metaInfo.fileCount == 0 ? View.VISIBLE : View.GONE
                initProgressVisibility = ((viewModelInfoMetaInfoFileCount0) ? (View.VISIBLE) : (View.GONE));
        }

        // For example, fileCount 3 gives a visible list and a gone progress bar, while fileCount 0
        // or a null model gives the reverse.
        if ((dirtyFlags & 0xfL) != 0) {
            this.fileList.setVisibility(fileListVisibility);
            this.initProgress.setVisibility(initProgressVisibility);
        }
        // Only the full-refresh flag applies padding, so it is set once rather than on every data
        // change. The value is fab_margin plus fab_size in pixels; with 16 and 56 it would be 72.
        if ((dirtyFlags & 0x8L) != 0) {
            // leave room below the list for the floating action button
            float fabSize = this.fileList.getResources().getDimension(R.dimen.fab_size);
            ViewBindingAdapter.setPaddingBottom(this.fileList,
                    this.fileList.getResources().getDimension(R.dimen.fab_margin) + fabSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.info property 16
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.info.metaInfo.fileCount == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.info.metaInfo.fileCount == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.info.metaInfo.fileCount == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.info.metaInfo.fileCount == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
