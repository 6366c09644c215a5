/*
 * Works exactly like SpeedometerPanelBinding. mapBindings walks the inflated tree into twelve
 * slots, with the AppBarLayout root at slot 0 and eleven id-mapped views after it, and the private
 * constructor casts them into the shared base fields. No fields are observed, so dirty tracking
 * reduces to one bit meaning a full rebind is pending, which executeBindings clears without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpeedometerPanelLandBinding extends SpeedometerPanelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        // Identical to the table in SpeedometerPanelBinding, so a given view lands in the same
        // slot and base field in both.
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

    private long dirtyFlags = -1L;

    public SpeedometerPanelLandBinding(final DataBindingComponent bindingComponent, final View root) {
        // The slot count of 12 must stay one above the highest index in VIEW_IDS, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private SpeedometerPanelLandBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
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
        // This is the last step, so the first frame performs a pass, and hasPendingBindings
        // reports true until that pass runs.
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
        // The library calls this for observed fields; with zero registered there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
