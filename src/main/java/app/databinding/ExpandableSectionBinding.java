/*
 * Binds an expandable section layout whose only bound expression is the caption text, taken from a
 * title string. setTitle stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock, then writes title into
 * caption when either bit was set. No observable sources are registered, so onFieldChange never
 * reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableSectionBinding extends ExpansionBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
     * listed here: they hold the root layout and the caption.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expandable_header, 2);
        sViewsWithIds.put(R.id.expansion_layout, 3);
        sViewsWithIds.put(R.id.header_divider, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.caption, 6);
        sViewsWithIds.put(R.id.title_input, 7);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ExpandableSectionBinding(DataBindingComponent binding_Component, View root) {
        // The 8 is the length of the bindings array, covering slots 0 through 7.
        this(binding_Component, root, androidx.databinding.ViewDataBinding.mapBindings(binding_Component, root, 8, sIncludes, sViewsWithIds));
    }

    private ExpandableSectionBinding(DataBindingComponent binding_Component, View root, Object[] bindings) {
        super(binding_Component, root, 0,
             (TextInputEditText) bindings[7],
             (TextView) bindings[1],
             (View) bindings[4],
             (View) bindings[5],
             (ExpandableLayout) bindings[3],
             (ExpansionHeader) bindings[2],
             (TextInputLayout) bindings[6]);
        // Clears the tag that mapBindings used to find the caption.
        this.caption.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, so an earlier title bit is dropped.
            // The 0x2 bit alone still passes the 0x3 check, so the caption is rebound anyway.
            dirtyFlags = 2;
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
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed under the lock. A setTitle that races with this
        // pass therefore leaves its bit set for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x3 covers both bits. After setTitle("x") the flags are 0x1 and the caption gets "x".
        // After invalidateAll they are 0x2, and the current title, possibly still null, is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.caption, title);
        }
    }
}
