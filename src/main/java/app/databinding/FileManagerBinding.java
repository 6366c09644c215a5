/*
 * Binds a file-manager screen to a view model. It shows the current path in a text view and turns
 * the add button and a frame layout on or off from the config's show mode. The view model setter,
 * a change in the observable path and invalidateAll each set a bit in dirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits and refreshes only the views those bits
 * cover, re-registering the path field on every pass so later path changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

public class FileManagerBinding extends FileManagerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 20 are filled by finding these ids. Slots 0 to 4 hold views tagged in the
        // layout, whose tags the constructor clears.
        viewsWithIds.put(2131361949, 5);
        viewsWithIds.put(2131362828, 6);
        viewsWithIds.put(2131362757, 7);
        viewsWithIds.put(2131362123, 8);
        viewsWithIds.put(2131362390, 9);
        viewsWithIds.put(2131362475, 10);
        viewsWithIds.put(2131362753, 11);
        viewsWithIds.put(2131362756, 12);
        viewsWithIds.put(2131362205, 13);
        viewsWithIds.put(2131362543, 14);
        viewsWithIds.put(2131362317, 15);
        viewsWithIds.put(2131362769, 16);
        viewsWithIds.put(2131362629, 17);
        viewsWithIds.put(2131361986, 18);
        viewsWithIds.put(2131362357, 19);
        viewsWithIds.put(2131362252, 20);
    }
    // views
    private final FrameLayout rootLayout2;
    private final TextView shortcutsRoot;

    public FileManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the total slot count, one per view the constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private FileManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, here only the path registered under id 0.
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
        this.addButton.setTag(null);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[4];
        this.rootLayout2.setTag(null);
        // Slot 1 was also passed to the base constructor as a text view, so this field refers to
        // that same object.
        this.shortcutsRoot = (TextView) bindings[1];
        this.shortcutsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; bit 0x1 is a path change and bit 0x2 a new view
                // model.
                dirtyFlags = 0x4L;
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
                return onPathChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPathChanged(androidx.databinding.ObservableField<String> path, int fieldId) {
        // Only a whole-field notification (id 0) marks the path dirty with bit 0x1. Other ids
        // return false, so the change is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(in.valletor.torrent.ui.filemanager.FileManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are told of the property change, then a rebind is scheduled to apply bit 0x2.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        in.valletor.torrent.ui.filemanager.FileManagerViewModel vm = mViewModel;
        java.lang.String vmPathGet = null;
        boolean addButtonShown = true;
        int addButtonVisibility = 0;
        boolean modeTwo = false;
        boolean modeOne = false;
        int rootLayoutVisibility = 0;

        // Mask 0x7 covers all three bits, since each can change the path text. Mask 0x6 leaves out
        // a plain path change, which cannot alter the show mode.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                FileManagerConfig vmConfig = null;
                if (vm != null) {
                    vmConfig = vm.config;
                }
                int vmConfigShowMode = 0;
                // A null view model or config leaves showMode at 0, so modeOne and modeTwo are
                // both false and, further down, both views become GONE.
                if (vmConfig != null) {
                    vmConfigShowMode = vmConfig.showMode;
                }
                modeTwo = vmConfigShowMode == 2;
                modeOne = vmConfigShowMode == 1;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= modeTwo ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= modeOne ? 0x10L : 0x8L;
                }
                // the frame layout is only shown in mode 2
                rootLayoutVisibility = modeTwo ? View.VISIBLE : View.GONE;
            }
            androidx.databinding.ObservableField<String> vmPath = null;
            if (vm != null) {
                vmPath = vm.path;
            }

            // This runs on every pass because a new view model can bring a different observable.
            // Registering it as local field 0 routes its changes to onFieldChange.
            updateRegistration(0, vmPath);

            if (vmPath != null) {
                vmPathGet = vmPath.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the add button is shown in modes 1 and 2
            if (!modeOne) {
                // Trace: showMode 1 keeps the default true, 2 sets it true through modeTwo, and 0
                // or any other value sets it false.
                addButtonShown = modeTwo;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= addButtonShown ? 0x40L : 0x20L;
            }
            addButtonVisibility = addButtonShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.addButton.setVisibility(addButtonVisibility);
            this.rootLayout2.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The bottom padding is applied only on a full rebind, as the sum of two dimension
            // resources in pixels.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165362) + this.recyclerView.getResources().getDimension(2131165361));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for a path change as well as for a new view model or a full rebind. A null
            // view model or path leaves the text null.
            TextViewBindingAdapter.setText(this.shortcutsRoot, vmPathGet);
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
