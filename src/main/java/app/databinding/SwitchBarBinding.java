/*
 * Binds a log screen's switch bar both ways to the filter held by a LogEntry: the switch shows the
 * filter's enabled state, and toggling it writes the new state back. Setting the LogEntry, a
 * notification on the filter object or on its field 15, and invalidateAll each set a dirty bit.
 * executeBindings reads the filter, re-registers it as local field 0 and updates the switch. The
 * inverse listener is installed only on full rebinds because it never changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.SwitchBar;

public class SwitchBarBinding extends LogFragmentBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by these ids. Slots 0 to 2 are the tagged root, the switch bar
        // and the included view.
        viewsWithIds.put(2131362104, 3);
        viewsWithIds.put(2131362387, 4);
        viewsWithIds.put(2131362219, 5);
        viewsWithIds.put(2131362239, 6);
        viewsWithIds.put(2131362237, 7);
    }
    // views
    private final ToolbarBinding actionBinding;

    public SwitchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SwitchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        Object includedBinding = bindings[2];
        // The included view is optional; when it is absent actionBinding stays null.
        this.actionBinding = includedBinding != null ? ToolbarBinding.bind((View) includedBinding) : null;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind; 0x1 marks a whole-object filter notification, 0x2 a
                // new LogEntry and 0x4 a change to filter field 15.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilterChanged((logging.LogFilterState) object, fieldId);
        }
        return false;
    }
    private boolean onFilterChanged(logging.LogFilterState Filter, int fieldId) {
        // Only ids 0 and 15 are handled. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLogViewModel(in.valletor.torrent.ui.log.LogEntry LogViewModel) {
        this.logViewModel = LogViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean logViewModelFilterChecked = false;
        in.valletor.torrent.ui.log.LogEntry logViewModel = this.logViewModel;
        logging.LogFilterState logViewModelFilter = null;

        // Mask 0xf matches every bit, so any dirty flag rereads the filter and resets the switch.
        if ((dirtyFlags & 0xfL) != 0) {
                if (logViewModel != null) {
                    logViewModelFilter = logViewModel.filter;
                }
            // The filter is re-registered on each pass so that a filter from a new LogEntry
            // replaces the old observer under local field 0.
            updateRegistration(0, logViewModelFilter);

                if (logViewModelFilter != null) {
                    // With no LogEntry or no filter, checked stays false and the switch is shown
                    // off.
                    logViewModelFilterChecked = logViewModelFilter.isEnabled();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchBar, logViewModelFilterChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Passing null as the first listener means no extra checked-change callback, so only
            // checkedListener is attached.
            CompoundButtonBindingAdapter.setListeners(this.switchBar, null, checkedListener);
        }
    }
    // writes the switch state back to the log filter
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            // When the LogEntry or its filter is null, the toggle is dropped; otherwise setEnabled
            // receives the switch's new state.
            boolean checked = switchBar.isChecked();
            in.valletor.torrent.ui.log.LogEntry logViewModel = SwitchBarBinding.this.logViewModel;
            if (logViewModel != null) {
                logging.LogFilterState logViewModelFilter = logViewModel.filter;
                if (logViewModelFilter != null) {
                    logViewModelFilter.setEnabled(checked);
                }
            }
    }
    };
    private  long dirtyFlags = 0xffffffffffffffffL;
}
