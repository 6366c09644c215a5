/*
 * Portrait binding for fragment_detail_torrent. The constructor maps seven view slots, binds the
 * native-ad include by hand and registers the included app bar as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the app bar, so this
 * binding's own bind pass does nothing beyond running the app bar's pending work. This class
 * passes null for nestedScrollView.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.valletor.torrent.R;

public class FragmentDetailTorrentBindingImpl extends FragmentDetailTorrentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 0 (the root) includes detail_torrent_appbar. The
        // include's binding is stored in slot 3 of the seven-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"detail_torrent_appbar"},
            new int[] {3},
            new int[] {R.layout.detail_torrent_appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The native-ad include gets a plain slot because it is mapped by id. The constructor
        // wraps it with CasNativeAdsLayoutBinding.bind, and passes null if the view is missing.
        sViewsWithIds.put(R.id.cas_native_ads_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.ad_view_container, 5);
        sViewsWithIds.put(R.id.fragment_viewpager, 6);
    }

    public FragmentDetailTorrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTorrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the app bar. onFieldChange relies on that
        // index.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (in.valletor.torrent.databinding.DetailTorrentAppbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? in.valletor.torrent.databinding.CasNativeAdsLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (androidx.core.widget.NestedScrollView) null
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.bottomMain.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Registering the app bar as a contained binding routes its change notifications to
        // onFieldChange and makes executeBindingsOn run its pending work.
        setContainedBinding(this.appbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind everything" flag. It is set alone, which discards an
                // app-bar-only 0x1 bit because a full rebind covers it.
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
        // A pending app bar also counts, so the whole binding reports pending work while only the
        // include is dirty.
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
        // The owner is forwarded so that the app bar's lifecycle-aware observers follow the same
        // lifecycle as this binding.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((in.valletor.torrent.databinding.DetailTorrentAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(in.valletor.torrent.databinding.DetailTorrentAppbarBinding AppbarBinding, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the app bar marks bit 0x1 (0x1 | 0x0 = 0x1). Returning true
                    // tells the runtime to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding binds no views of its own, so the flags are only cleared. For example,
            // after invalidateAll (0x2) the flags drop to 0 and the app bar's bindings run.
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
