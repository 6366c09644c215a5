/*
 * Binds a settings row to ImageHeaderBinding without expressions. A 5-slot view array yields the
 * root LinearLayout, an image, two text views and an included row, which IncludedRowBinding.bind
 * wraps only when its slot is present. The constructor then clears the container's tag, stores the
 * binding on the root and schedules a rebind that only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Settings3VpnOnlyModeBinding extends ImageHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362773, 1);
        sViewsWithIds.put(2131362824, 2);
        sViewsWithIds.put(2131362768, 3);
        sViewsWithIds.put(2131361808, 4);
    }

    public Settings3VpnOnlyModeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 to 4 come from the four IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Settings3VpnOnlyModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 gives a null included binding instead of the NullPointerException that
        // IncludedRowBinding.bind throws.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3], bindings[1] != null ? IncludedRowBinding.bind((View) bindings[1]) : null, (TextView) bindings[2]);
        this.container.setTag(null);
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
        // No registered observables, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
