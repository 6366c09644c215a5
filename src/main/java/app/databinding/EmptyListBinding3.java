/*
 * Binding for a list screen with no variables. It maps seven views, wraps the view in slot 2 with
 * FabLayoutBinding.bind when that view exists, and hands everything to RecyclerFrameBase. Nothing
 * is observed, so onFieldChange always returns false and executeBindings only clears the dirty
 * flags. hasPendingBindings is true from construction until the first bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class EmptyListBinding3 extends RecyclerFrameBase {

    private final RelativeLayout mRoot;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 6 of the 7-entry array from mapBindings. Slots 0 and 1 are the
        // CoordinatorLayout and the RelativeLayout.
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.commentDetailsRecyclerView, 3);
        sViewsWithIds.put(R.id.noCommentTextView, 4);
        sViewsWithIds.put(R.id.commentLoader, 5);
        sViewsWithIds.put(R.id.anchor, 6);
    }

    public EmptyListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmptyListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. FabLayoutBinding.bind throws if any required child is missing,
        // so the view in slot 2 must contain them all, or be absent so that null is passed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3], (TextView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , bindings[2] != null ? FabLayoutBinding.bind((View) bindings[2]) : null
            , (EmptyRecyclerView) bindings[4]
            , (FrameLayout) bindings[6]
            );
        this.anchor.setTag(null);
        // Slot 1 is kept only to clear its tag, while the CoordinatorLayout in slot 0 goes to the
        // base class.
        this.mRoot = (RelativeLayout) bindings[1];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Field initializers have already run by now, so this replaces the all-ones starting value
        // of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, since executeBindings tests no bits.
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
        // No field is ever registered, so no change can trigger a rebind.
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
