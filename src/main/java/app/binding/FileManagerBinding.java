/*
 * Binds a file manager screen to a FileManagerViewModel. The path text follows the observable
 * filePath, the floating button shows for config modes 1 and 2, the container shows only for mode
 * 2, and the recycler view gets a fixed bottom padding. setViewModel, invalidateAll and filePath
 * change callbacks each set a dirty bit and request a rebind. executeBindings then takes the bits
 * and updates only the views whose inputs changed. The config is read directly, not observed, so a
 * mode change appears only after setViewModel or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;
import in.valletor.torrent.ui.filemanager.FileManagerConfig;
import in.valletor.torrent.ui.filemanager.FileManagerViewModel;

public class FileManagerBinding extends FileManagerBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Sixteen view ids map to slots 5 to 20; slots 0 to 4 are filled from view tags.
        sViewsWithIds.put(2131361949, 5);
        sViewsWithIds.put(2131362829, 6);
        sViewsWithIds.put(2131362758, 7);
        sViewsWithIds.put(2131362124, 8);
        sViewsWithIds.put(2131362391, 9);
        sViewsWithIds.put(2131362476, 10);
        sViewsWithIds.put(2131362754, 11);
        sViewsWithIds.put(2131362757, 12);
        sViewsWithIds.put(2131362206, 13);
        sViewsWithIds.put(2131362544, 14);
        sViewsWithIds.put(2131362318, 15);
        sViewsWithIds.put(2131362770, 16);
        sViewsWithIds.put(2131362630, 17);
        sViewsWithIds.put(2131361986, 18);
        sViewsWithIds.put(2131362358, 19);
        sViewsWithIds.put(2131362253, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout layoutContainer;

    public FileManagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FileManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed filePath field.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[3]
            , (AppBarLayout) bindings[5]
            , (FrameLayout) bindings[18]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[2]
            , (TextInputEditText) bindings[20]
            , (HorizontalScrollView) bindings[15]
            , (TextInputLayout) bindings[19]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (MaterialButton) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (Spinner) bindings[7]
            , (ThemedSwipeRefreshLayout) bindings[16]
            , (TextView) bindings[1]
            , (MaterialToolbar) bindings[6]
            );
        // Clears the tags on the five views that were found by tag.
        this.fab.setTag(null);
        this.mainActivityDrawerLocker.setTag(null);
        this.recyclerView.setTag(null);
        // The container is kept here rather than in the base class, and its visibility is driven
        // by the config mode.
        this.layoutContainer = (android.widget.FrameLayout) bindings[4];
        this.layoutContainer.setTag(null);
        this.pathText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reaches every branch of executeBindings because each test (0x7,
                // 0x6, 0x4) includes it. A full invalidation therefore reapplies the text, both
                // visibilities and the padding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FileManagerViewModel ViewModel) {
        // The field is written before the flag is set, so executeBindings, which reads mViewModel
        // after taking the flags, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the config and filePath reads but not the padding, which tests only
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the filePath registration made in executeBindings.
                return onChangeFilePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilePath(androidx.databinding.ObservableField<java.lang.String> FilePath, int fieldId) {
        // Only field id 0, a change of the whole value, counts here; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 passes the 0x7 tests but fails 0x6, so a path change updates only
                    // the text and leaves both visibilities as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileManagerViewModel viewModel = mViewModel;
        java.lang.String viewmodelFilePathGet = null;
        // Starts true so that mode 1 keeps it true; only when the mode is not 1 is it replaced by
        // the mode 2 test.
        boolean viewmodelConfigModeEqualsInt1OrInt2 = true;
        int fabVisibility = 0;
        boolean viewmodelConfigModeEqualsInt2;
        boolean viewmodelConfigModeEqualsInt1;
        int layoutContainerVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                FileManagerConfig viewmodelConfig = null;
                int viewmodelConfigMode = 0;
                // A null model or a null config leaves the mode at 0, which hides both the button
                // and the container.
                if (viewModel != null) {
                    // read viewModel.config
                    viewmodelConfig = viewModel.config;
                }
                if (viewmodelConfig != null) {
                    // read viewModel.config.mode
                    viewmodelConfigMode = viewmodelConfig.mode;
                }
                viewmodelConfigModeEqualsInt2 = viewmodelConfigMode == 2;
                viewmodelConfigModeEqualsInt1 = viewmodelConfigMode == 1;
                dirtyFlags |= viewmodelConfigModeEqualsInt2 ? 0x100L : 0x80L;
                dirtyFlags |= viewmodelConfigModeEqualsInt1 ? 0x10L : 0x8L;
                // read viewModel.config.mode == 2 ? VISIBLE : GONE
                layoutContainerVisibility = viewmodelConfigModeEqualsInt2 ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the visibility setters run only under
                // the 0x6 test, which this branch has failed.
                layoutContainerVisibility = 0;
                viewmodelConfigModeEqualsInt2 = false;
                viewmodelConfigModeEqualsInt1 = false;
            }

            ObservableField<String> filePath = null;
            if (viewModel != null) {
                // read viewModel.filePath
                filePath = viewModel.filePath;
            }
            // Registering even a null value drops any earlier registration in slot 0, so the
            // filePath of a replaced model stops triggering rebinds.
            updateRegistration(0, filePath);

            if (filePath != null) {
                // read viewModel.filePath.get()
                viewmodelFilePathGet = filePath.get();
            }
        } else {
            layoutContainerVisibility = 0;
            viewmodelConfigModeEqualsInt2 = false;
            viewmodelConfigModeEqualsInt1 = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked cases: mode 1 gives true; mode 2 gives false or true, which is true; mode 0
            // or 3 gives false, so the button is GONE.
            if (!viewmodelConfigModeEqualsInt1) {
                viewmodelConfigModeEqualsInt1OrInt2 = viewmodelConfigModeEqualsInt2;
            }
            dirtyFlags |= viewmodelConfigModeEqualsInt1OrInt2 ? 0x40L : 0x20L;
            // read (viewModel.config.mode == 1 || viewModel.config.mode == 2) ? VISIBLE : GONE
            fabVisibility = viewmodelConfigModeEqualsInt1OrInt2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.fab.setVisibility(fabVisibility);
            this.layoutContainer.setVisibility(layoutContainerVisibility);
        }
        // Only a full invalidation reapplies the padding, which is the sum of two dimension values
        // in pixels.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165362) + this.recyclerView.getResources().getDimension(2131165361));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a path change, a new model or a full invalidation; a null model or a null
            // value sets the text to null.
            TextViewBindingAdapter.setText(this.pathText, viewmodelFilePathGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filePath
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-4 (0x8L, 0x10L): viewModel.config.mode == 1
        flags 5-6 (0x20L, 0x40L): viewModel.config.mode == 1 || viewModel.config.mode == 2
        flags 7-8 (0x80L, 0x100L): viewModel.config.mode == 2
    flag mapping end*/
}
