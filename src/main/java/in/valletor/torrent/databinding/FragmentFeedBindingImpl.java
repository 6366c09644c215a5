/*
 * Implements the fragment_feed binding. The constructor collects the layout's views into a
 * five-slot array through mapBindings, passes them to FragmentFeedBinding, and marks the binding
 * dirty. One dirty bit, guarded by this object's monitor, is set by invalidateAll and consumed by
 * executeBindings, whose only work is to pad the bottom of the feed list. No observable fields are
 * tracked.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so hasPendingBindings already reports true before invalidateAll
     * runs; the constructor then narrows the flags to bit 0x1, the only bit any method tests.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot 1
        // (the feed list) are absent, so those two views are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.valletor.torrent.R.id.swipe_container, 2);
        sViewsWithIds.put(in.valletor.torrent.R.id.empty_view_feeds, 3);
        sViewsWithIds.put(in.valletor.torrent.R.id.add_channel, 4);
    }

    public FragmentFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[1]
                , (in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout) bindings[2]
        );
        // Clears the tags on the two views that were found by tag, the ones missing from
        // sViewsWithIds.
        this.coordinatorLayout.setTag(null);
        this.feedList.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, which applies the list
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so the flag is never read
        // half-updated.
        synchronized(this) {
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
        // The constructor registers zero local fields, so no field id can arrive here, and the
        // method reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock. An invalidateAll that runs concurrently
        // either lands before this read or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, if fab_size resolves to 56 px and fab_margin to 16 px, the list gets 72 px
        // of bottom padding; getDimension already returns pixels, so no conversion happens here.
        if ((dirtyFlags & 0x1L) != 0) {
            // keep the last list items clear of the floating action button
            float fabSize = feedList.getResources().getDimension(R.dimen.fab_size);
            ViewBindingAdapter.setPaddingBottom(feedList,
                    feedList.getResources().getDimension(R.dimen.fab_margin) + fabSize);
        }
    }
}
