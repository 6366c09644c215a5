/*
 * Binding for an item row that has no variables or observed fields. It locates an icon, two texts
 * and an included search bar inside a container and exposes them through the base type, and its
 * bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TorrentItemBinding extends AbstractTorrentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Four view ids fill slots 1 to 4; slot 1 is the root view of the included search bar.
        viewIds.put(2131362772, 1);
        viewIds.put(2131362823, 2);
        viewIds.put(2131362767, 3);
        viewIds.put(2131361808, 4);
    }

    private long mDirtyFlags = -1L;

    public TorrentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayout, viewIds));
    }

    private TorrentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Wraps the included view in slot 1 in its own binding when mapBindings found it, and
        // passes null otherwise.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , bindings[1] != null ? IncludeEditTorrentSearchBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[2]
        );
        // Clears the binding tag used to find the container root.
        this.container.setTag(null);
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
        // Nothing is observed, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
