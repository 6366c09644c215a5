/*
 * Builds the concrete binding for the peers country flag row. A static table gives each of four
 * view ids a slot, mapBindings walks the root view to fill a five-slot array, and the private
 * constructor hands those slots to the parent's fields. No variables are declared, so the dirty
 * flag is the only state. invalidateAll sets it, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is set, all three locking on the instance.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3AdvPeersCountryFlagBindingImpl extends Settings3AdvPeersCountryFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the container; for example, R.id.title maps to 2, so bindings[2] is
        // cast to the title TextView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.ImageView01, 4);
    }

    public Settings3AdvPeersCountryFlagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 plus the four ids placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Settings3AdvPeersCountryFlagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? SwitchWidgetBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tag on layout, which was read from slot 0.
        this.layout.setTag(null);
        // Tags root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which leads to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id and returns true without storing anything, because there is no variable
        // field to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
