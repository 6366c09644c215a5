/*
 * Binds a card layout that has no bound expressions. The constructor locates its views and passes
 * them to CardBaseBinding, and executeBindings does nothing but clear the pending flag.
 * invalidateAll sets that flag and requests a rebind, so hasPendingBindings is true only between
 * such a request and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public class TorrentCardBinding extends CardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the views found by id, within the six-slot array that mapBindings fills;
     * slot 0 is the root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_root, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.selected, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.menu_button, 5);
    }
    private final MaterialCardView cardView;
    private long dirtyFlags = -1L;

    public TorrentCardBinding(DataBindingComponent binding_Component, View root) {
        this(binding_Component, root, androidx.databinding.ViewDataBinding.mapBindings(binding_Component, root, 6, sIncludes, sViewsWithIds));
    }

    private TorrentCardBinding(DataBindingComponent binding_Component, View root, Object[] bindings) {
        super(binding_Component, root, 0,
             (View) bindings[4],
             (ImageView) bindings[1],
             (TextView) bindings[2],
             (CheckBox) bindings[5],
             (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tag on the root card that mapBindings used to find it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 1 keeps hasPendingBindings true until executeBindings zeroes
            // them.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int sourceId, Object object, int index) {
        // Returns false because this binding registers no observable fields, so no source id can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
