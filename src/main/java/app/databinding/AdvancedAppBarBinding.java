/*
 * Binds an app-bar layout whose root coordinator holds one included content layout, plus an app
 * bar and a toolbar. The constructor has mapBindings fill a four-slot array from the view tree,
 * then passes the typed slots to the base class and registers the included binding as a contained
 * child. It has no variables or expressions of its own. Its dirty flags only track whether it or
 * the included content needs rebinding, and every invalidate, pending check and execute pass is
 * forwarded to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class AdvancedAppBarBinding extends AppBarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray viewIdIndexes;
    static {
        // Four slots match the array size passed to mapBindings. The include is declared under the
        // root view, slot 0.
        bindingIncludes =
                new ViewDataBinding.IncludedLayouts(4);
        // The included layout is placed in slot 1 and is later cast to AbstractScreenBinding.
        bindingIncludes.setIncludes(0, new String[]{"content_settings3__adv"},
                new int[]{1}, new int[]{in.valletor.torrent.R.layout.content_settings3__adv});
        // Maps the app bar and toolbar ids to slots 2 and 3. The root coordinator is always slot
        // 0.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(in.valletor.torrent.R.id.appBar, 2);
        viewIdIndexes.put(in.valletor.torrent.R.id.toolbar, 3);
    }

    public AdvancedAppBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, bindingIncludes, viewIdIndexes));
    }
    private AdvancedAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observed field, which is the included binding
        // registered below.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (AbstractScreenBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (MaterialToolbar) bindings[3]
            );
        // Registers the include as local field 0, so its changes arrive in onFieldChange and it is
        // rebound along with this binding.
        setContainedBinding(this.contentInclude);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the included content changed and bit 0x2 means a full invalidation. The field
     * starts with every bit set, so the binding is pending until invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the parent would not refresh the included views unless the call is
        // forwarded here.
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if there is dirty bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include has pending work, so the parent reports pending too and a rebind pass still
        // reaches the child.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onContentSettingsChanged((AbstractScreenBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind. Any other id is
     * ignored.
     */
    private boolean onContentSettingsChanged(AbstractScreenBinding ContentSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the include's pending bindings in the same pass instead of waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(contentInclude);
    }
}
