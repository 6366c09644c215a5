/*
 * Binding for the info screen in its default resource configuration. It has no views of its own to
 * fill and forwards the view model and lifecycle owner to the included add_torrent_info binding.
 * mDirtyFlags uses 0x1 for a change in the child, 0x2 for a new view model and 0x4 for a full
 * invalidate. executeBindings passes the view model down only when 0x2 or 0x4 is set, then always
 * runs the child's own pending work.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

public class FragmentAddTorrentInfoBindingImpl extends FragmentAddTorrentInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two binding slots. The include sits in the root at slot 0 and places
        // add_torrent_info at index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"add_torrent_info"}, new int[] {1}, new int[] {R.layout.add_torrent_info});
        sViewsWithIds = null;
    }

    public FragmentAddTorrentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddTorrentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the included binding, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (in.valletor.torrent.databinding.AddTorrentInfoBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Registers info as a contained child, so its rebinds are tied to this binding.
        setContainedBinding(this.info);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in mask 0x6, so a full invalidate re-sends the view model. The child
                // is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child also counts as pending here.
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // 0x2 & 0x6 = 0x2, so the next pass hands this view model to the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((in.valletor.torrent.databinding.AddTorrentInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(in.valletor.torrent.databinding.AddTorrentInfoBinding Info, int fieldId) {
        // Sets 0x1, which mask 0x6 excludes. The view model is not re-sent, but executeBindingsOn
        // still lets the child rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.ui.addtorrent.AddTorrentViewModel viewModel = mViewModel;
        // Example: after setViewModel the mask is 0x2, and 0x2 & 0x6 is non-zero, so the child
        // receives the model. With only 0x1 set, the result is 0 and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.info.setViewModel(viewModel);
        }
        // Runs after the view model is set, so the child binds with the current model.
        executeBindingsOn(info);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
