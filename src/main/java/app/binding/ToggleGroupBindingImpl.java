/*
 * Fills the toggle row fields from a five-slot array built by mapBindings, with the LinearLayout
 * container as root in slot 0 and the label, toggle group and two buttons in slots 1 to 4. With no
 * observed fields, the only state is one dirty bit: set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleGroupBindingImpl extends ToggleGroupBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362824, 1);
        VIEW_IDS.put(2131362718, 2);
        VIEW_IDS.put(2131361981, 3);
        VIEW_IDS.put(2131362008, 4);
    }

    private long dirtyFlags = -1L;

    public ToggleGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ToggleGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // mapBindings located the root container by its tag; the tag is cleared now that the view
        // is held in a field.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
