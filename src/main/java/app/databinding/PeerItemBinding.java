/*
 * Binds the peer row layout. The public constructor maps the inflated tree into five slots, and
 * the private constructor casts them into PeerItemBaseBinding's fields. One dirty bit tracks
 * whether a rebind is pending. No variables are bound, so executeBindings only resets that bit and
 * leaves every view as inflated.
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

public class PeerItemBinding extends PeerItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each listed id a slot in the array mapBindings fills; slot 0 is reserved for the
        // root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.header, 4);
    }

    /**
     * All bits start set so hasPendingBindings reports true before invalidateAll replaces the
     * value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PeerItemBinding(@NonNull DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private PeerItemBinding(DataBindingComponent component,
            View root, Object[] bindings) {
        // Slot 0 is the root container; slot 1 becomes a HeaderBinding only when a view was mapped
        // there, otherwise includedItem is null.
        super(component, root, 0
                , (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3]
                , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[2]
                );
        // Clears the tag the mapping step read on the root container, before setRootTag tags the
        // root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    protected boolean onFieldChange(int i, Object arg, int i2) {
        // With a local field count of 0 nothing is observed, so every change is ignored.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
