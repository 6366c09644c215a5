/*
 * Binds a row made of a root linear layout and two text views. mapBindings fills three slots, and
 * the constructor passes them to the base class in that class's argument order. There are no
 * variables or observed fields. invalidateAll marks one flag and schedules a rebind, and
 * executeBindings clears that flag without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextItemBinding extends TwoTextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // Two ids fill slots 1 and 2, and the root is slot 0.
        viewIdIndexes.put(2131362823, 1);
        viewIdIndexes.put(in.valletor.torrent.R.id.labelText, 2);
    }

    public TwoTextItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, one for the root and two for the text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, bindingIncludes, viewIdIndexes));
    }
    private TwoTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to follow the base constructor's order. Swapping them
        // would switch the two text fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at all bits set so every binding counts as pending until invalidateAll() narrows it to the single
     * flag.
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
        // Nothing is bound, so the pass only ends the pending state.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
