/*
 * Two-way binds a feed channel form to FeedChannelViewModel. executeBindings copies the mode, the
 * optionsEnabled flag and the FeedChannelParams values into three text fields and three check
 * boxes, and six inverse listeners write user edits back into the params. Each source owns one bit
 * in mDirtyFlags. setViewModel, onFieldChange and invalidateAll set bits, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits under the lock, then reads
 * and applies only the values whose bits are set. Observable registrations are renewed on every
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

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

import viewmodel.FeedChannelParams;
import viewmodel.FeedChannelViewModel;

public class DialogAddFeedChannelBinding extends FormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the user toggles firstCheckBox and copies its state into params.setFirstChecked.
     * With no view model or no params the change is dropped. The other five listeners, including
     * fourthCheckListener for lastCheckBox, follow this pattern for their own view and setter.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstCheckBox.isChecked();
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setFirstChecked(checked);
                }
            }
        }
    };
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstEditText);
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setFirstText(textString);
                }
            }
        }
    };
    /**
     * The bits are: 1 optionsEnabled, 2 the whole params object, 4 the view model, 8 secondText,
     * 16 thirdText, 32 firstChecked, 64 secondChecked, 128 firstText, 256 lastChecked and 512 full
     * invalidation. The constructor's invalidateAll replaces the initial all-ones value with 512.
     */
    private long mDirtyFlags = -1L;
    private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = lastCheckBox.isChecked();
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setLastChecked(checked);
                }
            }
        }
    };
    /**
     * The root NestedScrollView, taken from slot 0 of the mapped views.
     */
    private final NestedScrollView scrollView;
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondCheckBox.isChecked();
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setSecondChecked(checked);
                }
            }
        }
    };
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(secondEditText);
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setSecondText(textString);
                }
            }
        }
    };
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(thirdEditText);
            FeedChannelViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FeedChannelParams listener = viewModel.params;
                if (listener != null) {
                    listener.setThirdText(textString);
                }
            }
        }
    };

    static {
        sViewsWithIds.put(2131362363, 9);
        sViewsWithIds.put(2131362372, 10);
        sViewsWithIds.put(2131362233, 11);
        sViewsWithIds.put(2131362184, 12);
    }

    public DialogAddFeedChannelBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 13 slots. Slot 0 is the root scroll view, slots 9 to 12 come from sViewsWithIds,
        // and the rest are the views whose tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogAddFeedChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches local field IDs 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (CheckBox) bindings[4], (ImageButton) bindings[3], (View) bindings[12], (CheckBox) bindings[5], (ExpandableLayout) bindings[11], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (CheckBox) bindings[8]);
        this.firstCheckBox.setTag(null);
        this.actionButton.setTag(null);
        this.secondCheckBox.setTag(null);
        this.firstEditText.setTag(null);
        this.firstInputLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.lastCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 512 is set, but every mask in executeBindings includes 512. A full
            // invalidation therefore re-reads every value, refreshes every view and installs the
            // listeners.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by registration slot: 0 is optionsEnabled and 1 is params.
        // Returning true tells the base binding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeListenerField((FeedChannelParams) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledField(ObservableBoolean enabled, int fieldId) {
        // Only field ID 0 is acted on. Any other ID returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeListenerField(FeedChannelParams listener, int fieldId) {
        // Field ID 0 marks the whole params object dirty (bit 2), which every params mask
        // includes. Each other accepted ID maps to one property; for example, 2 sets bit 32 for
        // firstChecked. Unknown IDs return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(FeedChannelViewModel viewModel) {
        // Bit 4 is part of every value mask, so the next pass re-reads everything from the new
        // view model. Passing null hides actionButton and secondCheckBox, unchecks the boxes, sets
        // null text and drops the old registrations.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelCloseVisibility;
        int viewModelDeleteVisibility;
        boolean hasFilterPropertyGetValue;
        boolean previewLabelValue;
        String filterHintValue;
        String urlLabelValue;
        boolean canPreviewValue;
        String titleLabelValue;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change arriving during
            // evaluation then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedChannelViewModel viewModel = this.mViewModel;
        // 1023 covers bits 1 through 512. When none is set, every local keeps its default, and
        // since each apply step below is also masked, nothing is written.
        if ((dirtyFlags & 1023) != 0) {
            // 516 is the view model bit or full invalidation. For example, in ADD mode
            // secondCheckBox gets 0 (View.VISIBLE), and in any other mode or with no view model it
            // gets 8 (View.GONE).
            if ((dirtyFlags & 516) != 0) {
                FeedChannelViewModel.Mode viewModelMMode = viewModel != null ? viewModel.getMode() : null;
                boolean viewModelMModeAdd = viewModelMMode == FeedChannelViewModel.Mode.ADD;
                if ((dirtyFlags & 516) != 0) {
                    dirtyFlags |= viewModelMModeAdd ? 8192 : 4096;
                }
                viewModelDeleteVisibility = viewModelMModeAdd ? 0 : 8;
            } else {
                viewModelDeleteVisibility = 0;
            }
            // 517 adds bit 1, so toggling optionsEnabled alone re-evaluates actionButton. True
            // makes it VISIBLE, while false or a missing observable makes it GONE.
            if ((dirtyFlags & 517) != 0) {
                ObservableBoolean viewModelOptionsEnabled = viewModel != null ? viewModel.optionsEnabled : null;
                // Re-registers slot 0 on the current observable, replacing any earlier one, so
                // only this view model's flag reaches onFieldChange.
                updateRegistration(0, viewModelOptionsEnabled);
                boolean viewModelOptionsEnabledGetValue = viewModelOptionsEnabled != null ? viewModelOptionsEnabled.get() : false;
                if ((dirtyFlags & 517) != 0) {
                    dirtyFlags |= viewModelOptionsEnabledGetValue ? 2048 : 1024;
                }
                viewModelCloseVisibility = viewModelOptionsEnabledGetValue ? 0 : 8;
            } else {
                viewModelCloseVisibility = 0;
            }
            // 1022 is every bit except 1, so a property change, a new params object or a new view
            // model re-reads params. Each getter runs only when its own mask matches. Locals left
            // at their defaults are never applied, because each view update below uses the same
            // mask as its read.
            if ((dirtyFlags & 1022) != 0) {
                FeedChannelParams viewModelC = viewModel != null ? viewModel.params : null;
                updateRegistration(1, viewModelC);
                canPreviewValue = false;
                previewLabelValue = false;
                hasFilterPropertyGetValue = false;
                filterHintValue = null;
                titleLabelValue = null;
                urlLabelValue = null;
                // For example, a lastChecked notification sets bit 256. Mask 774 matches it while
                // 550, 582, 646, 534 and 526 do not, so only lastCheckBox is updated.
                if ((dirtyFlags & 774) != 0 && viewModelC != null) {
                    previewLabelValue = viewModelC.isLastChecked();
                }
                if ((dirtyFlags & 550) != 0 && viewModelC != null) {
                    hasFilterPropertyGetValue = viewModelC.isFirstChecked();
                }
                if ((dirtyFlags & 582) != 0 && viewModelC != null) {
                    canPreviewValue = viewModelC.isSecondChecked();
                }
                if ((dirtyFlags & 646) != 0 && viewModelC != null) {
                    filterHintValue = viewModelC.getFirstText();
                }
                if ((dirtyFlags & 534) != 0 && viewModelC != null) {
                    urlLabelValue = viewModelC.getThirdText();
                }
                if ((dirtyFlags & 526) != 0 && viewModelC != null) {
                    titleLabelValue = viewModelC.getSecondText();
                }
            } else {
                canPreviewValue = false;
                hasFilterPropertyGetValue = false;
                previewLabelValue = false;
                filterHintValue = null;
                titleLabelValue = null;
                urlLabelValue = null;
            }
        } else {
            hasFilterPropertyGetValue = false;
            previewLabelValue = false;
            filterHintValue = null;
            urlLabelValue = null;
            canPreviewValue = false;
            titleLabelValue = null;
            viewModelCloseVisibility = 0;
            viewModelDeleteVisibility = 0;
        }
        // firstChecked both checks firstCheckBox and enables secondCheckBox, firstInputLayout and
        // lastCheckBox. Clearing it disables those three controls.
        if ((dirtyFlags & 550) != 0) {
            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so the
            // inverse listener's own update does not loop back.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, hasFilterPropertyGetValue);
            this.secondCheckBox.setEnabled(hasFilterPropertyGetValue);
            this.firstInputLayout.setEnabled(hasFilterPropertyGetValue);
            this.lastCheckBox.setEnabled(hasFilterPropertyGetValue);
        }
        // Bit 512 is set only by invalidateAll(), so the inverse listeners are attached once.
        if ((dirtyFlags & 512) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, this.thirdTextListener);
            CompoundButtonBindingAdapter.setListeners(this.lastCheckBox, null, this.fourthCheckListener);
        }
        if ((dirtyFlags & 517) != 0) {
            this.actionButton.setVisibility(viewModelCloseVisibility);
        }
        if ((dirtyFlags & 516) != 0) {
            this.secondCheckBox.setVisibility(viewModelDeleteVisibility);
        }
        if ((dirtyFlags & 582) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, canPreviewValue);
        }
        if ((dirtyFlags & 646) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text. Echoing the user's own edit
            // back therefore does not reset the cursor or refire the text watcher.
            TextViewBindingAdapter.setText(this.firstEditText, filterHintValue);
        }
        if ((dirtyFlags & 526) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, titleLabelValue);
        }
        if ((dirtyFlags & 534) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, urlLabelValue);
        }
        if ((dirtyFlags & 774) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.lastCheckBox, previewLabelValue);
        }
    }
}
