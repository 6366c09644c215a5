/*
 * Binds the main screen layout: a coordinator whose AppBarLayout holds an included app bar, plus
 * tabs, a content area, a scroll view and a pager, with the button row slot left null. Apart from
 * mapping views, it only keeps the included app bar in step. It invalidates the app bar along with
 * itself, counts the app bar's pending work, and runs its bindings at the end of each pass.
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

public class MainBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. Slot 0 is the root, slot 1 the AppBarLayout that declares the include, and
        // slot 2 the include's root. Slots 3 to 6 are the views found through sViewsWithIds.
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
                // 0x2 is the full-invalidation bit, and executeBindings reads no bit, so any
                // nonzero value only marks a pending pass.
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
        // The included app bar's pending work also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null fills the buttons slot because this layout has no button row.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (AppBarBinding) bindings[2]
            , null
            , (CoordinatorLayout) bindings[0]
            , (ViewPager2) bindings[6]
            , (NestedScrollView) bindings[5]
            , (TabLayout) bindings[3]
            );
        // Makes the app bar child field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.toolbar);
        this.coordinator.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // The tags used to find these views are cleared after the slots are filled.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Invalidates both this binding and the app bar, so the first pass binds both.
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
        // Only property id 0 sets bit 0x1 and asks for a rebind.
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
            // No view here reads the flags, so they are only reset before the app bar's bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
