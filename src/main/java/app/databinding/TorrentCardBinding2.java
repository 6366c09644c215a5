/*
 * Binding for a card layout that has no variables or observed fields. It locates the card, its
 * inner layout and three text views and exposes them through the base type, while its bind pass
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class TorrentCardBinding2 extends AbstractTorrentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Four view ids map to slots 1 to 4; the card root in slot 0 is found by its binding tag
        // instead.
        viewIds.put(2131362395, 1);
        viewIds.put(2131362878, 2);
        viewIds.put(2131362739, 3);
        viewIds.put(2131362437, 4);
    }

    private long mDirtyFlags = -1L;

    public TorrentCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayout, viewIds));
    }

    private TorrentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order feeds the base constructor: slot 0 is the card, slot 1 the container, and
        // slots 4, 3 and 2 supply the three texts in the base's parameter order.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the binding tag that mapBindings used to find the card root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
