/*
 * Maps a card item layout with six id-mapped children into seven binding slots and hands them,
 * cast to their widget types, to the base class. Slot 0 is the root card itself. No fields are
 * observed, so invalidateAll only sets one dirty bit and schedules a rebind, and executeBindings
 * clears that bit without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends CardItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362396, 1);
        VIEW_IDS.put(2131362337, 2);
        VIEW_IDS.put(2131362475, 3);
        VIEW_IDS.put(2131362881, 4);
        VIEW_IDS.put(2131362229, 5);
        VIEW_IDS.put(2131362352, 6);
    }

    private long dirtyFlags = -1L;

    public CardItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 is the slot count: the root plus the six ids in VIEW_IDS. The count must stay one
        // above the highest slot index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private CardItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.card.setTag(null);
        this.setRootTag(root);
        // Runs last so that the first frame after construction performs a binding pass;
        // hasPendingBindings reports true until that pass runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
