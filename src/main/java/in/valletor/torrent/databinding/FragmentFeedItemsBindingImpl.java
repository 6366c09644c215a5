/*
 * Implements the fragment_feed_items binding. mapBindings fills a six-slot array, with slot 0
 * holding the root and slots 1 to 5 holding views found by id, and the private constructor passes
 * them to FragmentFeedItemsBinding. A dirty flag guarded by this object's monitor is set by
 * invalidateAll and cleared by executeBindings. Nothing else is bound, so a rebind only clears the
 * pending state.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFeedItemsBindingImpl extends FragmentFeedItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is looked up by id here, so only the root needs a tag.
        sViewsWithIds.put(in.valletor.torrent.R.id.app_bar, 1);
        sViewsWithIds.put(in.valletor.torrent.R.id.toolbar, 2);
        sViewsWithIds.put(in.valletor.torrent.R.id.swipe_container, 3);
        sViewsWithIds.put(in.valletor.torrent.R.id.feed_items_list, 4);
        sViewsWithIds.put(in.valletor.torrent.R.id.empty_view_feed_items, 5);
    }

    public FragmentFeedItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFeedItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[4]
                , (in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // The root was found by tag, so it is the only view whose tag is cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A later invalidateAll sets the same bit, so several calls made before a rebind
                // collapse into one pending pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field id can arrive, so this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are updated here; clearing the flags is enough to make hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
