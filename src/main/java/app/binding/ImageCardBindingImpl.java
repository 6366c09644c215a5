/*
 * Fills the image card fields from a four-slot array built by mapBindings. Here the root is the
 * LinearLayout container in slot 0, while the card view is a child in slot 3, so the tag cleared
 * on the root is the container's. No fields are observed, and the dirty flag only tracks a pending
 * full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCardBindingImpl extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362824, 1);
        VIEW_IDS.put(2131361808, 2);
        VIEW_IDS.put(2131362090, 3);
    }

    private long dirtyFlags = -1L;

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow VIEW_IDS: the id mapped to 1 becomes the title, 2 the icon and 3 the
        // card.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
