/*
 * Binds the main screen layout. The public constructor maps the inflated tree into eleven slots:
 * slot 0 for the root ConstraintLayout and slots 1 to 10 for the views listed in sViewsWithIds.
 * The private constructor then casts those slots into MainBaseBinding's fields. No variables are
 * bound, so one dirty bit only records that a rebind was requested, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public class MainActivityBinding2 extends MainBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot, and the size 11 passed to mapBindings must stay one more than
        // the highest slot listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.toolbarContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.positive_button, 8);
        sViewsWithIds.put(R.id.toolbar_container_inside, 9);
        sViewsWithIds.put(R.id.negative_button, 10);
    }

    /**
     * The value -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinding2(@NonNull DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent component,
            View root, Object[] bindings) {
        // Each cast must agree with the view type the layout declares for that slot, or a
        // ClassCastException is thrown here.
        super(component, root, 0
                , (Button) bindings[10], (RelativeLayout) bindings[8], (Button) bindings[9]
                , (AppBarLayout) bindings[2], (ConstraintLayout) bindings[0]
                , (CoordinatorLayout) bindings[1], (TextView) bindings[4]
                , (ProgressBar) bindings[5], (TabLayout) bindings[6], (MaterialToolbar) bindings[3]
                , (ViewPager2) bindings[7]
                );
        // This is the ConstraintLayout field named root from MainBaseBinding, not the View
        // parameter of the same name that setRootTag receives next.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int i, Object arg, int i2) {
        // The local field count is 0, so no observable is registered and nothing can report a
        // change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
