/*
 * Wraps a layout of a LinearLayout root and five text views without binding any values to them.
 * The root comes from slot 0 and the others from the ID table, and all six go to
 * SummaryLayoutBinding's constructor as typed fields. No observables are registered and
 * executeBindings only clears the dirty flag, so the binding serves as typed access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding extends SummaryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each ID to one of slots 1 to 5. The constructor passes slots 4, 1, 2, 5 and 3 as
        // titleText, subtitleText, valueText, labelText and hintText.
        sViewsWithIds.put(2131362344, 1);
        sViewsWithIds.put(2131362564, 2);
        sViewsWithIds.put(2131362873, 3);
        sViewsWithIds.put(2131362081, 4);
        sViewsWithIds.put(2131362847, 5);
    }

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );

        // Only the root's tag is cleared; the text views come through the ID table.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit with nothing to update; it only keeps hasPendingBindings true until the
            // next pass.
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
