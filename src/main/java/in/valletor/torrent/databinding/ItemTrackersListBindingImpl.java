/*
 * Binds a tracker row with a card root, an inner LinearLayout, and url, status and message text
 * views. mapBindings collects five slots, the constructor hands them to the superclass, and the
 * flag methods mark one pending rebind that executeBindings clears without touching any view.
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
public class ItemTrackersListBindingImpl extends ItemTrackersListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the main id belongs to the inner LinearLayout at slot 1, not to the root; the root
        // card is slot 0.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.url, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    public ItemTrackersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTrackersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order given to the superclass: 0 card, 1 main, then 4 message, 3 status, 2 url.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // card is the root from slot 0; its tag is cleared and then setRootTag places this binding
        // on it.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and value; nothing is stored.
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
