/*
 * Binds a list row of three text views to SummaryBaseBinding without expressions. The constructor
 * maps a 4-slot view array, passes slots 1 to 3 to the base class and keeps the root LinearLayout
 * itself. It then schedules one rebind, whose executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLogListBinding extends SummaryBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The root from slot 0, which the base class does not receive.
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131362776, 1);
        sViewsWithIds.put(2131362449, 2);
        sViewsWithIds.put(2131362822, 3);
    }

    public ItemLogListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 come from the three IDs in sViewsWithIds, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 so hasPendingBindings reports true until the first rebind runs.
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
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
