/*
 * Binds a main screen layout made of a coordinator, an AppBarLayout holding an included app bar,
 * tabs, a content area, a scroll view and a pager. The button row slot is passed as null. It has
 * no variables. Its passes only keep the included app bar in sync: the app bar is invalidated with
 * this binding, its pending work is reported through hasPendingBindings, and its bindings run from
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public class MainBindingImplWide extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include is declared on slot 1, the AppBarLayout, and its root is slot
        // 2. Slot 0 is the coordinator root, and slots 3 to 6 are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"detail_torrent_appbar"}
            , new int[] {2}
            , new int[] {R.layout.detail_torrent_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }
    @NonNull
    private final AppBarLayout appBarLayout;

    // 0x1: included toolbar changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because executeBindings never tests individual bits; a nonzero
                // value only means work is pending.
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
        // Pending work inside the app bar makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MainBindingImplWide(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainBindingImplWide(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons slot is null for this layout, so code using the base type must check it.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (AppBarBinding) bindings[2]
            , null
            , (CoordinatorLayout) bindings[0]
            , (ViewPager2) bindings[6]
            , (NestedScrollView) bindings[5]
            , (TabLayout) bindings[3]
            );
        // Registers the included app bar as observed field 0.
        setContainedBinding(this.toolbar);
        this.coordinator.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Clears the tag that mapBindings used to find the AppBarLayout.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // The first pass binds this layout and the included app bar together.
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
        // Property id 0 sets bit 0x1 and returns true; any other id is ignored.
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
            // The flags are reset without being read, since only the app bar below has anything to
            // bind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
