/*
 * Binds a row layout with a root linear layout, an icon, a title and an optional nested header.
 * mapBindings fills four slots, and the constructor casts them in the base-class order. The header
 * slot is wrapped as its own binding object. There are no variables or expressions, so the dirty
 * flag only records that a rebind was requested, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageRowBinding extends ImageRowBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // These three ids fill slots 1 to 3. The root layout takes slot 0.
        viewIdIndexes.put(2131362772, 1);
        viewIdIndexes.put(2131362823, 2);
        viewIdIndexes.put(2131361808, 3);
    }

    public ImageRowBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots match the root and the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, bindingIncludes, viewIdIndexes));
    }
    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Builds the header's nested binding from slot 1 with HeaderBinding.bind. When the slot is
        // empty itemBinding is null, so callers must check it before use.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
                    , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            );
        // Clears the root's layout tag once the slots have been resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set until invalidateAll() narrows it to the single rebind flag.
     */
    private long dirtyFlags = -1L;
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
        return false;
    }

    /**
     * Nothing is bound, so clearing the flags is enough to end the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
