/*
 * Maps a coordinator layout that holds an included app bar, a button row, tabs, a content area and
 * a pager onto the shared base binding, and leaves the scroll slot null. It has no variables of
 * its own. Its work is keeping the included app bar binding in step: it invalidates the app bar
 * together with itself, counts the app bar's pending work in hasPendingBindings, and runs the app
 * bar's bindings inside executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public class DetailBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Slot 0 is the root coordinator, which declares the include, and slot 1 is the
        // include's root. Slots 2 to 5 are the views found by id in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"detail_torrent_appbar"}
            , new int[] {1}
            , new int[] {R.layout.detail_torrent_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    // 0x1: included toolbar changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bit, so any nonzero value here only means a pass is
                // pending.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The app bar's own pending work also makes this binding report pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null fills the scroll slot because this layout has none, so code that reaches scroll
        // through the base type must handle null.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (AppBarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ViewPager2) bindings[5]
            , null
            , (TabLayout) bindings[3]
            );
        // Registers the app bar as child field 0, so its changes come in through onFieldChange.
        setContainedBinding(this.toolbar);
        this.coordinator.setTag(null);
        setRootTag(root);
        // The initial invalidation also invalidates the app bar, so both bind on the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(AppBarBinding Appbar, int fieldId) {
        // Only property id 0 sets bit 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them, while
            // the app bar still rebinds below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
