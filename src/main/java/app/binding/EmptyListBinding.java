/*
 * Binds a layout of a root relative layout, a recycler view and a text view, with a single
 * expression: a bottom padding on the recycler view. The constructor locates the views, clears
 * their tags and calls invalidateAll, which sets the one dirty bit and schedules a rebind.
 * executeBindings then reads and clears that bit and applies the padding. Nothing is observed, so
 * later rebinds happen only after another invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class EmptyListBinding extends EmptyListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One view id maps to slot 2 of the bindings array; slots 0 and 1 are filled from view
        // tags.
        sViewsWithIds.put(2131362223, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public EmptyListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the recycler view and 2 the text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (EmptyRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the constant padding expression.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass marks a new pending rebind instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The padding is the sum of two dimension values in pixels; for example, 10 px and 20
            // px give a bottom padding of 30 px.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165362) + this.recyclerView.getResources().getDimension(2131165361));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
