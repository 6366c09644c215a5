/*
 * Binds a peer list row to PeerItemBinding with no data expressions. The public constructor
 * collects a 9-slot view array. The private one casts slot 0 to the row LinearLayout and the rest
 * to text views and one progress bar. It then clears the row's tag, stores the binding on the root
 * and schedules a rebind whose executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPeersListBinding extends PeerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending. invalidateAll sets bit 1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362345, 1);
        sViewsWithIds.put(2131362583, 2);
        sViewsWithIds.put(2131362565, 3);
        sViewsWithIds.put(2131362611, 4);
        sViewsWithIds.put(2131362095, 5);
        sViewsWithIds.put(2131362874, 6);
        sViewsWithIds.put(2131362082, 7);
        sViewsWithIds.put(2131362848, 8);
    }

    public ItemPeersListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 8 come from the eight IDs in sViewsWithIds, and slot 0 is the row root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPeersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
        this.peerLayout.setTag(null);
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
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
