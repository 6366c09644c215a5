/*
 * Binds a dialog layout whose root LinearLayout holds a recycler view plus buttons, a checkbox,
 * text views, a progress bar and a ConstraintLayout, and hands each of them to
 * ActionDialogBaseBinding. The constructor maps the inflated views into a nine-slot array, clears
 * the tags used to find them and marks everything dirty. The single dirty bit then makes
 * executeBindings set the recycler view's bottom padding from a dimension resource.
 */
package app.binding;

import android.view.View;

public class ActionDialogBinding extends ActionDialogBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Each key is a view ID and each value is its slot in the array that mapBindings fills.
        // Slots 0 and 1 have no entry here, and those two views are the ones whose tags the
        // constructor clears.
        viewIds.put(2131362836, 2);
        viewIds.put(2131362877, 3);
        viewIds.put(2131362108, 4);
        viewIds.put(2131362145, 5);
        viewIds.put(2131362353, 6);
        viewIds.put(2131362223, 7);
        viewIds.put(2131362593, 8);
    }
    // views
    private final android.widget.LinearLayout container;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings reads and clears it.
     */
    private long dirtyFlags = -1L;
    public ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks the padding binding as pending so the first rebind applies it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a change report never sets a dirty bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. An invalidateAll that lands after the
            // copy sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    {
                        // Runs only when bit 0x1 was set, and only invalidateAll sets it. The
                        // dimension is read in pixels from the recycler view's own resources.
                        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165283));
                    }
        }
    }

}
