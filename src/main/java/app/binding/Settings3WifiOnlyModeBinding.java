/*
 * Binds a settings row to SettingsDividerBinding without expressions. The public constructor maps
 * five views. The private one casts them in the base constructor's order (image, container, title,
 * included row, subtitle) and wraps slot 1 with IncludedRowBinding.bind when it is present. It
 * then schedules one rebind, whose executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Settings3WifiOnlyModeBinding extends SettingsDividerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362773, 1);
        sViewsWithIds.put(2131362824, 2);
        sViewsWithIds.put(2131362768, 3);
        sViewsWithIds.put(2131361808, 4);
    }

    public Settings3WifiOnlyModeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout, and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Settings3WifiOnlyModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing included view yields a null includedBinding rather than an exception from
        // IncludedRowBinding.bind.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3], bindings[1] != null ? IncludedRowBinding.bind((View) bindings[1]) : null, (TextView) bindings[2]);
        this.containerLayout.setTag(null);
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
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
