/*
 * Binds the file row layout. The public constructor maps the inflated view tree into a five-slot
 * array, and the private constructor casts those slots into FileItemBaseBinding's fields. A single
 * dirty bit records that a rebind is pending. The layout binds no variables, so executeBindings
 * only clears that bit and never touches a view.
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

public class FileItemBinding extends FileItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the array that mapBindings fills; slot 0 is left for
        // the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.header, 4);
    }

    /**
     * Starts with every bit set so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FileItemBinding(@NonNull DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FileItemBinding(DataBindingComponent component,
            View root, Object[] bindings) {
        // Slot 0 is the root container; slot 1 is wrapped with HeaderBinding.bind only when a view
        // was mapped there, which is why includedItem can be null.
        super(component, root, 0
                , (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3]
                , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (TextView) bindings[2]
                );
        // Clears the tag on the root container that the mapping step read, before setRootTag tags
        // the root with this binding.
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
        // The local field count is 0, so no observable is ever registered and a field change never
        // marks anything dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
