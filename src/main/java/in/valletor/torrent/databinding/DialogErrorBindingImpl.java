/*
 * Concrete binding for its layout with one variable, detailError. setDetailError stores the
 * string, marks its dirty bit and schedules a rebind; executeBindings later copies the string into
 * detailErrorText. Two flag bits drive this: 0x1 for a new detailError and 0x2 for invalidateAll.
 * The flags are read and zeroed under the lock, so a setter that runs during a pass marks the next
 * pass and its change is not lost.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import in.valletor.torrent.R;

/**
 * Binds the error text; the other views are only looked up.
 */
public class DialogErrorBindingImpl extends DialogErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this map. detailErrorText carries a binding expression and is found by
        // its binding tag instead of an ID.
        sViewsWithIds.put(R.id.expansion_header, 2);
        sViewsWithIds.put(R.id.expandable_layout, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.layout_comment, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.divider2, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, detailErrorText in slot 1, and the six IDs in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[3]
            , (in.valletor.torrent.ui.customviews.ExpansionHeader) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag the mapper read for slot 1 is cleared, the same as the root's.
        this.detailErrorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces any pending bits. executeBindings
                // treats it the same as 0x1 because its mask takes both bits.
                mDirtyFlags = 0x2L;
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
        // Any other ID returns false, which tells the caller that no field here takes the
        // variable.
        if (in.valletor.torrent.BR.detailError == variableId) {
            setDetailError((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailError(@Nullable String DetailError) {
        this.mDetailError = DetailError;
        synchronized(this) {
            // OR-ing keeps bits that are already set, such as 0x2 from invalidateAll, until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of detailError hear of the change at once. The text view changes only when the
        // scheduled rebind runs.
        notifyPropertyChanged(in.valletor.torrent.BR.detailError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setter that runs after this
            // block sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailError = mDetailError;
        // Mask 0x3 takes either bit. After construction the flags are 0x2, and 0x2 & 0x3 = 2.
        // After setDetailError alone they are 0x1, and 0x1 & 0x3 = 1. Both results are nonzero, so
        // the text is set in both cases; a null detailError is passed to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailErrorText, detailError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
