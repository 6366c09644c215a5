/*
 * Maps a five-slot toggle layout into SettingsToggleBinding, tags the root and calls
 * invalidateAll. It observes no fields and keeps no variables, so its one dirty bit only records
 * that a pass is due, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class SettingsToggleBindingImpl extends SettingsToggleBinding {
    /**
     * No slot hosts an included layout tracked as a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 are found by id; slot 0 is the root LinearLayout.
        sViewsWithIds.put(2131362823, 1);
        sViewsWithIds.put(2131362717, 2);
        sViewsWithIds.put(2131361981, 3);
        sViewsWithIds.put(2131362008, 4);
    }

    public SettingsToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private SettingsToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, slot 2 the toggle group, and slots 3 and 4 its buttons in
        // aPdradium, aPd2d order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (LinearLayout) bindings[0], (MaterialButtonToggleGroup) bindings[2], (TextView) bindings[1]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including the initial -1, mean a pass is pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change returns false.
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
