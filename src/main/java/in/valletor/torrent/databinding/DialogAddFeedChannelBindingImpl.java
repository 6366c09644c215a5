/*
 * Keeps the add-feed dialog's widgets and an AddFeedViewModel in two-way sync. Model changes
 * arrive through setViewModel or onFieldChange, which OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears the flags, reads only the model
 * values whose bits are set, and pushes them into the views. User edits flow back through the
 * InverseBindingListener fields, which write each widget's state into viewModel.mutableParams. The
 * constructor calls invalidateAll, so the first pass installs those listeners and fills every
 * view.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addfeed.AddFeedMutableParams;
import in.valletor.torrent.ui.addfeed.AddFeedViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DialogAddFeedChannelBindingImpl extends DialogAddFeedChannelBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled below; mapBindings uses it to put views that have ids but no expressions at fixed
     * slots 9 to 12 of the bindings array, which the constructor then reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_name, 9);
        sViewsWithIds.put(R.id.layout_url, 10);
        sViewsWithIds.put(R.id.expandable_layout, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    /**
     * Root NestedScrollView from slot 0; kept only so its tag can be cleared.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Runs when the autoDownload checkbox toggles and writes its state to
     * mutableParams.setAutoDownload. If no model is set yet, or its mutableParams is null, the
     * edit is dropped and nothing is stored.
     */
    private InverseBindingListener autoDownloadandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = autoDownload.isChecked();
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setAutoDownload(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the doNotDownloadImmediately checkbox, which writes to
     * setNotDownloadImmediately.
     */
    private InverseBindingListener doNotDownloadImmediatelyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = doNotDownloadImmediately.isChecked();
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setNotDownloadImmediately(checked);
                }
            }
        }
    };
    /**
     * Converts the filter field's text to a String and stores it with setFilter when a model and
     * params exist.
     */
    private InverseBindingListener filterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String filterVal = TextViewBindingAdapter.getTextString(filter);
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setFilter(filterVal);
                }
            }
        }
    };
    /**
     * Copies the name field's text into mutableParams.setName; this is the reverse of the name
     * setText done in executeBindings.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameVal = TextViewBindingAdapter.getTextString(name);
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setName(nameVal);
                }
            }
        }
    };
    /**
     * Copies the url field's text into mutableParams.setUrl under the same null guards.
     */
    private InverseBindingListener urlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String urlVal = TextViewBindingAdapter.getTextString(url);
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setUrl(urlVal);
                }
            }
        }
    };
    /**
     * The useRegex checkbox writes to setRegexFilter, which executeBindings reads back as
     * isRegexFilter.
     */
    private InverseBindingListener useRegexandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = useRegex.isChecked();
            AddFeedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddFeedMutableParams mutableParams = viewModel.mutableParams;
                if (mutableParams != null) {
                    mutableParams.setRegexFilter(checked);
                }
            }
        }
    };
    /*
     * Dirty flags: 0x1 showClipboardButton, 0x2 mutableParams, 0x4 viewModel,
     * 0x8 name, 0x10 url, 0x20 autoDownload, 0x40 notDownloadImmediately,
     * 0x80 filter, 0x100 regexFilter, 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps each field id the params object reports to its bit in the dirty-flag table. For
     * example, 17 sets 0x8 (name), 36 sets 0x10 (url) and 0 sets 0x2, which re-reads every params
     * value. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelMutableParams(AddFeedMutableParams addFeedMutableParams,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this){
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this){
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this){
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this){
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this){
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this){
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this){
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 marks the clipboard-button bit; any other id from the ObservableBoolean is
     * ignored.
     */
    private boolean onChangeViewModelShowClipboardButton(ObservableBoolean observableBoolean,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this){
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The two local slots are 0 for showClipboardButton and 1 for mutableParams, matching
     * onFieldChange and the updateRegistration calls. Each bindings index cast here must match the
     * slot the layout assigns to that view.
     */
    private DialogAddFeedChannelBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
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
        // Clears the view tags that mapBindings used to locate views, then tags the root with this
        // binding.
        this.autoDownload.setTag(null);
        this.clipboardButton.setTag(null);
        this.doNotDownloadImmediately.setTag(null);
        this.filter.setTag(null);
        this.layoutFilter.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.url.setTag(null);
        this.useRegex.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings installs the listeners and reads
        // every model value.
        invalidateAll();
    }

    /**
     * 13 is the size of the bindings array, covering slots 0 to 12 read by the private
     * constructor.
     */
    public DialogAddFeedChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Overwrites rather than ORs the flags. Every mask tested in executeBindings includes 0x200,
     * so this one bit alone refreshes every view and reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 37, the view model, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((AddFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x4, but every model-reading mask includes 0x4, so a new model refreshes all
     * views. Listeners are not reinstalled because they read mViewModel each time they fire. The
     * code then notifies id 37 and requests a rebind.
     */
    @Override
    public void setViewModel(@Nullable AddFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Local id 0 is the clipboard-button ObservableBoolean and 1 is mutableParams; the casts rely
     * on this registration order.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowClipboardButton((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMutableParams((AddFeedMutableParams) object, fieldId);
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMutableParamsFilter = null;
        int viewModelGetModeEqualsInDoNotDownloadImmediatelyViewGONE = 0;
        java.lang.String viewModelMutableParamsUrl = null;
        java.lang.String viewModelMutableParamsName = null;
        boolean viewModelShowClipboardButton = false;
        boolean viewModelMutableParamsNotDownloadImmediately = false;
        boolean viewModelMutableParamsAutoDownload = false;
        int viewModelShowClipboardButtonViewGONEViewVISIBLE = 0;
        AddFeedViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowClipboardButton1 = null;
        boolean viewModelMutableParamsRegexFilter = false;
        AddFeedMutableParams viewModelMutableParams = null;
        AddFeedViewModel.Mode viewModelGetMode = null;
        boolean viewModelGetModeEqualsInDoNotDownloadImmediatelyViewVISIBLE = false;

        // 0x3ff covers all ten table bits; with none set, no model reads happen and every view
        // update below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mode is read only on a new model or a full rebind; it is not observed, so a later
            // mode change alone does not update visibility. With a null model, mode stays null,
            // does not equal ADD, and the checkbox becomes GONE.
            if ((dirtyFlags & 0x204L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getMode()
                        viewModelGetMode = viewModel.getMode();
                    }


                    // read viewModel.getMode() == Mode.ADD
                    viewModelGetModeEqualsInDoNotDownloadImmediatelyViewVISIBLE = (viewModelGetMode) == (AddFeedViewModel.Mode.ADD);
                if((dirtyFlags & 0x204L) != 0) {
                    if(viewModelGetModeEqualsInDoNotDownloadImmediatelyViewVISIBLE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.getMode() == Mode.ADD ? View.VISIBLE : View.GONE
                    viewModelGetModeEqualsInDoNotDownloadImmediatelyViewGONE = ((viewModelGetModeEqualsInDoNotDownloadImmediatelyViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-subscribes slot 0 to the current model's ObservableBoolean, replacing any earlier
            // one. A null model or field leaves the value false, which gives GONE.
            if ((dirtyFlags & 0x205L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClipboardButton
                        viewModelShowClipboardButton1 = viewModel.showClipboardButton;
                    }
                    updateRegistration(0, viewModelShowClipboardButton1);


                    if (viewModelShowClipboardButton1 != null) {
                        // read viewModel.showClipboardButton value
                        viewModelShowClipboardButton = viewModelShowClipboardButton1.get();
                    }
                if((dirtyFlags & 0x205L) != 0) {
                    if(viewModelShowClipboardButton) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.showClipboardButton value ? View.VISIBLE : View.GONE
                    viewModelShowClipboardButtonViewGONEViewVISIBLE = ((viewModelShowClipboardButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-registers slot 1 on the current params so their property changes reach
            // onFieldChange. Each read below tests its own bit plus 0x2, 0x4 and 0x200. For
            // example, flags of only 0x8 pass just the 0x20e test, so only the name text is
            // re-read and set.
            if ((dirtyFlags & 0x3feL) != 0) {


                    // read viewModel.mutableParams
                    viewModelMutableParams = (viewModel != null) ? viewModel.mutableParams : null;
                    updateRegistration(1, viewModelMutableParams);


                // 0x246: the notDownloadImmediately bit, whole params, new model or full rebind;
                // null params leave it false.
                if ((dirtyFlags & 0x246L) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.notDownloadImmediately
                            viewModelMutableParamsNotDownloadImmediately = viewModelMutableParams.isNotDownloadImmediately();
                        }
                }
                if ((dirtyFlags & 0x20eL) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.name
                            viewModelMutableParamsName = viewModelMutableParams.getName();
                        }
                }
                if ((dirtyFlags & 0x216L) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.url
                            viewModelMutableParamsUrl = viewModelMutableParams.getUrl();
                        }
                }
                if ((dirtyFlags & 0x286L) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.filter
                            viewModelMutableParamsFilter = viewModelMutableParams.getFilter();
                        }
                }
                if ((dirtyFlags & 0x306L) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.regexFilter
                            viewModelMutableParamsRegexFilter = viewModelMutableParams.isRegexFilter();
                        }
                }
                // autoDownload is read here once and is used below both for its own checkbox and
                // for enabling the dependent controls.
                if ((dirtyFlags & 0x226L) != 0) {

                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.autoDownload
                            viewModelMutableParamsAutoDownload = viewModelMutableParams.isAutoDownload();
                        }
                }
            }
        }
        // Unchecking autoDownload, or having no params, disables doNotDownloadImmediately, the
        // filter layout and useRegex together.
        if ((dirtyFlags & 0x226L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoDownload, viewModelMutableParamsAutoDownload);
            this.doNotDownloadImmediately.setEnabled(viewModelMutableParamsAutoDownload);
            this.layoutFilter.setEnabled(viewModelMutableParamsAutoDownload);
            this.useRegex.setEnabled(viewModelMutableParamsAutoDownload);
        }
        // Listeners are installed only on a full rebind; they are never removed here, and later
        // passes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.autoDownload, (CompoundButton.OnCheckedChangeListener)null, this.autoDownloadandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.doNotDownloadImmediately, (CompoundButton.OnCheckedChangeListener)null, this.doNotDownloadImmediatelyandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.filter, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.filterandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.url, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.urlandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.useRegex, (CompoundButton.OnCheckedChangeListener)null, this.useRegexandroidCheckedAttrChanged);
        }
        // Applies the VISIBLE or GONE value computed from showClipboardButton; only a true value
        // shows the button.
        if ((dirtyFlags & 0x205L) != 0) {
            this.clipboardButton.setVisibility(viewModelShowClipboardButtonViewGONEViewVISIBLE);
        }
        // Shows doNotDownloadImmediately only in ADD mode, as computed above.
        if ((dirtyFlags & 0x204L) != 0) {
            this.doNotDownloadImmediately.setVisibility(viewModelGetModeEqualsInDoNotDownloadImmediatelyViewGONE);
        }
        if ((dirtyFlags & 0x246L) != 0) {
            // Runs when the notDownloadImmediately bit, whole params, a new model or a full rebind
            // is set. With null params the checkbox is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.doNotDownloadImmediately, viewModelMutableParamsNotDownloadImmediately);
        }
        if ((dirtyFlags & 0x286L) != 0) {
            // A null filter from missing params is passed straight to setText.
            TextViewBindingAdapter.setText(this.filter, viewModelMutableParamsFilter);
        }
        if ((dirtyFlags & 0x20eL) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelMutableParamsName);
        }
        if ((dirtyFlags & 0x216L) != 0) {
            TextViewBindingAdapter.setText(this.url, viewModelMutableParamsUrl);
        }
        // useRegex reflects regexFilter and is unchecked when params are null.
        if ((dirtyFlags & 0x306L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.useRegex, viewModelMutableParamsRegexFilter);
        }
    }
}
