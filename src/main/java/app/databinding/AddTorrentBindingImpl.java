/*
 * Binds a scroll view whose card holds one included add_torrent_info layout, and passes the
 * handler given to setViewModel down to that included binding. Three things set a bit in
 * mDirtyFlags and ask for a rebind: setting the handler, a change reported by the include, or a
 * full invalidation. executeBindings then takes and clears those bits under the instance lock. It
 * pushes the handler down only for bits 0x2 or 0x4, and always runs the include's own bindings
 * last.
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

public class AddTorrentBindingImpl extends AbstractTorrentScrollBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    // 0x1: included addTorrentInfo changed, 0x2: viewModel changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        // Three slots in all. The include is declared under slot 1 (the card), and its root fills
        // slot 2, which the constructor casts to the included binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1
            , new String[] {"add_torrent_info"}
            , new int[] {2}
            , new int[] {R.layout.add_torrent_info});
        sViewsWithIds = null;
    }

    public AddTorrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddTorrentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, which
        // onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (AddTorrentBase) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        // Registers the include as a child binding, so its property changes arrive here through
        // onFieldChange.
        setContainedBinding(addTorrentInfo);
        // mapBindings located these views by their tags; once the slots are filled, the tags are
        // cleared.
        scrollView.setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings hands the handler to the include even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone satisfies the 0x6 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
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
        // Notifies observers of this binding that variable id 36 changed, before the rebind is
        // requested.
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
        // Only property id 0 marks the include dirty. Other ids return false and request nothing.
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
            // Copies and clears the flags inside the lock, so a bit set while binding runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTorrentHandler viewModel = this.viewModel;
        // 0x6 is 0x2 | 0x4: a new handler or a full invalidation. For example, flags 0x1 give 0x1
        // & 0x6 = 0, so only the include reruns below.
        if ((dirtyFlags & 0x6L) != 0) {
            addTorrentInfo.setAddTorrentHandler(viewModel);
        }
        executeBindingsOn(addTorrentInfo);
    }
}
