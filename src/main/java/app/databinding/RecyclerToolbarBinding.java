/*
 * Binds a list screen whose root coordinator holds an app bar with a toolbar, a swipe-refresh
 * container, a recycler and an empty-state text. mapBindings fills six slots, and the constructor
 * passes them to the base class in that class's argument order. With no variables or observed
 * fields, the dirty flag only marks a requested rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;

public class RecyclerToolbarBinding extends RecyclerToolbarBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps the five ids to slots 1 to 5, leaving slot 0 for the root coordinator.
     */
    private static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(in.valletor.torrent.R.id.appBar, 1);
        viewIdIndexes.put(in.valletor.torrent.R.id.toolbar, 2);
        viewIdIndexes.put(in.valletor.torrent.R.id.swipeRefresh, 3);
        viewIdIndexes.put(in.valletor.torrent.R.id.recyclerView, 4);
        viewIdIndexes.put(in.valletor.torrent.R.id.emptyText, 5);
    }

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots match the root and the five id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, bindingIncludes, viewIdIndexes));
    }
    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, so slot 0 comes second and slot 5 third.
        // Changing either order would pass views to the wrong fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[5]
            , (EmptyRecyclerView) bindings[4]
            , (ThemedSwipeRefreshLayout) bindings[3]
            , (Toolbar) bindings[2]
            );
        // Clears the root's layout tag once the slots have been resolved.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * sets it to 0x1.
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
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
