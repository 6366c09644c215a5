/*
 * Binds the add-link dialog's views to an AddLinkViewModel in both directions: the view model's
 * link string fills the text field, and edits to that field are written back. Its
 * showClipboardButton flag shows or hides the clipboard button. setViewModel, invalidateAll and
 * the two field-change callbacks record what changed as bits in mDirtyFlags, and each then
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The text watcher that carries edits back is attached only on a full pass,
 * which the constructor forces by calling invalidateAll.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class DialogAddLinkBindingImpl extends DialogAddLinkBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Only the view without a binding expression needs an explicit slot here: layout_link goes
        // to index 3, which the private constructor reads as the TextInputLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_link, 3);
    }
    /**
     * Carries edits back to the model: each text change reads the edit text's current string and
     * stores it in viewModel.link, which fires onChangeViewModelLink and schedules a rebind.
     */
    private InverseBindingListener linkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.link.get()
            //         is viewModel.link.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(link);
            // localize variables for thread safety
            in.valletor.torrent.ui.addlink.AddLinkViewModel viewModel = mViewModel;

            // With no view model, or no link field, the typed text is dropped rather than stored.
            if (viewModel != null) {
                // viewModel.link
                androidx.databinding.ObservableField<java.lang.String> viewModelLink = viewModel.link;
                if (viewModelLink != null) {
                    // viewModel.link.set(((java.lang.String) (callbackArg_0)))
                    viewModelLink.set(callbackArg_0);
                }
            }
        }
    };
    // monitor for change observer
    private long mDirtyFlags = -1;

    public DialogAddLinkBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Four slots cover indexes 0 to 3: the root layout, the link edit text, the clipboard
        // button and the TextInputLayout named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAddLinkBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Two observable slots are reserved: slot 0 for viewModel.link and slot 1 for
        // viewModel.showClipboardButton, matching the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        // Tags are cleared once mapBindings has located these views.
        this.clipboardButton.setTag(null);
        this.link.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every binding, including attaching the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, because 0x8 lies inside every mask
            // executeBindings tests. The bits are 0x1 for a link change, 0x2 for a clipboard flag
            // change, 0x4 for a replaced view model and 0x8 for a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means work is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is recognised; any other id leaves the binding untouched and returns
        // false, so the caller can tell it was not applied.
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.addlink.AddLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.addlink.AddLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both the 0xd and 0xe masks, so a new view model re-reads both the
            // link and the clipboard flag and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; unknown slots
        // are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelShowClipboardButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLink(androidx.databinding.ObservableField<java.lang.String> ViewModelLink, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, marks the link dirty; any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowClipboardButton(androidx.databinding.ObservableBoolean ViewModelShowClipboardButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a change that arrives
            // while views are being updated sets fresh bits for a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowClipboardButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLinkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLink = null;
        androidx.databinding.ObservableBoolean viewModelShowClipboardButton = null;
        in.valletor.torrent.ui.addlink.AddLinkViewModel viewModel = mViewModel;
        boolean viewModelShowClipboardButtonGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, a pass with dirtyFlags 0x2 skips this block and
            // leaves the link text alone, so only the clipboard button's visibility is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.link
                    viewModelLink = viewModel.link;
                }
                // When the view model is null this registers null in slot 0, so the old link field
                // is no longer observed.
                updateRegistration(0, viewModelLink);

                if (viewModelLink != null) {
                    // read viewModel.link.get()
                    viewModelLinkGet = viewModelLink.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the bits that can change the clipboard button's visibility.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showClipboardButton
                    viewModelShowClipboardButton = viewModel.showClipboardButton;
                }
                updateRegistration(1, viewModelShowClipboardButton);

                // A missing view model or flag leaves the flag value false, which maps to
                // View.GONE, so the button is hidden by default.
                if (viewModelShowClipboardButton != null) {
                    // read viewModel.showClipboardButton.get()
                    viewModelShowClipboardButtonGet = viewModelShowClipboardButton.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelShowClipboardButtonGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.showClipboardButton.get() ? View.VISIBLE : View.GONE
                viewModelShowClipboardButtonViewVISIBLEViewGONE = ((viewModelShowClipboardButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.clipboardButton.setVisibility(viewModelShowClipboardButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelLinkGet stays null when there is no view model or link field, and that null
            // is what the text field receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, viewModelLinkGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only full passes set 0x8, so the watcher is installed once after invalidateAll
            // rather than on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.link, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, linkandroidTextAttrChanged);
        }
    }
}
