/*
 * Binds a main activity layout whose only dynamic part is an included child layout, held as
 * advancedSettings. The binding has no expressions of its own. invalidateAll, hasPendingBindings
 * and executeBindings each forward to the child, so the two are refreshed together. The
 * constructor passes the child to setContainedBinding, so the child is treated as part of this
 * binding rather than as a separate root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityBinding extends MainBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. Slot 0, the root, contains one included layout, which is placed in slot 1
        // and identified by its layout resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_settings3__adv"},
            new int[] {1},
            new int[] {2131558471});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361949, 2);
        sViewsWithIds.put(2131362829, 3);
    }

    public MainActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is used for the change callbacks of the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (BaseBackStackActivityBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        setContainedBinding(this.advancedSettings);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own flag and also invalidates the child, so a full refresh
                // reaches both.
                mDirtyFlags = 0x2L;
        }
        advancedSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the child has changes not yet applied.
        if (advancedSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedSettings((BaseBackStackActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvancedSettings(BaseBackStackActivityBinding AdvancedSettings, int fieldId) {
        // Only field id 0 marks the child as changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, and every pass simply runs the child's
        // bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(advancedSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advancedSettings
        flag 1 (0x2L): null
    flag mapping end*/
}
