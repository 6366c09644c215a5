/*
 * Binds a five-view item layout for AbstractItemBinding with no observed fields and no variables,
 * so its work is mapping views in the constructor and keeping one dirty bit, which executeBindings
 * only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsAdvBindingImpl extends AbstractItemBinding {
    /**
     * No slot hosts an included layout tracked as a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 are found by id; slot 0 is the root.
        sViewsWithIds.put(2131362772, 1);
        sViewsWithIds.put(2131362823, 2);
        sViewsWithIds.put(2131362767, 3);
        sViewsWithIds.put(2131361808, 4);
    }

    public SettingsAdvBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private SettingsAdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound directly with HeaderBinding.bind rather than registered as a contained
        // binding, and stays null when that view is absent.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3], bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[2]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and marks a full invalidation.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly while the flags are nonzero, including the initial -1.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
