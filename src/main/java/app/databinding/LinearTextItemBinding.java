/*
 * Binds a row made of a root linear layout and one label. mapBindings fills a two-slot array, with
 * the root in slot 0 and the label, found by view id, in slot 1. The constructor hands both slots
 * to the base class and triggers a first invalidation. With no variables or observed fields, every
 * later call only sets or clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Single-label row binding with no expressions; invalidateAll() and executeBindings() only manage the pending flag.
 */
public class LinearTextItemBinding extends LinearTextBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * A single id maps to slot 1. The root is always slot 0.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(2131362823, 1);
    }

    public LinearTextItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, one for the root and one for the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, viewIdIndexes));
    }
    private LinearTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the root's layout tag once the slots have been resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set at start marks the binding pending until invalidateAll() narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if there is dirty bindings.
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
