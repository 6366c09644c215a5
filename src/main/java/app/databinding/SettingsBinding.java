/*
 * Two-way binding between a settings form and a SettingsViewModel: values in the view model's
 * SettingsState fill the checkboxes and text fields, and six inverse listeners write user edits
 * back to that state. The view model's enabled observable controls clearButton's visibility, and
 * its mode decides whether addCheck is shown. The state's enabled flag also enables or disables
 * addCheck, nameLayout and notifyCheck. setViewModel, invalidateAll and observed properties set
 * bits in mDirtyFlags; executeBindings clears them under the lock and updates only views whose
 * masks match. Listeners are attached on the full-rebind pass scheduled by the constructor's
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import settings.SettingsState;
import settings.SettingsViewModel;

public class SettingsBinding extends FormLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView scrollView;

    private InverseBindingListener enabledListener;
    private InverseBindingListener addListener;
    private InverseBindingListener titleWatcher;
    private InverseBindingListener descriptionWatcher;
    private InverseBindingListener urlWatcher;
    private InverseBindingListener notifyListener;

    /**
     * Bit meanings: 0x1 is the enabled observable and 0x2 the whole state. 0x4 is a new view
     * model, 0x8 description, 0x10 url, 0x20 state enabled, 0x40 adding, 0x80 name, 0x100 notify,
     * and 0x200 a full rebind. The field starts at -1 until the constructor's invalidateAll sets
     * it to 0x200.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 9 to 12, which become hintLayout, labelLayout, expandableLayout and
        // separator. Slots 1 to 8 are the views the constructor untags.
        sViewsWithIds.put(2131362362, 9);
        sViewsWithIds.put(2131362371, 10);
        sViewsWithIds.put(2131362232, 11);
        sViewsWithIds.put(2131362183, 12);
    }

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, with the NestedScrollView root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables: slot 0 is viewModel.enabled and slot 1 is viewModel.state, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[4]
                , (ImageButton) bindings[3]
                , (View) bindings[12]
                , (CheckBox) bindings[5]
                , (ExpandableLayout) bindings[11]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
                , (CheckBox) bindings[8]
        );

        this.enabledCheck.setTag(null);
        this.clearButton.setTag(null);
        this.addCheck.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // The root is taken from slot 0 and kept privately as scrollView; it is not passed to the
        // base class.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.descriptionInput.setTag(null);
        this.urlInput.setTag(null);
        this.notifyCheck.setTag(null);

        // Inverse bindings: push view changes back into the view model's state
        enabledListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Each inverse listener reads its own view and writes one state property. If the
                // model or its state is null, the change is dropped.
                boolean checked = enabledCheck.isChecked();
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setEnabled(checked);
                    }
                }
            }
        };

        addListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = addCheck.isChecked();
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setAdding(checked);
                    }
                }
            }
        };

        titleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String title = TextViewBindingAdapter.getTextString(nameInput);
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setName(title);
                    }
                }
            }
        };

        descriptionWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String description = TextViewBindingAdapter.getTextString(descriptionInput);
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setDescription(description);
                    }
                }
            }
        };

        urlWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String url = TextViewBindingAdapter.getTextString(urlInput);
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setUrl(url);
                    }
                }
            }
        };

        notifyListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = notifyCheck.isChecked();
                SettingsViewModel model = mViewModel;

                if (model != null) {
                    SettingsState state = model.state;

                    if (state != null) {
                        state.setNotify(checked);
                    }
                }
            }
        };

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x200 alone. Every mask in executeBindings contains it, so one pass rebinds all
            // views and reattaches the listeners.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean, and only its fieldId 0 marks 0x1.
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStateChanged((SettingsState) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole state (0x2), which every state-driven mask includes; each other
     * listed id marks one property bit so only that view is refreshed. Example: id 7 sets 0x80,
     * which matches only the 0x286 mask, so only nameInput's text is rewritten. Unlisted ids
     * return false.
     */
    private boolean onStateChanged(SettingsState model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized(this) {
            // 0x4 is in every mask except the listener one (0x200 alone), so the new model's mode,
            // enabled flag and all state values reach the views, while the listeners stay as they
            // were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so changes arriving mid-pass set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean addBoolean = false;
        boolean stateIsEnabled = false;
        boolean stateIsAdding = false;
        SettingsViewModel.Mode addModeEnumViewModelMode = null;
        int viewModelAddVisibilityViewGONEViewVISIBLE = 0;
        boolean enabledGet0 = false;
        java.lang.String stateDescription = null;
        java.lang.String stateUrl = null;
        java.lang.String stateName = null;
        boolean stateNotify = false;
        SettingsViewModel viewModel = this.mViewModel;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        ObservableBoolean enabled = null;
        SettingsState state = null;

        // 0x3ff covers all ten bits that can be set, so this block is skipped only for an empty
        // snapshot.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mode is read here but not observed: only a new view model (0x4) or a full rebind
            // (0x200) reaches this branch, so a mode change shows only after one of those.
            if ((dirtyFlags & 0x204L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mode
                    addModeEnumViewModelMode = viewModel.getMode();
                }


                // read viewModel.mode == SettingsViewModel.Mode.ADD
                addBoolean = (addModeEnumViewModelMode) == (SettingsViewModel.Mode.ADD);
                if((dirtyFlags & 0x204L) != 0) {
                    if(addBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.mode == SettingsViewModel.Mode.ADD ? View.VISIBLE : View.GONE
                viewModelAddVisibilityViewGONEViewVISIBLE = ((addBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x205 means a full rebind, a new model, or an enabled observable change. A null
            // model or field yields false and hides clearButton.
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    enabled = viewModel.enabled;
                }
                // Re-registering follows the current model's observable and drops the previous
                // one.
                updateRegistration(0, enabled);


                if (enabled != null) {
                    // read viewModel.enabled.get()
                    enabledGet0 = enabled.get();
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(enabledGet0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                viewModelEnabledViewGONEViewVISIBLE = ((enabledGet0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x3fe is every bit except 0x1, so any state-related change re-reads viewModel.state
            // and re-registers it in slot 1. When state is null, every value below keeps its
            // default of false or null.
            if ((dirtyFlags & 0x3feL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.state;
                }
                updateRegistration(1, state);



                // 0x246 means a full rebind, a new model, the whole state, or the adding property
                // (0x40).
                if ((dirtyFlags & 0x246L) != 0) {

                    if (state != null) {
                        // read viewModel.state.adding
                        stateIsAdding = state.isAdding();
                    }
                }
                if ((dirtyFlags & 0x20eL) != 0) {

                    if (state != null) {
                        // read viewModel.state.description
                        stateDescription = state.getDescription();
                    }
                }
                if ((dirtyFlags & 0x306L) != 0) {

                    if (state != null) {
                        // read viewModel.state.notify
                        stateNotify = state.isNotify();
                    }
                }


                // read viewModel.state.enabled
                if((dirtyFlags & 0x226L) != 0) {
                    // Guarded by 0x226, which adds the state-enabled bit 0x20 to the common full,
                    // model and whole-state bits.
                    if (state != null) {
                        stateIsEnabled = state.isEnabled();
                    }
                }


                // 0x286 adds the name bit 0x80.
                if ((dirtyFlags & 0x286L) != 0) {

                    if (state != null) {
                        // read viewModel.state.name
                        stateName = state.getName();
                    }
                }
                // 0x216 adds the url bit 0x10.
                if ((dirtyFlags & 0x216L) != 0) {

                    if (state != null) {
                        // read viewModel.state.url
                        stateUrl = state.getUrl();
                    }
                }
            }
        }

        // The state's enabled flag both sets enabledCheck's checked state and enables the
        // dependent controls. When it is false, addCheck, nameLayout and notifyCheck are disabled
        // but stay visible.
        if ((dirtyFlags & 0x226L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheck, stateIsEnabled);
            this.addCheck.setEnabled(stateIsEnabled);
            this.nameLayout.setEnabled(stateIsEnabled);
            this.notifyCheck.setEnabled(stateIsEnabled);
        }
        // Runs only on the full-rebind bit, so listeners are attached once after construction or
        // invalidateAll; the null argument means no separate checked-change listener is set.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.enabledCheck, null, enabledListener);
            CompoundButtonBindingAdapter.setListeners(this.addCheck, null, addListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, urlWatcher);
            CompoundButtonBindingAdapter.setListeners(this.notifyCheck, null, notifyListener);
        }
        // clearButton follows viewModel.enabled, a different source from the state's enabled flag
        // that drives the checkboxes above.
        if ((dirtyFlags & 0x205L) != 0) {
            this.clearButton.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
        // GONE unless the mode is Mode.ADD, which includes the case of a null view model.
        if ((dirtyFlags & 0x204L) != 0) {
            this.addCheck.setVisibility(viewModelAddVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x246L) != 0) {
            // Example: an adding change (0x40) matches only 0x246, so addCheck's checked state is
            // updated without touching its enabled state or visibility.
            CompoundButtonBindingAdapter.setChecked(this.addCheck, stateIsAdding);
        }
        if ((dirtyFlags & 0x286L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, stateName);
        }
        if ((dirtyFlags & 0x20eL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, stateDescription);
        }
        if ((dirtyFlags & 0x216L) != 0) {
            TextViewBindingAdapter.setText(this.urlInput, stateUrl);
        }
        if ((dirtyFlags & 0x306L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notifyCheck, stateNotify);
        }
    }
}
