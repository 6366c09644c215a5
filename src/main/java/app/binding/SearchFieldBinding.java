/*
 * Keeps a search field layout in sync with a SearchBarViewModel. The edit text shows
 * viewModel.textObservable, and the clear button is visible or gone according to
 * viewModel.enabled. Edits flow back through an inverse-binding listener. Each change sets a bit
 * in mDirtyFlags: 0x1 for text, 0x2 for enabled, 0x4 for a replaced view model and 0x8 for a full
 * invalidation. executeBindings takes and clears those bits, re-registers the two observables and
 * updates only the views whose bits are set. The constructor calls invalidateAll, so the first
 * pass sets the text and the visibility and attaches the text watcher.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.SearchBarViewModel;
import in.valletor.torrent.BR;
import in.valletor.torrent.R;

public class SearchFieldBinding extends SearchFieldBindingBase {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts filterEditTextLayout at index 3 of the array mapBindings returns, where the private
        // constructor casts it to TextInputLayout.
        sViewsWithIds.put(R.id.filterEditTextLayout, 3);
    }

    // Inverse binding: pushes edited text back into the view model
    private InverseBindingListener textWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Runs on each edit of the field and reads its current text as a String.
                    String actual = TextViewBindingAdapter.getTextString(searchEditText);

                    // Reads the field once, so the null check and the use below see the same view
                    // model.
                    SearchBarViewModel viewModelVar = viewModel;

                    // With no view model, or a null textObservable, the edit is not stored
                    // anywhere.
                    if (viewModelVar != null) {
                        ObservableField<String> searchQueryVar = viewModelVar.textObservable;

                        if (searchQueryVar != null) {
                            searchQueryVar.set(actual);
                        }
                    }
                }
            };

    // mDirtyFlags
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Expects 4 views: index 0 is the root RelativeLayout, 1 the edit text, 2 the clear button
        // and 3 the input layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching ids 0 (text) and 1 (enabled) used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[1]
            );
        this.clearButton.setTag(null);
        this.searchEditText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The first pass updates every view because invalidateAll sets bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks below include it: 0x8 & 0xd = 0x8 and
                // 0x8 & 0xe = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SearchBarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read
            // both the text and the enabled state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 for textObservable, 1
        // for enabled.
        switch (localFieldId) {
            case 0 :
                return onChangeTextObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextObservable(ObservableField<String> TextObservable, int fieldId) {
        // Only BR._all marks the flag. Other ids return false and leave mDirtyFlags unchanged,
        // while true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int enabledViewGone = 0;
        String textObservableGet = null;

        SearchBarViewModel viewModel = this.viewModel;

        // 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8: the text changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> TextObservable = null;
                if (viewModel != null) {
                    TextObservable = viewModel.textObservable;
                }
                // Passing null drops the old registration, so a replaced or removed view model
                // stops driving this binding.
                updateRegistration(0, TextObservable);

                if (TextObservable != null) {
                    textObservableGet = TextObservable.get();
                }
            }

            // 0xe = 0x2 | 0x4 | 0x8: enabled changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean ViewModelEnabled = null;
                boolean ViewModelEnabledGet = false;

                if (viewModel != null) {
                    ViewModelEnabled = viewModel.enabled;
                }
                updateRegistration(1, ViewModelEnabled);

                if (ViewModelEnabled != null) {
                    ViewModelEnabledGet = ViewModelEnabled.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModelEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // An enabled value of true gives VISIBLE. False, or a missing view model (the
                // default false), gives GONE.
                enabledViewGone = ViewModelEnabledGet ? View.VISIBLE : View.GONE;
            }
        }
        // A text-only change (bits 0x1) leaves the clear button's visibility untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.clearButton.setVisibility(enabledViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, textObservableGet);
        }
        // The watcher is attached only when 0x8 is set, which happens through invalidateAll, not
        // on each text change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, textWatcher);
        }
    }
}
