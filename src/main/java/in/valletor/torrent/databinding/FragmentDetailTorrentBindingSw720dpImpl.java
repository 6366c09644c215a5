/*
 * Binds the 720dp-wide variant of the torrent detail fragment layout to the fields of
 * FragmentDetailTorrentBinding. Here the app bar binding is included directly under the root, the
 * bottom bar is present and the scroll view is absent. As in the 600dp variant, invalidation, the
 * lifecycle owner and execution are handed to the included app bar binding.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.valletor.torrent.R;

public class FragmentDetailTorrentBindingSw720dpImpl extends FragmentDetailTorrentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include sits under the root at index 0 and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"detail_torrent_appbar"},
            new int[] {3},
            new int[] {R.layout.detail_torrent_appbar});
        // Only views reached by ID; slot 1, the bottom bar, is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cas_native_ads_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.ad_view_container, 5);
        sViewsWithIds.put(R.id.fragment_viewpager, 6);
    }

    public FragmentDetailTorrentBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is wrapped into its own binding only when the view exists; otherwise that field stays
     * null.
     */
    private FragmentDetailTorrentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no nested scroll view
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (DetailTorrentAppbarBinding) bindings[3]
            , (LinearLayout) bindings[1]
            , bindings[2] != null ? CasNativeAdsLayoutBinding.bind((View) bindings[2]) : null
            , (CoordinatorLayout) bindings[0]
            , (ViewPager2) bindings[6]
            , null
            , (TabLayout) bindings[4]
            );
        // Ties the included app bar binding to this one as its container.
        setContainedBinding(this.appbar);
        // Both views carried binding tags for mapBindings; the tags are cleared once the
        // references are held.
        this.bottomMain.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means a full refresh; the app bar is invalidated too so both bind again
                // on the next pass.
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
        // Reports pending work from either this binding's flags or the included app bar.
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
        // The app bar gets the same owner so its observers share this lifecycle.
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
        // Only a whole-object change, field id 0, sets flag 0 and asks for a rebind; other fields
        // are ignored.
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
        // Nothing here has expressions, so after clearing the flags only the app bar's bindings
        // run.
        synchronized(this) {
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
