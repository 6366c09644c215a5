/*
 * Binds the seeding list screen. mapBindings fills six slots: the container in slot 1 includes a
 * separate layout whose binding lands in slot 3, and the constructor hands slots 2 to 5 to
 * EmptyListBinding. The included binding is linked as a child, so invalidation, pending checks and
 * execution here are all passed on to it. This binding has no variables of its own and only sets
 * the list's bottom padding on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.BR;
import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public class SeedingListBinding extends EmptyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total; setIncludes attaches to slot 1 one included layout, tagged
        // item_seeded, placed in slot 3 and identified by the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"item_seeded"},
                new int[] {3},
                new int[] {2131558547});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final RelativeLayout mRootView;

    public SeedingListBinding(@NonNull DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private SeedingListBinding(DataBindingComponent component,
            View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange treats as the
        // included PlaceholderBinding that arrives from slot 3 as toolbarBinding.
        super(component, root, 1
                , (View) bindings[4], (TextView) bindings[5], (EmptyRecyclerView) bindings[2]
                , (PlaceholderBinding) bindings[3]
                );
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        mContainer = (LinearLayout) bindings[1];
        mContainer.setTag(null);
        recyclerView.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; the included binding is invalidated as well so
            // both refresh together.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object arg, int i2) {
        switch (i) {
            case 0 :
                return onSeedingItemChanged((PlaceholderBinding) arg, i2);
        }
        return false;
    }
    private boolean onSeedingItemChanged(PlaceholderBinding SeedingItem, int fieldId) {
        // Only a whole-binding change of the included layout sets 0x1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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

            // The padding is the sum of two dimension resources and is applied only on full
            // invalidation; bit 0x1 alone leaves it untouched.
            if ((dirtyFlags & 0x2L) != 0) {
                    ViewBindingAdapter.setPaddingBottom(this.recyclerView, this.recyclerView.getResources().getDimension(2131165362) + this.recyclerView.getResources().getDimension(2131165361));
            }
        // Runs on every pass, after this binding's own work, so the included layout is executed
        // along with it.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
