/*
 * Binds an input row to an InputViewModel in both directions. The view model's text observable
 * fills inputField, its visible observable shows or hides actionButton, and edits in inputField
 * are written back to the text observable. Changes arrive through onFieldChange or setViewModel,
 * which set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose bits are set. The constructor ends with
 * invalidateAll so the first pass binds everything, including installing the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import input.InputViewModel;

public class InputBinding extends InputLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    private InverseBindingListener titleWatcher;

    /**
     * Bits: 0x1 means the text observable changed, 0x2 the visible observable changed, 0x4 the
     * view model was replaced, and 0x8 a full rebind. The field starts at -1 (all bits set) until
     * the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this ID goes into bindings slot 3, which the constructor casts to
        // inputLayout; slots 0 to 2 are the views the constructor then untags.
        sViewsWithIds.put(2131362360, 3);
    }

    public InputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0, inputField in 1, actionButton in 2 and inputLayout in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of tracked observables: slot 0 is the view model's text field and slot 1
        // its visible flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[2]
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[1]
        );

        // Tags are cleared after mapping; inputLayout, found through the ID table, is not touched.
        this.actionButton.setTag(null);

        this.inputField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Inverse binding: push edited text back into the view model
        titleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs on each edit; if the view model or its text field is null, the edit is
                // dropped rather than stored.
                String title = TextViewBindingAdapter.getTextString(inputField);
                InputViewModel model = mViewModel;

                if (model != null) {
                    ObservableField<String> text = model.text;

                    if (text != null) {
                        text.set(title);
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
            // Assigns instead of ORing, so any pending bits collapse into the single full-rebind
            // bit 0x8, which every mask in executeBindings includes.
            mDirtyFlags = 8;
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
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; for any other id nothing is marked dirty and false is
     * returned.
     */
    private boolean onTextChanged(ObservableField<String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InputViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is in both the text mask and the visibility mask, so the new model is fully
        // read. 0x8 is not set, so the already attached text watcher is not reinstalled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock. A change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelTextA = null;
        InputViewModel viewModel = this.mViewModel;
        boolean viewModelVisibleA = false;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean visible = null;
        ObservableField<String> text = null;

        // 0xf covers all four bits; 0xd = 0x8|0x4|0x1 drives the text and 0xe = 0x8|0x4|0x2 drives
        // visibility. Example: a visible change alone gives 0x2, so only the second branch runs
        // and the text field is untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    text = viewModel.text;
                }
                // Re-registering slot 0 follows the current model's text observable and drops the
                // previous one. A null model or field leaves nothing registered, and the text is
                // then set to null below.
                updateRegistration(0, text);


                if (text != null) {
                    // read viewModel.text.get()
                    viewModelTextA = (java.lang.String) text.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    visible = viewModel.visible;
                }
                updateRegistration(1, visible);


                // A null model or visible field leaves the value false, so actionButton is set to
                // GONE.
                if (visible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleA = visible.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelVisibleA) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleA) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelTextA);
        }
        // Runs only on a full rebind, so the watcher is attached once after construction or
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, titleWatcher);
        }
    }
}
