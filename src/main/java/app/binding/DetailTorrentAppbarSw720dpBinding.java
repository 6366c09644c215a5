/*
 * Binds the wide-screen app bar layout to SpeedometerBaseBinding, with the same twelve views and
 * ID table as the narrower variant and no expressions. The private constructor casts the mapped
 * slots, clears the app bar's tag, stores the binding on the root and schedules a rebind. That
 * rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class DetailTorrentAppbarSw720dpBinding extends SpeedometerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource view ID to slot index, read by mapBindings to fill slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets bit 1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362829, 1);
        sViewsWithIds.put(2131362147, 2);
        sViewsWithIds.put(2131362563, 3);
        sViewsWithIds.put(2131362530, 4);
        sViewsWithIds.put(2131362719, 5);
        sViewsWithIds.put(2131362194, 6);
        sViewsWithIds.put(2131362255, 7);
        sViewsWithIds.put(2131362564, 8);
        sViewsWithIds.put(2131362554, 9);
        sViewsWithIds.put(2131362553, 10);
        sViewsWithIds.put(2131361927, 11);
    }

    public DetailTorrentAppbarSw720dpBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, cast to AppBarLayout below. The other eleven slots come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DetailTorrentAppbarSw720dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[11], (AppBarLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[4], (TextView) bindings[10], (LinearLayout) bindings[9], (ImageView) bindings[3], (PointerSpeedometer) bindings[8], (LinearLayout) bindings[5], (Toolbar) bindings[1]);
        this.appBar.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
        // With no registered observables, no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values need computing, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0L;
        }
    }
}
