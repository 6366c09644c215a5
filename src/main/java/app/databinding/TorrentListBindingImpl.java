/*
 * Fills the list binding from a five-slot view array. On the first pass after construction or
 * after invalidateAll, it sets the list's bottom padding from a dimension resource. With no
 * variables or observed fields, mDirtyFlags only ever carries that single 0x1 bit, apart from its
 * starting value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class TorrentListBindingImpl extends TorrentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slot 0 is the root container, and slots 2 to 4 are the button,
        // the empty text and the progress bar, found by id. The list in slot 1 has no id entry, so
        // it is located by its tag, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    /**
     * The base type has no field for the root container, so this class keeps it.
     */
    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1, which also passes the 0x1 test in executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public TorrentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TorrentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (EmptyRecyclerView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Sets 0x1, so the first pass applies the padding.
        invalidateAll();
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
            // Reads and resets the flags under the lock, so a concurrent invalidateAll is seen by
            // a later pass.
            mDirtyFlags = 0;
        }
        // The padding is set only when 0x1 is present. A pass with flags 0 leaves any padding
        // changed elsewhere as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            // The dimension is read from the list's own resources each time this runs, so it
            // follows the current configuration.
            ViewBindingAdapter.setPaddingBottom(this.list, this.list.getResources().getDimension(2131165283));
        }
    }
}
