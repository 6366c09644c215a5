/*
 * Concrete binding for the Wi-Fi-only settings row. The constructor gathers the layout's views
 * into an array, passes them to the abstract parent and schedules an initial rebind. The layout
 * has no variables or observable fields, so the dirty-flag cycle only sets and clears one bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it remains. Each read or write of mDirtyFlags synchronizes on the instance.
 */
package in.valletor.torrent.databinding;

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

public class Settings3WifiOnlyModeBindingImpl extends Settings3WifiOnlyModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 stays reserved for the root
        // LinearLayout, so the switch include, title, summary and icon fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.ImageView01, 4);
    }

    public Settings3WifiOnlyModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array, one slot for each mapped id plus the root, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Settings3WifiOnlyModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is null, switchLayout becomes null instead of SwitchWidgetBinding.bind being
        // called; the local field count of 0 matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , bindings[1] != null ? SwitchWidgetBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            );
        // Clears the root's existing tag before setRootTag stores this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single defined flag;
                // requestRebind then schedules executeBindings, which resets it to 0.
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
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are registered, so every change reports false.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags is the only effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
