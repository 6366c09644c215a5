/*
 * Concrete binding for item_feed_channel_list that resolves seven views through mapBindings and
 * binds no expressions. It keeps the ViewDataBinding dirty-flag protocol: invalidateAll sets bit 0
 * and requests a rebind, and hasPendingBindings reports any set bit. executeBindings clears the
 * flags without touching a view.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ItemFeedChannelListBindingImpl extends ItemFeedChannelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 6. Slot 0, the root card, is found by its tag instead.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.indicator_cur_open_feed, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.url, 4);
        sViewsWithIds.put(R.id.error, 5);
        sViewsWithIds.put(R.id.last_update, 6);
    }

    public ItemFeedChannelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFeedChannelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, passed first because the base constructor takes card as its
        // first view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapping read from the root card, then re-tags the root with this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings true until the next
                // executeBindings.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions there is nothing to apply. Clearing the flags makes
        // hasPendingBindings report false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
