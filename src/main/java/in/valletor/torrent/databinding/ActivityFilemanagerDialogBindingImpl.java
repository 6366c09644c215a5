/*
 * Binds a FileManagerViewModel to the file-manager dialog layout. It shows the view model's
 * current folder in a title text, shows or hides the add button and a frame by the config's show
 * mode, and pads the file list's bottom. Changes are kept as bits in mDirtyFlags: setViewModel and
 * invalidateAll set bits and ask for a rebind, and onFieldChange sets a bit when the observed
 * curDir field changes. executeBindings later reads and clears the mask under the object lock and
 * updates only the views whose inputs changed. It also registers curDir as observed field 0, so
 * later changes to curDir come back through onFieldChange.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class ActivityFilemanagerDialogBindingImpl extends ActivityFilemanagerDialogBinding {

    /**
     * No included layouts are mapped for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 0 to 4 are
        // not listed here, yet the constructor still reads them from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.storage_spinner, 7);
        sViewsWithIds.put(R.id.custom_menu, 8);
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.name_storage_display, 10);
        sViewsWithIds.put(R.id.storage_name, 11);
        sViewsWithIds.put(R.id.storage_size, 12);
        sViewsWithIds.put(R.id.dropdown_menu, 13);
        sViewsWithIds.put(R.id.path, 14);
        sViewsWithIds.put(R.id.horizontal_view, 15);
        sViewsWithIds.put(R.id.swipe_container, 16);
        sViewsWithIds.put(R.id.saf, 17);
        sViewsWithIds.put(R.id.bottom_bar, 18);
        sViewsWithIds.put(R.id.layout_file_name, 19);
        sViewsWithIds.put(R.id.file_name, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView4;

    /**
     * mapBindings walks the view tree from root and fills an array of 21 slots, because 20 is the
     * highest slot index used.
     */
    public ActivityFilemanagerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed fields, matching the single curDir
     * registration in slot 0; views are then handed over by slot index, and invalidateAll at the
     * end makes the first executeBindings update every bound view.
     */
    private ActivityFilemanagerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Spinner) bindings[7]
            , (in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        this.addFab.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fileList.setTag(null);
        // Slot 4 is not passed to super, so only this class holds it; its visibility follows show
        // mode 2.
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleCurFolderPath.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4 rather than OR-ing it in; 0x4 lies inside both the 0x6 and 0x7
     * masks in executeBindings and alone drives the padding, so it forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while any dirty bit is set; the read takes the same lock that the
     * setters and field callbacks write under.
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
     * Returns false for any variable id other than 37, so a caller can tell that this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the viewModel variable
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.filemanager.FileManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: executeBindings then treats the show mode as 0, hiding both the add
     * button and the frame, and sets a null path text.
     */
    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.filemanager.FileManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Slot 0 is the one that executeBindings registers curDir into; any other slot returns false,
     * so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurDir((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurDir(androidx.databinding.ObservableField<java.lang.String> ViewModelCurDir, int fieldId) {
        // ObservableField.set notifies with field id 0, so a new curDir value marks bit 0x1 and
        // the next rebind refreshes only the path text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.valletor.torrent.ui.filemanager.FileManagerViewModel viewModel = mViewModel;
        java.lang.String viewModelCurDirGet = null;
        boolean viewModelConfigShowModeSaf = false;
        boolean viewModelConfigShowModeFile = false;
        boolean viewModelConfigShowModeFileOrSaf = false;
        int mboundView4Visibility = 0;
        int addFabVisibility = 0;
        androidx.databinding.ObservableField viewModelCurDir = null;
        in.valletor.torrent.ui.filemanager.FileManagerConfig viewModelConfig = null;
        int viewModelConfigShowMode = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The show mode is recomputed only when the model was replaced (0x2) or all was
            // invalidated (0x4); a curDir change alone (0x1) leaves the visibilities untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.config
                    viewModelConfig = viewModel.config;
                }

                if (viewModelConfig != null) {
                    // read viewModel.config.showMode
                    viewModelConfigShowMode = viewModelConfig.showMode;
                }

                // Example: show mode 2 gives saf true and the frame VISIBLE; show mode 1 gives
                // file true and the frame GONE; 0, meaning no model or no config, gives both
                // false.
                viewModelConfigShowModeSaf = (viewModelConfigShowMode) == (2);
                viewModelConfigShowModeFile = (viewModelConfigShowMode) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelConfigShowModeSaf) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelConfigShowModeFile) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                mboundView4Visibility = ((viewModelConfigShowModeSaf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // curDir is re-read for any of the three bits, so the text follows a new model as well
            // as a new folder value.
            if (viewModel != null) {
                // read viewModel.curDir
                viewModelCurDir = viewModel.curDir;
            }
            // Re-points observed slot 0 at the current model's curDir; with null the old listener
            // is dropped, so a replaced model's field no longer causes rebinds.
            updateRegistration(0, viewModelCurDir);

            if (viewModelCurDir != null) {
                // read viewModel.curDir.get()
                viewModelCurDirGet = (java.lang.String) viewModelCurDir.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: show mode 1 or 2 makes this true and the add button VISIBLE; any other show
            // mode hides it.
            viewModelConfigShowModeFileOrSaf = ((viewModelConfigShowModeFile) ? (true) : (viewModelConfigShowModeSaf));
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelConfigShowModeFileOrSaf) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            addFabVisibility = ((viewModelConfigShowModeFileOrSaf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.addFab.setVisibility(addFabVisibility);
                this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // Runs only on the 0x4 bit, that is after construction or invalidateAll, since the padding
        // depends on dimension resources and not on the model.
        if ((dirtyFlags & 0x4L) != 0) {

                // Leaves space below the last list row equal to the button size plus its margin.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.fileList, (float) fileList.getResources().getDimension(R.dimen.fab_size) + fileList.getResources().getDimension(R.dimen.fab_margin));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Any of the three bits reaches here; with no model or no curDir the text is set
                // to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCurFolderPath, viewModelCurDirGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
