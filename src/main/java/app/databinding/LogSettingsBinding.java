/*
 * Two-way binds five check boxes to the per-level enable flags of a filter state, reached through
 * the bound filter entry. Reading goes through executeBindings, which updates only the boxes whose
 * dirty bits are set. Writing goes through five inverse listeners that push a toggled box back
 * into the filter state. Slot 0 observes the filter state and is re-registered on each pass, so a
 * new entry or a replaced state moves the listener. When the entry or its state is null, every box
 * is unchecked and toggles are dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import in.valletor.torrent.ui.log.LogEntry;
import logfilter.LogFilterState;

public class LogSettingsBinding extends LogFilterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * Root layout of the tree, kept here only so that its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    // Each listener writes its check box state back to the filter state
    private InverseBindingListener checkAListener = new InverseBindingListener() {
        // Runs when the user toggles the error box and writes the new state into the filter state;
        // it does nothing if no filter or state is bound.
        @Override
        public void onChange() {
            // Reads from the view rather than from the stored state, because the view holds the
            // user's new choice.
            boolean callbackArg_0 = LogSettingsBinding.this.errorCheck.isChecked();
            LogEntry filter = LogSettingsBinding.this.filter;
            if (filter != null) {
                LogFilterState filterState = filter.filterState;
                if (filterState != null) {
                    filterState.setErrorEnabled(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener checkBListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the first listener, but for the warning box and its flag; the next three do
            // the same for info, debug and verbose.
            boolean callbackArg_0 = LogSettingsBinding.this.warningCheck.isChecked();
            LogEntry filter = LogSettingsBinding.this.filter;
            if (filter != null) {
                LogFilterState filterState = filter.filterState;
                if (filterState != null) {
                    filterState.setWarningEnabled(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener checkCListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = LogSettingsBinding.this.infoCheck.isChecked();
            LogEntry filter = LogSettingsBinding.this.filter;
            if (filter != null) {
                LogFilterState filterState = filter.filterState;
                if (filterState != null) {
                    filterState.setInfoEnabled(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener checkDListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = LogSettingsBinding.this.debugCheck.isChecked();
            LogEntry filter = LogSettingsBinding.this.filter;
            if (filter != null) {
                LogFilterState filterState = filter.filterState;
                if (filterState != null) {
                    filterState.setDebugEnabled(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener checkEListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = LogSettingsBinding.this.verboseCheck.isChecked();
            LogEntry filter = LogSettingsBinding.this.filter;
            if (filter != null) {
                LogFilterState filterState = filter.filterState;
                if (filterState != null) {
                    filterState.setVerboseEnabled(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 the filter state was replaced, 0x2 the filter entry was set, 0x4, 0x8, 0x10, 0x20
     * and 0x40 one state property each (ids 13, 10, 11, 12, 14), and 0x80 a full invalidate.
     */
    private long dirtyFlags = -1L;

    public LogSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayout, viewIds));
    }

    private LogSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for the filter state.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[5]
        );
        this.errorCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.warningCheck.setTag(null);
        this.infoCheck.setTag(null);
        this.debugCheck.setTag(null);
        this.verboseCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces a full bind because every mask in executeBindings includes it. It
            // is also the only bit that installs the inverse listeners.
            this.dirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is handled; other ids return false.
        if (36 == variableId) {
            setFilter((in.valletor.torrent.ui.log.LogEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable in.valletor.torrent.ui.log.LogEntry Filter) {
        this.filter = Filter;
        synchronized (this) {
            // A new entry may bring a different filter state, so bit 0x2 is in every box mask and
            // all five boxes are refreshed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the filter state registered in executeBindings, and no other slot
                // exists.
                return onFilterChanged((LogFilterState) object, fieldId);
                default:
                return false;
        }
    }
    private boolean onFilterChanged(LogFilterState Filter, int fieldId) {
        // Maps the changed property id of the filter state to its dirty flag
        switch (fieldId) {
            // Id 0 means that all properties of the state changed, so 0x1 is in every box mask.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each remaining id sets the bit tested by its box's mask. For example, id 10 sets
            // 0x8, and of the five box masks only 0x8b (error) contains it.
            case 13: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean filterErrorEnabled = false;
        in.valletor.torrent.ui.log.LogEntry filter = this.filter;
        boolean filterDebugEnabled = false;
        boolean filterVerboseEnabled = false;
        boolean filterWarningEnabled = false;
        boolean filterInfoEnabled = false;
        LogFilterState filterFilterState = null;

        // Mask 0xff covers every bit, so any pending change reads the state and refreshes the slot
        // 0 registration.
        if ((dirtyFlags & 0xffL) != 0) {
            if (filter != null) {
                filterFilterState = filter.filterState;
            }
            // Re-registering here moves the listener to whichever state the current entry holds; a
            // null state unregisters it.
            updateRegistration(0, filterFilterState);

            // Each box's mask is 0x80|0x2|0x1 plus its own property bit; a box whose bits are
            // clear keeps its old value.
            if ((dirtyFlags & 0x8bL) != 0) {
                if (filterFilterState != null) {
                    filterErrorEnabled = filterFilterState.isErrorEnabled();
                }
            }
            if ((dirtyFlags & 0x87L) != 0) {
                if (filterFilterState != null) {
                    filterDebugEnabled = filterFilterState.isDebugEnabled();
                }
            }
            if ((dirtyFlags & 0x93L) != 0) {
                if (filterFilterState != null) {
                    filterWarningEnabled = filterFilterState.isWarningEnabled();
                }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                if (filterFilterState != null) {
                    filterVerboseEnabled = filterFilterState.isVerboseEnabled();
                }
            }
            if ((dirtyFlags & 0xa3L) != 0) {
                if (filterFilterState != null) {
                    filterInfoEnabled = filterFilterState.isInfoEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // Example: if id 10 changes, the flags are 0x8 and only this box is set; the adapter
            // also leaves the box alone if it already shows that value.
            CompoundButtonBindingAdapter.setChecked(this.errorCheck, filterErrorEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Each inverse listener is installed through a checked-change listener. This happens
            // only on a full invalidate, because the listener objects never change.
            CompoundButtonBindingAdapter.setListeners(this.errorCheck, null, checkAListener);
            CompoundButtonBindingAdapter.setListeners(this.warningCheck, null, checkBListener);
            CompoundButtonBindingAdapter.setListeners(this.infoCheck, null, checkCListener);
            CompoundButtonBindingAdapter.setListeners(this.debugCheck, null, checkDListener);
            CompoundButtonBindingAdapter.setListeners(this.verboseCheck, null, checkEListener);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.warningCheck, filterWarningEnabled);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.infoCheck, filterInfoEnabled);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.debugCheck, filterDebugEnabled);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.verboseCheck, filterVerboseEnabled);
        }
    }
}
