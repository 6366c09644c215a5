/*
 * Wraps a layout of nine views without binding any values to them: a LinearLayout root, a
 * ProgressBar and seven text views. The root comes from slot 0 and the other eight from the ID
 * table. They go to the base constructor in a fixed order that does not follow slot numbers. No
 * observables are registered and executeBindings only clears the dirty flag, so the binding's only
 * effect is giving callers typed references to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBinding extends ProgressPanelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID maps its view to one of slots 1 to 8; slot 0 is the root.
        sViewsWithIds.put(2131362344, 1);
        sViewsWithIds.put(2131362582, 2);
        sViewsWithIds.put(2131362564, 3);
        sViewsWithIds.put(2131362610, 4);
        sViewsWithIds.put(2131362094, 5);
        sViewsWithIds.put(2131362873, 6);
        sViewsWithIds.put(2131362081, 7);
        sViewsWithIds.put(2131362847, 8);
    }

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are registered, so onFieldChange never has anything to route and
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );

        // Only the root's tag is cleared; the other eight views are found through the ID table.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit with nothing behind it: executeBindings updates no views, so this only
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
}
