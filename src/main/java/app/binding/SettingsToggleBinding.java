/*
 * Binds a toggle row of container, icon, title, subtitle and included row for
 * SettingsToggleBaseBinding. It has no bound expressions, so its dirty flags only record that an
 * invalidation is waiting, and executeBindings just clears them.
 */
package app.binding;

import android.view.View;

public class SettingsToggleBinding extends SettingsToggleBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Slot 0, the container, has no ID entry. Within the five-slot array, the IDs place the
        // included row at 1, the subtitle at 2, the title at 3 and the icon at 4.
        viewIds.put(2131362773, 1);
        viewIds.put(2131362824, 2);
        viewIds.put(2131362768, 3);
        viewIds.put(2131361808, 4);
    }
    private long dirtyFlags = -1L;
    public SettingsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private SettingsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (bindings[1] != null) ? IncludedRowBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            );
        // The container's tag is cleared once the view is held, and setRootTag then ties this
        // binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false, so field changes never mark anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
