/*
 * Binds a settings row made of a container, an icon, a label and an included row, and feeds them
 * to SettingsItemBaseBinding. No expressions are bound: onFieldChange never reports a change and
 * executeBindings only clears the dirty flags. The binding therefore just tracks whether a rebind
 * is pending.
 */
package app.binding;

import android.view.View;

public class SettingsItemBinding extends SettingsItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Slot 0 is the container, which has no ID entry. The IDs place the included row at 1, the
        // label at 2 and the icon at 3 of the four slots.
        viewIds.put(2131362773, 1);
        viewIds.put(2131362824, 2);
        viewIds.put(2131361808, 3);
    }
    private long dirtyFlags = -1L;
    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (bindings[1] != null) ? IncludedRowBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
