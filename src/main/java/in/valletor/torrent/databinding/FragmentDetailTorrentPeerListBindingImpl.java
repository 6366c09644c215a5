/*
 * Concrete binding for its layout, which nests the binding of an included item_seeded layout as
 * the seeded field. Each step that touches this binding's state is forwarded to seeded:
 * invalidation, the pending check, the lifecycle owner and the binding pass. The parent and its
 * child therefore rebind together.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

/**
 * This layout has no variables, so binding only clears the dirty flags.
 */
public class FragmentDetailTorrentPeerListBindingImpl extends FragmentDetailTorrentPeerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 matches the slot count. setIncludes records that slot 0, the root, contains
        // item_seeded in slot 1, so mapBindings puts an ItemSeededBinding there instead of a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_seeded"}, new int[] {1}, new int[] {R.layout.item_seeded});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_peer, 2);
        sViewsWithIds.put(R.id.clear_peer, 3);
        sViewsWithIds.put(R.id.peer_list, 4);
        sViewsWithIds.put(R.id.empty_view_peer_list, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDetailTorrentPeerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0, the include in slot 1, and the four IDs in slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentPeerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[4]
            , (in.valletor.torrent.databinding.ItemSeededBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of seeded, so a rebind that seeded requests is passed
        // up to this binding instead of being scheduled by seeded itself.
        setContainedBinding(this.seeded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // seeded is invalidated before the parent's rebind is requested, so the next pass redoes
        // the included views as well.
        seeded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in seeded counts as pending here, because this binding's pass is what runs
        // it.
        if (seeded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // seeded gets the same owner, so observers inside the included layout follow the same
        // lifecycle.
        seeded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after this binding's own flags are cleared, so both
        // finish in the same call.
        executeBindingsOn(seeded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
