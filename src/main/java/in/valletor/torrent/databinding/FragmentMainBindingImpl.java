/*
 * Implements the binding for the main fragment layout, extending FragmentMainBinding. mapBindings
 * fills an eight-slot array, and the private constructor passes typed views and two nested
 * bindings to the superclass while keeping one inner LinearLayout for itself. The status and
 * native-ads views are wrapped by FragmentMainStatusBinding.bind and
 * CasNativeAdsLayoutBinding.bind, or passed as null when mapBindings found no such view. The dirty
 * flag, guarded by this object's monitor, is set by invalidateAll and cleared by executeBindings,
 * which updates no views.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * This is slot 1, found by tag rather than by id; it is private and is not passed to the
     * superclass.
     */
    @NonNull
    private final LinearLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the roots of the status and native-ads sections. Slot 1 is missing
        // here, so that view is located by its tag.
        sViewsWithIds.put(in.valletor.torrent.R.id.status, 2);
        sViewsWithIds.put(in.valletor.torrent.R.id.cas_native_ads_layout, 3);
        sViewsWithIds.put(in.valletor.torrent.R.id.ad_view_container, 4);
        sViewsWithIds.put(in.valletor.torrent.R.id.torrent_list, 5);
        sViewsWithIds.put(in.valletor.torrent.R.id.empty_view_torrent_list, 6);
        sViewsWithIds.put(in.valletor.torrent.R.id.torrent_list_blocker, 7);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0, the tagged slot 1 and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ternaries give the superclass a null nested binding for a status or ads view
        // that mapBindings did not find, rather than calling bind on null.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (bindings[3] != null) ? in.valletor.torrent.databinding.CasNativeAdsLayoutBinding.bind((android.view.View) bindings[3]) : null
                , (android.widget.TextView) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (bindings[2] != null) ? in.valletor.torrent.databinding.FragmentMainStatusBinding.bind((android.view.View) bindings[2]) : null
                , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
        );
        // Clears the tags on the root and on slot 1, the two views that were found by tag.
        this.mainCoordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings.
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
        // No local fields were registered in the constructor, so there is no id to handle and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are updated; clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
