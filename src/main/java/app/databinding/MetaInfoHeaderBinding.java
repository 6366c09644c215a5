/*
 * Binding for a header that has no variables or observed fields. It only locates its container and
 * summary text so callers can reach them, and its bind pass does nothing but clear the dirty
 * flags.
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

import in.valletor.torrent.R;

public class MetaInfoHeaderBinding extends AbstractMetaInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The summary text is found by this id and put in slot 1; slot 0 is the root container,
        // found by its binding tag.
        viewIds.put(R.id.summary_text, 1);
    }

    public MetaInfoHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayout, viewIds));
    }

    private MetaInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // No slots are ever registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
