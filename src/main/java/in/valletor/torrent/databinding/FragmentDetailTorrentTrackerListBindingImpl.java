/*
 * Concrete binding for its layout that only looks views up. The constructor maps nine IDs plus the
 * root into ten slots and hands them to the base, and invalidateAll starts the flag cycle. No flag
 * step or variable call changes a view.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

/**
 * This layout has no variables, so binding only clears the dirty flags.
 */
public class FragmentDetailTorrentTrackerListBindingImpl extends FragmentDetailTorrentTrackerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets a fixed slot from 1 to 9, and slot 0 is kept for the root. These numbers
        // must match the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlp_layout, 1);
        sViewsWithIds.put(R.id.dht, 2);
        sViewsWithIds.put(R.id.dht_status, 3);
        sViewsWithIds.put(R.id.lsd, 4);
        sViewsWithIds.put(R.id.lsd_status, 5);
        sViewsWithIds.put(R.id.pex, 6);
        sViewsWithIds.put(R.id.pex_status, 7);
        sViewsWithIds.put(R.id.tracker_list, 8);
        sViewsWithIds.put(R.id.empty_view_tracker_list, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDetailTorrentTrackerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine mapped IDs; the highest index is 9, for
        // empty_view_tracker_list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentTrackerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. dht from slot 2
        // comes before dlp_layout from slot 1, and empty_view_tracker_list from slot 9 comes
        // before lsd from slot 4. A new view therefore needs both its slot and its argument
        // position matched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field and tag is set, so the first scheduled pass
        // sees a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-bits initial value becomes 0x1. Either way hasPendingBindings stays true
                // until the pass.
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
            // Success is reported for every ID while the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
