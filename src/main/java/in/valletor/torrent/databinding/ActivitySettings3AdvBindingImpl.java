/*
 * Concrete binding for activity_settings3__adv. The constructor maps the view tree once into a
 * four-slot array and gives the slots to the base fields. The dirty-flag methods run the rebind
 * cycle. Because executeBindings only clears the flag, invalidateAll, requestRebind and
 * executeBindings change no view; they only keep hasPendingBindings accurate.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ActivitySettings3AdvBindingImpl extends ActivitySettings3AdvBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include is declared. The content layout's root is found by its ID like any other view
        // and is wrapped in its own binding later, in the constructor.
        sIncludes = null;
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slot 1 holds the root of the included content layout, which the constructor wraps in its
        // own binding.
        viewsWithIds.put(R.id.content, 1);
        viewsWithIds.put(R.id.app_bar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * All bits set means pending. The constructor's invalidateAll narrows this to 0x1, and the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable ID and stores nothing, so every caller sees success.
        return true;
    }

    public ActivitySettings3AdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 for the root CoordinatorLayout and 1 to 3 for the IDs in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        sIncludes, sViewsWithIds));
    }
    private ActivitySettings3AdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When no content view is found in slot 1, content gets null instead of a binding. The
        // other slots are cast straight to their view types.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , bindings[1] != null ? in.valletor.torrent.databinding.ContentSettings3AdvBinding.bind((View) bindings[1]) : null
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces whatever was pending. requestRebind schedules the pass instead
                // of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from construction or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
