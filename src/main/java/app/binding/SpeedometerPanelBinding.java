/*
 * Binds a speedometer panel layout. mapBindings fills twelve slots: slot 0 is the app bar root and
 * slots 1 to 11 are the views whose ids VIEW_IDS lists. The private constructor casts them into
 * the base class fields, including a pointer speedometer view from an external library. Nothing is
 * observed, so the binding only tracks whether a full rebind was requested; executeBindings clears
 * that flag and writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpeedometerPanelBinding extends SpeedometerPanelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        // This is the same id-to-slot table as in the other two speedometer panel bindings, so all
        // three hand the base class the same views in the same slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362829, 1);
        VIEW_IDS.put(2131362147, 2);
        VIEW_IDS.put(2131362563, 3);
        VIEW_IDS.put(2131362530, 4);
        VIEW_IDS.put(2131362719, 5);
        VIEW_IDS.put(2131362194, 6);
        VIEW_IDS.put(2131362255, 7);
        VIEW_IDS.put(2131362564, 8);
        VIEW_IDS.put(2131362554, 9);
        VIEW_IDS.put(2131362553, 10);
        VIEW_IDS.put(2131361927, 11);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public SpeedometerPanelBinding(final DataBindingComponent bindingComponent, final View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private SpeedometerPanelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts go in the base constructor's parameter order: slot 11 comes first as the
        // button, and slot 0, the root, comes second.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.appbar.AppBarLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.button.setTag(null);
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
