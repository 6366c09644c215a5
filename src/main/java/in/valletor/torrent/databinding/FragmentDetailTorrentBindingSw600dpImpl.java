/*
 * Binds the 600dp-wide variant of the torrent detail fragment layout to the fields of
 * FragmentDetailTorrentBinding. The static tables tell mapBindings how to fill an 8-slot array,
 * with the included app bar binding in slot 3. There are no variables or expressions here, so
 * invalidation, the lifecycle owner and binding execution are all handed on to the included app
 * bar binding.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public class FragmentDetailTorrentBindingSw600dpImpl extends FragmentDetailTorrentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the include sits inside the view at index 1 and its binding is
        // stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"detail_torrent_appbar"},
            new int[] {3},
            new int[] {R.layout.detail_torrent_appbar});
        // Views located by resource ID rather than by binding tag, each with its slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cas_native_ads_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.ad_view_container, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.fragment_viewpager, 7);
    }
    // views
    @NonNull
    private final AppBarLayout mboundView1;

    public FragmentDetailTorrentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root coordinator layout. Slot 2 holds a raw view that is wrapped in its own
     * binding only when present, so a layout without it leaves that field null.
     */
    private FragmentDetailTorrentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no bottom bar
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (DetailTorrentAppbarBinding) bindings[3]
            , null
            , bindings[2] != null ? CasNativeAdsLayoutBinding.bind((View) bindings[2]) : null
            , (CoordinatorLayout) bindings[0]
            , (ViewPager2) bindings[7]
            , (NestedScrollView) bindings[6]
            , (TabLayout) bindings[4]
            );
        // Makes this binding the container of the included app bar binding.
        setContainedBinding(this.appbar);
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass rebinds the whole layout, app bar included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full refresh; any non-zero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the included app bar still has unbound changes.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the app bar's observers follow the same lifecycle.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((DetailTorrentAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(DetailTorrentAppbarBinding appbarBinding, int fieldId) {
        // Local field 0 is the app bar; field id 0 means the whole object changed, which sets flag
        // 0 and returns true to request a rebind.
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
        synchronized(this) {
            // Flags are reset under the lock; the only work left is running the app bar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
