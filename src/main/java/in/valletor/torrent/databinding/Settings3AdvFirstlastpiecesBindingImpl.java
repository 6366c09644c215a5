/*
 * Concrete binding for settings3_adv_firstlastpieces that declares no variables and observes no
 * fields. The constructor maps the layout's tagged views into a five-slot array, passes them to
 * the parent's fields, and marks itself dirty. executeBindings then only clears the dirty flag,
 * since there are no expressions to evaluate. mDirtyFlags is shared by these methods and is read
 * and written under synchronized(this).
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3AdvFirstlastpiecesBindingImpl extends Settings3AdvFirstlastpiecesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: switch_layout goes to 1,
        // title to 2, summary to 3 and ImageView01 to 4. Slot 0 is not in this map and is read by
        // the constructor as layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.ImageView01, 4);
    }

    public Settings3AdvFirstlastpiecesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Settings3AdvFirstlastpiecesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by index; for example, bindings[2] becomes title. Slot 1 is wrapped
        // with SwitchWidgetBinding.bind only when it is non-null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? SwitchWidgetBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on layout after mapping; setRootTag then associates this binding with
        // root.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending in hasPendingBindings; 0x1 is the only
                // value set here.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
