/*
 * Binds a LogViewModel to the log screen's layout in both directions. The enableLog switch is
 * checked according to viewModel.mutableParams' logging flag, and a user toggle writes back
 * through an inverse listener that calls setLogging. Dirty bits record what changed: 0x1 the whole
 * mutableParams object, 0x2 a new model, 0x4 the logging property, 0x8 invalidateAll.
 * executeBindings clears them and re-registers mutableParams as observed field 0 so its change
 * notifications return through onFieldChange.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ActivityLogBindingImpl extends ActivityLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1 and 2 are not listed here; the constructor reads slot 2 as the root of an
        // included toolbar layout.
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.log_list, 4);
        sViewsWithIds.put(R.id.empty_view_log, 5);
        sViewsWithIds.put(R.id.fab_up, 6);
        sViewsWithIds.put(R.id.fab_down, 7);
    }
    // views
    @Nullable
    private final in.valletor.torrent.databinding.ToolbarBinding mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener enableLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mapFormViewModel.mutableParams.logging
            boolean viewModelMutableParamsIsLogging = enableLog.isChecked();
            // localize variables for thread safety
            in.valletor.torrent.ui.log.LogViewModel mapFormViewModel = mViewModel;
            in.valletor.torrent.ui.log.LogMutableParams mapFormViewModelMutableParams = null;
            if (mapFormViewModel != null) {
                mapFormViewModelMutableParams = mapFormViewModel.mutableParams;
                if (mapFormViewModelMutableParams != null) { mapFormViewModelMutableParams.setLogging(viewModelMutableParamsIsLogging); }
            }
        }
    };

    public ActivityLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7, the highest being the fab_down button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared: mutableParams, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (in.valletor.torrent.ui.customviews.SwitchBar) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (in.valletor.torrent.ui.customviews.EmptyRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.enableLog.setTag(null);
        // The toolbar is bound only if its root view was mapped, so mboundView0 may stay null.
        this.mboundView0 = (bindings[2] != null) ? in.valletor.torrent.databinding.ToolbarBinding.bind((View) bindings[2]) : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8, which every bit test in executeBindings includes, so all views
     * and the switch listener are set on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the viewModel variable
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.log.LogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets 0x2, which makes executeBindings re-read mutableParams and move the
     * slot 0 registration to the new object.
     */
    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.log.LogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Only slot 0, where mutableParams is registered, is handled; other slots return false and
     * request no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.log.LogMutableParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.log.LogMutableParams ViewModelMutableParams, int fieldId) {
        // Field id 0 means the whole object reported a change and sets 0x1; id 15 sets 0x4; any
        // other property id is ignored, since no view depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 15 is the generated id of the logging property
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock so that bits set during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
        in.valletor.torrent.ui.log.LogMutableParams viewModelMutableParams = null;
        boolean viewModelMutableParamsIsLogging = false;

        // 0xf covers all four bits, so any change re-reads mutableParams and its logging flag.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mutableParams
                    viewModelMutableParams = viewModel.mutableParams;
                }
                updateRegistration(0, viewModelMutableParams);


                if (viewModelMutableParams != null) {
                    // read viewModel.mutableParams.logging
                    viewModelMutableParamsIsLogging = viewModelMutableParams.isLogging();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With no model or no mutableParams the switch is set unchecked; the adapter only
            // calls setChecked when the value differs, so an unchanged state does not set it
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableLog, viewModelMutableParamsIsLogging);
        }
        // Listeners are set only on the 0x8 bit, after construction or invalidateAll; passing null
        // as the plain listener leaves only the inverse listener to react to toggles.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, enableLogandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
