/*
 * Fills the torrent item binding from a five-slot view array. It has no observed fields and binds
 * nothing, so mDirtyFlags only shows whether the first pass after construction or invalidation has
 * run.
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

import in.valletor.torrent.R;

public class TorrentItemBindingImpl extends TorrentItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 0 is the root row, and slots 1 to 4 are looked up by
        // these ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.size, 3);
        sViewsWithIds.put(R.id.stateIcon, 4);
    }

    /**
     * Begins at -1, so a new binding reports pending work until executeBindings runs.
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

    public TorrentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TorrentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. The header binding is created with
        // HeaderBinding.bind only when its slot is non-null; otherwise null is passed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            );
        // Clears the tag on the root row after mapping, then tags the root with this binding.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
