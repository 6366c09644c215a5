/*
 * Binds a scroll view with a card that contains an included add_torrent_info layout, and passes
 * the handler set through setViewModel into that include. A handler change, an include change and
 * a full invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings reads
 * and resets the bits under the instance lock. It calls setAddTorrentHandler only for bits 0x2 or
 * 0x4, then runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public class AddTorrentCardBindingImpl extends AbstractTorrentScrollBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    // 0x1: included addTorrentInfo changed, 0x2: viewModel changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the scroll root and slot 1 the card that declares the include. Slot 2 is the
        // include's root, later cast to the included binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1
            , new String[] {"add_torrent_info"}
            , new int[] {2}
            , new int[] {R.layout.add_torrent_info});
        sViewsWithIds = null;
    }

    public AddTorrentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the three-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddTorrentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is the only observed field, id 0.
        super(bindingComponent, root, 1
            , (AddTorrentBase) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        // Makes the include a child binding, so its changes reach onFieldChange.
        setContainedBinding(addTorrentInfo);
        scrollView.setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        setRootTag(root);
        // Bit 0x4 guarantees that the first pass pushes the current handler, even a null one, into
        // the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes both layouts rebind together in the next pass.
        addTorrentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, since executeBindings runs it.
        if (addTorrentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddTorrentHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 36 as changed to anyone observing this binding.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddTorrentInfo((AddTorrentBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddTorrentInfo(AddTorrentBase AddTorrentInfo, int fieldId) {
        // Any property id other than 0 is ignored and returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock so that a concurrent setViewModel bit is not wiped
            // out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTorrentHandler viewModel = this.viewModel;
        // Skips the handler call when only 0x1 is set. For example, 0x2 & 0x6 = 0x2 makes the
        // call, while 0x1 & 0x6 = 0 does not.
        if ((dirtyFlags & 0x6L) != 0) {
            addTorrentInfo.setAddTorrentHandler(viewModel);
        }
        executeBindingsOn(addTorrentInfo);
    }
}
