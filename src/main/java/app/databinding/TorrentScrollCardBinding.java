/*
 * Binds a scroll view that wraps a card holding an included add-torrent-info layout, and forwards
 * the handler to that child's binding. As in the plain scroll binding, setViewModel only records
 * the handler and a dirty bit, and executeBindings passes the handler down before running the
 * child's pending bindings in the same pass. Invalidation and pending checks cover the child as
 * well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public class TorrentScrollCardBinding extends AbstractTorrentScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Three slots: the scroll view at 0 and the card at 1, whose include is stored in slot 2
        // as a binding object.
        includedLayout = new ViewDataBinding.IncludedLayouts(3);
        includedLayout.setIncludes(1, new String[]{"add_torrent_info"},
                new int[]{2}, new int[]{R.layout.add_torrent_info});
        viewIds = null;
    }

    /**
     * Kept privately because the base type has no card field; only its tag is touched.
     */
    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public TorrentScrollCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayout, viewIds));
    }

    private TorrentScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AddTorrentBase) bindings[2]
                , (NestedScrollView) bindings[0]
        );
        // Routes the child's rebind requests through this binding so that both bind in one pass.
        setContainedBinding(this.addTorrentInfo);
        this.scrollView.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidate, 0x2 a new handler and 0x1 a change reported for slot 0.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind refresh its views.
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
        // The child's pending work is reported here because executeBindings runs it.
        if (addTorrentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; other ids return false.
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
            // The handler reaches the child only at the next bind pass, not here.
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
            // Mask 0x6 passes the handler on, null included, after a new handler or a full
            // invalidate.
            this.addTorrentInfo.setAddTorrentHandler(viewModel);
        }
        // Runs after the handler is set, so the child binds with it.
        executeBindingsOn(addTorrentInfo);
    }

}
