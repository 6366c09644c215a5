/*
 * Binds the create-torrent dialog's views to a CreateTorrentViewModel in both directions. A change
 * to the view model, to a mutableParams property, or to the state or buildProgress LiveData sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks they hit. Four text fields also have inverse listeners that
 * write typed text back into mutableParams through its setters. invalidateAll sets the one bit
 * that matches every mask and reinstalls those listeners, and the constructor calls it so the
 * first pass fills every bound view.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.createtorrent.CreateTorrentMutableParams;
import in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel;

public class DialogCreateTorrentBindingImpl extends DialogCreateTorrentBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array the constructor reads; for example
     * R.id.pieces_size goes to slot 17, which the constructor casts to Spinner, and
     * R.id.layout_comments goes to slot 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_file_or_dir_path, 8);
        sViewsWithIds.put(R.id.folder_chooser_button, 9);
        sViewsWithIds.put(R.id.file_chooser_button, 10);
        sViewsWithIds.put(R.id.start_seeding, 11);
        sViewsWithIds.put(R.id.private_torrent, 12);
        sViewsWithIds.put(R.id.default_trackers, 13);
        sViewsWithIds.put(R.id.layout_skip_files, 14);
        sViewsWithIds.put(R.id.layout_tracker_urls, 15);
        sViewsWithIds.put(R.id.layout_web_seed_urls, 16);
        sViewsWithIds.put(R.id.pieces_size, 17);
        sViewsWithIds.put(R.id.create_ver_group, 18);
        sViewsWithIds.put(R.id.create_ver_hybrid, 19);
        sViewsWithIds.put(R.id.create_ver_v1, 20);
        sViewsWithIds.put(R.id.create_ver_v2, 21);
        sViewsWithIds.put(R.id.layout_comments, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the comments text changes. It re-reads mViewModel and mutableParams on each
        // call, so a listener installed once still writes to whichever model is current, and it
        // does nothing while either is null.
        @Override
        public void onChange() {
            // write the field text back to viewModel.mutableParams.comments
            String text = TextViewBindingAdapter.getTextString(comments);
            CreateTorrentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CreateTorrentMutableParams params = viewModel.mutableParams;
                if (params != null) {
                    params.setComments(text);
                }
            }
        }
    };
    /**
     * Same pattern as the comments listener, writing the skipFiles text through setSkipFiles.
     */
    private InverseBindingListener skipFilesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the field text back to viewModel.mutableParams.skipFiles
            String text = TextViewBindingAdapter.getTextString(skipFiles);
            CreateTorrentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CreateTorrentMutableParams params = viewModel.mutableParams;
                if (params != null) {
                    params.setSkipFiles(text);
                }
            }
        }
    };
    /**
     * Same pattern, for trackerUrls.
     */
    private InverseBindingListener trackerUrlsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the field text back to viewModel.mutableParams.trackerUrls
            String text = TextViewBindingAdapter.getTextString(trackerUrls);
            CreateTorrentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CreateTorrentMutableParams params = viewModel.mutableParams;
                if (params != null) {
                    params.setTrackerUrls(text);
                }
            }
        }
    };
    /**
     * Same pattern, for webSeedUrls.
     */
    private InverseBindingListener webSeedUrlsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the field text back to viewModel.mutableParams.webSeedUrls
            String text = TextViewBindingAdapter.getTextString(webSeedUrls);
            CreateTorrentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CreateTorrentMutableParams params = viewModel.mutableParams;
                if (params != null) {
                    params.setWebSeedUrls(text);
                }
            }
        }
    };

    /**
     * 23 is the size of the bindings array that mapBindings fills from root; the highest slot the
     * constructor reads is 22.
     */
    public DialogCreateTorrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed local fields, matching slots 0 to 2 used by
     * onFieldChange and executeBindings. Each bindings[n] is cast to the type expected at that
     * position, so the slot order must match the superclass constructor's parameter order.
     */
    private DialogCreateTorrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (in.valletor.torrent.ui.customviews.FixHintTextInputEditText) bindings[7]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.CheckBox) bindings[12]
            , (in.valletor.torrent.ui.customviews.FixHintTextInputEditText) bindings[4]
            , (android.widget.CheckBox) bindings[11]
            , (in.valletor.torrent.ui.customviews.FixHintTextInputEditText) bindings[5]
            , (in.valletor.torrent.ui.customviews.FixHintTextInputEditText) bindings[6]
            );
        // Tags of the views found through mapBindings are cleared before the root is tagged and
        // the first full pass is scheduled.
        this.comments.setTag(null);
        this.creatingProgress.setTag(null);
        this.fileOrDirPath.setTag(null);
        // Slot 2 is a LinearLayout with no entry in sViewsWithIds; executeBindings hides it while
        // the build status is BUILDING and shows it otherwise.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nestedScrollView.setTag(null);
        this.skipFiles.setTag(null);
        this.trackerUrls.setTag(null);
        this.webSeedUrls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. It is part of every mask tested in executeBindings, so the next
                // pass re-reads every value. It is also the only flag that reinstalls the four
                // text watchers. The assignment replaces rather than ORs, which loses nothing
                // because flag 9 already covers every other bit's work.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id that setViewModel itself notifies. Any other id leaves the binding
        // unchanged and returns false.
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is in every data mask, so a new view model makes the next pass re-read
            // every value and move each registration to the new model's objects. The text watchers
            // are not reinstalled, but they read mViewModel when they fire, so they follow the new
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. An unknown slot returns false, meaning nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.createtorrent.CreateTorrentMutableParams) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState>) object, fieldId);
            case 2 :
                return onChangeViewModelBuildProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.createtorrent.CreateTorrentMutableParams ViewModelMutableParams, int fieldId) {
        // fieldId 0 means the whole object changed, so flag 0x1 is set; every mutableParams mask
        // includes it, and all five text views refresh. Each other id sets one property flag. For
        // example, 24 sets 0x10, and only the 0x219 seedPathName mask contains that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState> ViewModelState, int fieldId) {
        // For the LiveData only fieldId 0 is handled; it sets flag 0x2, which the 0x20a visibility
        // mask reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuildProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBuildProgress, int fieldId) {
        // Sets flag 0x4, which the 0x20c progress mask reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMutableParamsTrackerUrls = null;
        in.valletor.torrent.ui.createtorrent.CreateTorrentMutableParams viewModelMutableParams = null;
        int viewBuildStateStatusBUILDINGViewGONEViewVISIBLE = 0;
        int viewBuildProgressCreatingProgressProgress = 0;
        androidx.lifecycle.LiveData<in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState> viewModelState = null;
        java.lang.String viewModelMutableParamsComments = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBuildProgress = null;
        java.lang.String viewModelMutableParamsSeedPathName = null;
        int viewBuildStateStatusBUILDINGViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMutableParamsSkipFiles = null;
        java.lang.String viewModelMutableParamsWebSeedUrls = null;
        in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel viewModel = mViewModel;
        java.lang.Integer viewBuildProgressCreatingProgressProgressJavaLangIntegerZero = null;
        in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState viewBuildStateStatus = null;
        in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status viewBuildStateStatusBUILDING = null;

        // 0x3ff covers flags 0 to 9. The inner masks each combine flag 9 (0x200), the view model
        // flag (0x8) and the flags for the values they read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3f9 is every flag except state (0x2) and progress (0x4), so a LiveData change
            // alone skips reading mutableParams.
            if ((dirtyFlags & 0x3f9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mutableParams
                        viewModelMutableParams = viewModel.mutableParams;
                    }
                    // Re-registers slot 0 on the current mutableParams, moving observation off an
                    // earlier object; with null, nothing stays observed in that slot.
                    updateRegistration(0, viewModelMutableParams);


                    // 0x249 is 0x200, 0x40 (trackerUrls), 0x8 and 0x1. Example: setTrackerUrls
                    // notifies fieldId 35, which sets only 0x40. This block and its setText then
                    // run, while the skipFiles (0x229), webSeedUrls (0x289), seedPathName (0x219)
                    // and comments (0x309) blocks are skipped because none of their masks contains
                    // 0x40.
                    if ((dirtyFlags & 0x249L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.trackerUrls
                            viewModelMutableParamsTrackerUrls = viewModelMutableParams.getTrackerUrls();
                        }
                    }
                    if ((dirtyFlags & 0x229L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.skipFiles
                            viewModelMutableParamsSkipFiles = viewModelMutableParams.getSkipFiles();
                        }
                    }
                    if ((dirtyFlags & 0x289L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.webSeedUrls
                            viewModelMutableParamsWebSeedUrls = viewModelMutableParams.getWebSeedUrls();
                        }
                    }
                    if ((dirtyFlags & 0x219L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.seedPathName
                            viewModelMutableParamsSeedPathName = viewModelMutableParams.getSeedPathName();
                        }
                    }
                    if ((dirtyFlags & 0x309L) != 0) {
                        if (viewModelMutableParams != null) {
                            // read viewModel.mutableParams.comments
                            viewModelMutableParamsComments = viewModelMutableParams.getComments();
                        }
                    }
            }
            // 0x20a is flag 9, the view model and state. The LiveData is re-read and re-registered
            // in slot 1 so visibility follows the current instance.
            if ((dirtyFlags & 0x20aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    // A null view model, null LiveData or null value leaves status null, which is
                    // not BUILDING, so the bar ends up hidden and the form shown.
                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewBuildStateStatus = viewModelState.getValue();
                    }


                    if (viewBuildStateStatus != null) {
                        // read viewModel.state.getValue().status
                        viewBuildStateStatusBUILDING = viewBuildStateStatus.status;
                    }


                    // read viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING
                    boolean viewBuildStateStatusBUILDINGJavaLangObjectNull = (viewBuildStateStatusBUILDING) == (in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING);
                if((dirtyFlags & 0x20aL) != 0) {
                    if(viewBuildStateStatusBUILDINGJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.VISIBLE : View.GONE
                    viewBuildStateStatusBUILDINGViewGONEViewVISIBLE = ((viewBuildStateStatusBUILDINGJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.GONE : View.VISIBLE
                    viewBuildStateStatusBUILDINGViewVISIBLEViewGONE = ((viewBuildStateStatusBUILDINGJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x20c is flag 9, the view model and buildProgress; the LiveData is re-registered in
            // slot 2.
            if ((dirtyFlags & 0x20cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.buildProgress
                        viewModelBuildProgress = viewModel.getBuildProgress();
                    }
                    updateLiveDataRegistration(2, viewModelBuildProgress);


                    // safeUnbox turns a null value into 0, so the bar shows 0 until a progress
                    // value has been posted.
                    if (viewModelBuildProgress != null) {
                        // read viewModel.buildProgress.getValue()
                        viewBuildProgressCreatingProgressProgressJavaLangIntegerZero = viewModelBuildProgress.getValue();
                    }


                    // read viewModel.buildProgress.getValue() ?? 0
                    viewBuildProgressCreatingProgressProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewBuildProgressCreatingProgressProgressJavaLangIntegerZero);
            }
        }
        // Each text view is written only when its own mask is hit, so an edit to one field does
        // not rewrite the others.
        if ((dirtyFlags & 0x309L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, viewModelMutableParamsComments);
        }
        // Only flag 9 reaches this block, so watchers are attached on the first pass and after
        // invalidateAll. Each one passes its inverse listener, so edits in that field flow back
        // into mutableParams.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comments, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.skipFiles, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, skipFilesandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trackerUrls, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, trackerUrlsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.webSeedUrls, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, webSeedUrlsandroidTextAttrChanged);
        }
        // Updated whenever progress, the view model or flag 9 is dirty.
        if ((dirtyFlags & 0x20cL) != 0) {

            this.creatingProgress.setProgress(viewBuildProgressCreatingProgressProgress);
        }
        // The bar and mboundView2 always get opposite visibilities: with status BUILDING the bar
        // is VISIBLE and the form GONE, otherwise the reverse.
        if ((dirtyFlags & 0x20aL) != 0) {

            this.creatingProgress.setVisibility(viewBuildStateStatusBUILDINGViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewBuildStateStatusBUILDINGViewVISIBLEViewGONE);
        }
        // seedPathName is only pushed into fileOrDirPath; that field has no inverse listener here,
        // so typing in it does not write back.
        if ((dirtyFlags & 0x219L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileOrDirPath, viewModelMutableParamsSeedPathName);
        }
        if ((dirtyFlags & 0x229L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipFiles, viewModelMutableParamsSkipFiles);
        }
        if ((dirtyFlags & 0x249L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackerUrls, viewModelMutableParamsTrackerUrls);
        }
        if ((dirtyFlags & 0x289L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webSeedUrls, viewModelMutableParamsWebSeedUrls);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mutableParams
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.buildProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.mutableParams.seedPathName
        flag 5 (0x20L): viewModel.mutableParams.skipFiles
        flag 6 (0x40L): viewModel.mutableParams.trackerUrls
        flag 7 (0x80L): viewModel.mutableParams.webSeedUrls
        flag 8 (0x100L): viewModel.mutableParams.comments
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.state.getValue().status == in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel.BuildState.Status.BUILDING ? View.GONE : View.VISIBLE
    flag mapping end*/
}
