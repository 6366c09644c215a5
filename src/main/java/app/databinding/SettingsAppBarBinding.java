/*
 * Binds a collapsing app-bar screen whose root coordinator holds the app bar, collapsing toolbar,
 * toolbar, floating action button and an included settings layout. mapBindings fills six slots,
 * and the include is wrapped as a SettingsMainBinding and registered as a contained child in the
 * constructor. The binding has no expressions of its own. Its dirty flags record only a full
 * invalidation or a change in the include, and invalidate, pending checks and execute passes are
 * all forwarded to the settings binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SettingsAppBarBinding extends AppBarBase  {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray viewIdIndexes;
    static {
        // Six slots match the array size passed to mapBindings. The include is declared under the
        // root, slot 0.
        bindingIncludes =
                new ViewDataBinding.IncludedLayouts(6);
        // The included settings layout goes in slot 1, which the constructor casts to
        // SettingsMainBinding.
        bindingIncludes.setIncludes(0, new String[]{"content_settings3"},
                new int[]{1}, new int[]{in.valletor.torrent.R.layout.content_settings3});
        // The app bar, collapsing toolbar, toolbar and fab fill slots 2 to 5 by view id.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(in.valletor.torrent.R.id.appBar, 2);
        viewIdIndexes.put(in.valletor.torrent.R.id.collapsingToolbar, 3);
        viewIdIndexes.put(in.valletor.torrent.R.id.toolbar, 4);
        viewIdIndexes.put(in.valletor.torrent.R.id.fab, 5);
    }

    public SettingsAppBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, bindingIncludes, viewIdIndexes));
    }
    private SettingsAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed field used for the settings include.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (SettingsMainBinding) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (MaterialToolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            );
        // Makes the settings binding local field 0, so its changes reach onFieldChange and its
        // rebinds follow this one.
        setContainedBinding(this.settingsBinding);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a change in the include and bit 0x2 a full invalidation. The field starts with
     * every bit set until invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Forwarded so the included settings views are also marked for a rebind.
        settingsBinding.invalidateAll();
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
        // The child's pending work keeps the parent pending, so a rebind pass still reaches the
        // include.
        if (settingsBinding.hasPendingBindings()) {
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
        // Local field 0 is the only registered field, and any other id is ignored.
        switch (localFieldId) {
        case 0 :
            return onContentSettingsChanged((SettingsMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true to request a rebind. Any other id returns
     * false.
     */
    private boolean onContentSettingsChanged(SettingsMainBinding ContentSettings, int fieldId) {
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
            // Every bit is cleared because this binding writes no views itself.
            dirtyFlags = 0L;
        }
        // Runs the settings binding's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(settingsBinding);
    }
}
