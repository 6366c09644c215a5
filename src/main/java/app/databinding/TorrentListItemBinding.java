/*
 * Binds a torrent list row that has no bound expressions. The constructor has mapBindings fill a
 * twelve-slot array from the root card and eleven id-mapped views, casts each slot to the type
 * TorrentListItemBaseBinding expects, and hands them over. After that, executeBindings only clears
 * the pending flag set by invalidateAll, and onFieldChange never reports a change because nothing
 * is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public class TorrentListItemBinding extends TorrentListItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot from 1 to 11 of the array that mapBindings fills; slot 0 is reserved
     * for the root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.donut_progress, 3);
        sViewsWithIds.put(R.id.infoRow, 4);
        sViewsWithIds.put(R.id.layout_container, 5);
        sViewsWithIds.put(R.id.playPauseButton, 6);
        sViewsWithIds.put(R.id.overFlow, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.txt_state1, 9);
        sViewsWithIds.put(R.id.textTools, 10);
        sViewsWithIds.put(R.id.textTools3, 11);
    }
    private long dirtyFlags = -1L;

    public TorrentListItemBinding(DataBindingComponent binding_Component, View root) {
        // 12 is the array length, one more than the highest slot, 11.
        this(binding_Component, root, androidx.databinding.ViewDataBinding.mapBindings(binding_Component, root, 12, sIncludes, sViewsWithIds));
    }

    private TorrentListItemBinding(DataBindingComponent binding_Component, View root, Object[] bindings) {
        super(binding_Component, root, 0,
             (MaterialCardView) bindings[0],
             (ImageView) bindings[2],
             (DonutProgress) bindings[3],
             (LinearLayout) bindings[1],
             (ImageButton) bindings[4],
             (ImageButton) bindings[11],
             (NumberProgressBar) bindings[6],
             (TextView) bindings[8],
             (TextView) bindings[9],
             (TextView) bindings[10],
             (TextView) bindings[5],
             (TextView) bindings[7]);
        // Clears the tag on the root card that mapBindings used to find it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 1 makes hasPendingBindings report true until the next
            // executeBindings zeroes them.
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
        // Returns false because no observable source is registered; the 0 passed to the base
        // constructor allows none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
