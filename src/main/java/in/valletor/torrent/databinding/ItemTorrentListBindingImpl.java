/*
 * Concrete binding for the torrent list item layout. The constructor maps eleven id-bearing views
 * into slots 1 to 11 of the bindings array. The root card takes slot 0, and each slot is passed to
 * the superclass field of the matching type. A single dirty bit marks pending rebinds, and a
 * rebind only clears it because the layout has no variables or observed fields.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ItemTorrentListBindingImpl extends ItemTorrentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow view order under the root, running from 1 to 11.
        sViewsWithIds.put(R.id.item_torrent_list, 1);
        sViewsWithIds.put(R.id.check_status, 2);
        sViewsWithIds.put(R.id.circularwavy_view, 3);
        sViewsWithIds.put(R.id.logo_torrent, 4);
        sViewsWithIds.put(R.id.torrent_name, 5);
        sViewsWithIds.put(R.id.linrarwavy_view, 6);
        sViewsWithIds.put(R.id.torrent_status, 7);
        sViewsWithIds.put(R.id.torrent_download_counter, 8);
        sViewsWithIds.put(R.id.torrent_download_upload_speed, 9);
        sViewsWithIds.put(R.id.torrent_error, 10);
        sViewsWithIds.put(R.id.pause_torrent, 11);
    }
    /**
     * All bits start set. The constructor's invalidateAll then leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemTorrentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 must exceed the highest slot, 11 for pause_torrent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTorrentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds. For example, torrentName is bindings[5] and
        // torrentStatus is bindings[7], even though they come last in the parameter list.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root card's tag, and setRootTag then marks the root with this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag changes
        // under one monitor.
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
        // No variable is kept, yet the call reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, it always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so only the dirty flag is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
