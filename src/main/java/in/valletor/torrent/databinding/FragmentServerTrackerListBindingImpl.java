/*
 * Concrete binding for fragment_server_tracker_list that locates its views once through
 * mapBindings and applies one fixed binding: the recycler view's bottom padding, taken from the
 * bottom_space dimension. A dirty-flag word tracks pending work. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings takes and clears the flags under the object's lock,
 * applying the padding only when bit 0 was set. The layout declares no variables or observed
 * fields.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class FragmentServerTrackerListBindingImpl extends FragmentServerTrackerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent: the root and the
        // recycler view are found through their tags, which is why the constructor clears both
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_buttons_layout, 2);
        sViewsWithIds.put(R.id.update_list, 3);
        sViewsWithIds.put(R.id.copy_list, 4);
        sViewsWithIds.put(R.id.default_tracker_autoUpdate_switch, 5);
        sViewsWithIds.put(R.id.last_update_time, 6);
        sViewsWithIds.put(R.id.empty_view_tracker_list, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public FragmentServerTrackerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8, matching the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentServerTrackerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Slot 0 is the root LinearLayout. It is kept here because the base class has no field for
        // it.
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapping read, so the views carry no binding markers once resolved.
        this.boundLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty so the padding is applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag this binding uses.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll arriving after this point
            // schedules a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // getDimension returns pixels for the current display, so the padding follows the
                // device's density.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.bottom_space));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
