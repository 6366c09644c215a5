/*
 * Binds a scroll view whose single child is an included add-torrent-info layout, and forwards the
 * handler to that child's binding. setViewModel records the handler and sets a dirty bit;
 * executeBindings passes the handler down when needed and then runs the child's pending bindings
 * in the same pass. invalidateAll and hasPendingBindings also cover the child, so the two behave
 * as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public class TorrentScrollBinding extends AbstractTorrentScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There is room for two bindings: the scroll view at index 0 sets include slot 1 to the
        // add_torrent_info layout, so mapBindings stores the child's binding object there.
        includedLayout = new ViewDataBinding.IncludedLayouts(2);
        includedLayout.setIncludes(0, new String[]{"add_torrent_info"},
                new int[]{1}, new int[]{R.layout.add_torrent_info});
        viewIds = null;
    }

    private long mDirtyFlags = -1L;

    public TorrentScrollBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayout, viewIds));
    }

    private TorrentScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the nested binding rather than a view, hence the cast to AddTorrentBase.
        super(bindingComponent, root, 1
                , (AddTorrentBase) bindings[1]
                , (NestedScrollView) bindings[0]
        );
        // Makes the child send its rebind requests through this binding, so both are bound in one
        // pass.
        setContainedBinding(this.addTorrentInfo);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is a full invalidate, 0x2 marks a new handler and 0x1 a change reported for
            // slot 0.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes its views.
        addTorrentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because it runs inside
        // executeBindings.
        if (addTorrentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((AddTorrentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddTorrentHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAddTorrentBaseChanged((AddTorrentBase) object, fieldId);
        }
        return false;
    }

    private boolean onAddTorrentBaseChanged(AddTorrentBase AddTorrentBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTorrentHandler viewModel = this.mViewModel;
        // Passes the view model on to the included info layout
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 matches a new handler or a full invalidate, and the handler is passed even
            // when it is null.
            this.addTorrentInfo.setAddTorrentHandler(viewModel);
        }
        // Runs the child's bindings after the handler is set, so the child binds with the current
        // handler.
        executeBindingsOn(addTorrentInfo);
    }

}
