/*
 * Binds the switch of a log settings screen to a LogViewModel's ToggleState in both directions.
 * executeBindings copies the toggle state's toggleable() value into the switch. On a full
 * invalidation it also attaches an inverse listener: when the user flips the switch, the listener
 * passes the new checked value to toggleState.toggle. The toggle state is observed in slot 0, so
 * its change notifications set dirty bits that lead back to executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.SwitchBar;
import in.valletor.torrent.ui.log.LogViewModel;
import logging.ToggleState;

public class LogSettingsBinding extends LogBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five view ids map to slots 3 to 7; slots 0 to 2 come from view tags.
        sViewsWithIds.put(2131362105, 3);
        sViewsWithIds.put(2131362388, 4);
        sViewsWithIds.put(2131362220, 5);
        sViewsWithIds.put(2131362240, 6);
        sViewsWithIds.put(2131362238, 7);
    }
    // views
    @Nullable
    private final SwitchBarBinding includedLayout;
    /**
     * Runs on each user change of the switch; nothing is written back when the model or its toggle
     * state is null.
     */
    private androidx.databinding.InverseBindingListener switchBarListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.toggleState
            boolean callbackArg_0 = switchBar.isChecked();
            LogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ToggleState viewmodelToggleState = viewModel.toggleState;
                if (viewmodelToggleState != null) {
                    viewmodelToggleState.toggle(callbackArg_0);
                }
            }
        }
    };

    public LogSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LogSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for viewModel.toggleState.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (SwitchBar) bindings[1]
            , (FloatingActionButton) bindings[7]
            , (FloatingActionButton) bindings[6]
            , (EmptyRecyclerView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        this.switchBar.setTag(null);
        // The included layout gets its own binding only when slot 2 holds a view; otherwise the
        // field stays null.
        this.includedLayout = bindings[2] != null ? SwitchBarBinding.bind((View) bindings[2]) : null;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes both the 0xf and the 0x8 tests, so a full invalidation refreshes
                // the checked state and also attaches the listener.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable LogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggleState((ToggleState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggleState(ToggleState ToggleState, int fieldId) {
        // Field id 0 marks the whole object as changed and id 15 marks one property. Either bit
        // passes the 0xf test, so both lead to the same refresh of the switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelToggleStateChecked = false;
        LogViewModel viewModel = mViewModel;
        ToggleState viewmodelToggleState = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.toggleState
                viewmodelToggleState = viewModel.toggleState;
            }
            // Slot 0 is re-registered on each pass; a null state drops the previous registration.
            updateRegistration(0, viewmodelToggleState);

            if (viewmodelToggleState != null) {
                // read the checked value of viewModel.toggleState
                viewmodelToggleStateChecked = viewmodelToggleState.toggleable();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Applied before the listener is attached, so on the first pass setting the initial
            // value does not call back into toggle.
            CompoundButtonBindingAdapter.setChecked(this.switchBar, viewmodelToggleStateChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, not on every state change.
            CompoundButtonBindingAdapter.setListeners(this.switchBar, null, switchBarListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toggleState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): checked value of toggleState
        flag 3 (0x8L): null
    flag mapping end*/
}
