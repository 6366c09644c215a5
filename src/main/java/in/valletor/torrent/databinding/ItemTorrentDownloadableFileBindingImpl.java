/*
 * Concrete binding for the downloadable file item layout. It resolves five id-bearing views into
 * the public fields and keeps the root card privately in mboundView0. A one-bit dirty flag records
 * pending work, and executeBindings only clears it because the layout has no variables.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ItemTorrentDownloadableFileBindingImpl extends ItemTorrentDownloadableFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no binding layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5, and slot 0 holds the root card.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.size, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.selected, 5);
    }
    /**
     * Starts fully set. The constructor's invalidateAll narrows it to 0x1, and any nonzero value
     * means pending bindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the root card, which has no id and so gets no public field.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemTorrentDownloadableFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, which is the highest id slot (5) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTorrentDownloadableFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so, for example, the divider takes
        // bindings[4] and the checkbox takes bindings[5].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind only resets the flag, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
