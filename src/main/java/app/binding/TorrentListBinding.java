/*
 * Binds a list screen whose CoordinatorLayout root holds a RelativeLayout, a nested torrent info
 * section, a recycler view, a FrameLayout, a LinearLayout and a TextView, and passes them to
 * TorrentListBaseBinding. No expressions are bound, so after construction the dirty flags only say
 * that an invalidation is waiting, and executeBindings clears them.
 */
package app.binding;

import android.view.View;

public class TorrentListBinding extends TorrentListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no ID entry. The coordinator and the RelativeLayout in those slots
        // are the views whose tags the constructor clears.
        viewIds.put(2131362740, 2);
        viewIds.put(2131361912, 3);
        viewIds.put(2131362841, 4);
        viewIds.put(2131362222, 5);
        viewIds.put(2131362842, 6);
    }
    // views
    private final android.widget.RelativeLayout root;
    private long dirtyFlags = -1L;
    public TorrentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private TorrentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (bindings[2] != null) ? TorrentInfoBinding2.bind((View) bindings[2]) : null
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[1];
        this.root.setTag(null);
        // This root is the constructor's View parameter, which shadows the RelativeLayout field of
        // the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
