/*
 * Binds a coordinator layout that holds a swipe-refresh container, a recycler, a text view and a
 * floating action button. The constructor has mapBindings fill a five-slot array and passes the
 * typed slots to the base class. The binding has no variables or observables. Its one dirty bit
 * drives a single write in executeBindings, which gives the recycler a bottom padding so its last
 * items can be scrolled clear of other content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public class FabRecyclerBinding extends RefreshBindingBase  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Only slots 2 to 4 are found by view id. Slots 0 and 1, the root and the recycler, are filled
     * from the layout's binding tags.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(in.valletor.torrent.R.id.swipeRefresh, 2);
        viewIdIndexes.put(2131362218, 3);
        viewIdIndexes.put(2131361915, 4);
    }

    public FabRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots cover the root, the recycler and the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingIncludes, viewIdIndexes));
    }
    private FabRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange never needs to act.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[3]
            , (EmptyRecyclerView) bindings[1]
            , (ThemedSwipeRefreshLayout) bindings[2]
            );
        this.coordinator.setTag(null);
        // Clears the layout tag on the recycler because it is the only non-root view written to in
        // executeBindings().
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set until invalidateAll narrows them to 0x1, which is the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;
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
            // Check if there is dirty bindings.
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, then read outside it, so a concurrent invalidateAll() is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The padding is applied only when a full invalidation is pending, which includes the
        // first pass after construction.
        if ((dirtyFlags & 0x1L) != 0) {
            // Bottom padding is the sum of two dimension resources in pixels. For example, 56 px
            // plus 16 px gives 72 px.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView,
                this.recyclerView.getResources().getDimension(2131165362)
                + this.recyclerView.getResources().getDimension(2131165361));
        }
    }
}
