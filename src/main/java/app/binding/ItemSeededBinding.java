/*
 * Binds a seeded item row to MetaBaseBinding without expressions. A 6-slot view array supplies the
 * root LinearLayout in slot 0 and five text views from the ID table. The constructor clears the
 * root's tag, stores the binding on it and schedules one rebind. executeBindings only resets the
 * dirty flag, which ends hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSeededBinding extends MetaBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362345, 1);
        sViewsWithIds.put(2131362565, 2);
        sViewsWithIds.put(2131362874, 3);
        sViewsWithIds.put(2131362082, 4);
        sViewsWithIds.put(2131362848, 5);
    }

    public ItemSeededBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 5 are filled from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSeededBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
