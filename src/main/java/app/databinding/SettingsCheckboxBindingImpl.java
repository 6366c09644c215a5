/*
 * Maps a nine-slot layout into SettingsCheckboxBinding and applies one fixed bottom padding to the
 * path list. Construction maps the views, tags the root and calls invalidateAll, which sets the
 * single dirty bit. executeBindings then copies and clears the flags under the lock and, when bit
 * 1 was set, pads recyclerPaths from a dimension resource. No fields are observed and no variables
 * are stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class SettingsCheckboxBindingImpl extends SettingsCheckboxBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Slot 0, the outer LinearLayout, which has no public field.
     */
    private final LinearLayout mboundView0;

    static {
        // Slots 2 to 8 are looked up by id; slot 1, recyclerPaths, is found through its binding
        // tag instead.
        sViewsWithIds.put(2131362835, 2);
        sViewsWithIds.put(2131362875, 3);
        sViewsWithIds.put(2131362107, 4);
        sViewsWithIds.put(2131362144, 5);
        sViewsWithIds.put(2131362352, 6);
        sViewsWithIds.put(2131362222, 7);
        sViewsWithIds.put(2131362592, 8);
    }

    public SettingsCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    private SettingsCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and onFieldChange returns false for every id.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialCheckBox) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (ProgressBar) bindings[8], (EmptyRecyclerView) bindings[1], (ConstraintLayout) bindings[2], (MaterialButton) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // recyclerPaths carries a binding, so its mapping tag is cleared like the root's.
        this.recyclerPaths.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then clearing inside the lock means a flag set after this point leads to a
            // later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes from invalidateAll or the initial -1, so the padding is applied on the first
        // bind and after each full invalidation.
        if ((dirtyFlags & 1) != 0) {
            // getDimension returns pixels as a float; the adapter turns it into whole pixels and
            // leaves the other three paddings unchanged.
            ViewBindingAdapter.setPaddingBottom(this.recyclerPaths, this.recyclerPaths.getResources().getDimension(2131165283));
        }
    }
}
