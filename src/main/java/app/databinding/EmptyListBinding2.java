/*
 * Binds a list layout made of an empty-state text and a recycler view, and applies only a bottom
 * padding to the recycler view that does not depend on any data. With no observable variables,
 * binding work happens only on the first pass or after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class EmptyListBinding2 extends EmptyListBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the empty text is found by id, at slot 2. Slots 0 and 1 are tagged views whose tags
        // the constructor clears.
        viewsWithIds.put(2131362222, 2);
    }
    // views
    private final RelativeLayout root;

    public EmptyListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private EmptyListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EmptyRecyclerView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer with just 0x1, the only bit
                // executeBindings tests.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so a bit set while binding survives
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The padding is the sum of two dimension resources in pixels, for example 56 and 16
            // give 72.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165362) + this.recyclerView.getResources().getDimension(2131165361));
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
