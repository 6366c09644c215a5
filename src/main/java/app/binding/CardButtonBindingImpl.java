/*
 * Binds a card-with-button layout to typed fields. The public constructor lets mapBindings walk
 * the inflated tree into a four-slot array, and the private constructor casts each slot into the
 * base class fields. No fields are observed, so the dirty flag only records that a full rebind was
 * requested, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardButtonBindingImpl extends CardButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Keys are view ids searched for in the inflated tree and values are the slot each view lands
     * in, so slot 0 stays free for the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362824, 1);
        VIEW_IDS.put(2131362596, 2);
        VIEW_IDS.put(2131362432, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public CardButtonBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private CardButtonBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.card.setTag(null);
        this.setRootTag(root);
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
        // With zero local fields nothing is observed, so any change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
