/*
 * Binds the add-torrent screen to its handler. It watches the handler's meta-info field and stats
 * holder, switches between a progress bar and the list plus footer, and reformats the total-size
 * text. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and touches only the views whose
 * bits are set. Slot 0 observes the meta-info field and slot 1 the stats holder, and each is
 * re-registered on every pass that reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ByteCountBindingAdapter;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;
import stats.TorrentStatsHolder;

public class AddTorrentBinding extends AbstractAddTorrentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.empty_text, 5);
    }

    /**
     * Bits: 0x1 the meta-info value changed, 0x2 the stats holder changed, 0x4 a handler was set,
     * 0x8 stats property 30 changed, 0x10 a full invalidate. Starting at all ones keeps
     * hasPendingBindings true until the constructor resets the flags.
     */
    private long mDirtyFlags = -1L;

    public AddTorrentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayout, viewIds));
    }

    private AddTorrentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ContentLoadingProgressBar) bindings[3]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.sizeText.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them, because 0x10 alone is enough: every
            // mask tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (36 == variableId) {
            setViewModel((AddTorrentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddTorrentHandler ViewModel) {
        this.mAddTorrentViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMetaInfoChanged((ObservableField<TorrentMetaInfo>) object, fieldId);
            case 1:
                return onStatsChanged((TorrentStatsHolder) object, fieldId);
        }
        return false;
    }

    private boolean onMetaInfoChanged(ObservableField<TorrentMetaInfo> MetaInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStatsChanged(TorrentStatsHolder Stats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 30 gets its own bit so that only the size text rebinds; visibility is left
            // alone because 0x8 is outside mask 0x15.
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTorrentHandler viewModel = mAddTorrentViewModel;
        int listVisibility = 0;
        int progressVisibility = 0;
        long totalSize = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x15 covers a full invalidate, a new handler or a new meta-info value, which
            // are the cases that can change visibility.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<TorrentMetaInfo> MetaInfo = null;
                if (viewModel != null) {
                    MetaInfo = viewModel.metaInfo;
                }
                // Re-registering slot 0 on each pass drops the listener on any previous field; a
                // null field just unregisters it.
                updateRegistration(0, MetaInfo);

                TorrentMetaInfo metaInfo = null;
                if (MetaInfo != null) {
                    metaInfo = MetaInfo.get();
                }

                // While no files are known the progress bar replaces the list and footer
                boolean noFiles = (metaInfo != null ? metaInfo.fileCount : 0) == 0;
                dirtyFlags |= noFiles ? 0x140L : 0xa0L;
                // A null meta-info counts as zero files. For example, fileCount 3 makes the list
                // and footer VISIBLE and the progress bar GONE, while fileCount 0 or no meta-info
                // gives the reverse.
                progressVisibility = noFiles ? View.VISIBLE : View.GONE;
                listVisibility = noFiles ? View.GONE : View.VISIBLE;
            }
            // Mask 0x1e covers a full invalidate, property 30, a new handler or a new stats
            // holder; a change to meta-info alone skips this block.
            if ((dirtyFlags & 0x1eL) != 0) {
                TorrentStatsHolder Stats = null;
                if (viewModel != null) {
                    Stats = viewModel.stats;
                }
                updateRegistration(1, Stats);
                if (Stats != null) {
                    totalSize = Stats.getTotalSize();
                }
            }
        }
        // Example: if only property 30 changed, the flags are 0x8, so this test fails and
        // visibility is untouched, while the 0x1e test below passes and the size text is
        // reformatted.
        if ((dirtyFlags & 0x15L) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.footerLayout.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Without a handler or stats holder the total stays 0, and the text is formatted with
            // a string looked up by id from the view's resources.
            ByteCountBindingAdapter.setFormattedSize(this.sizeText, totalSize, this.sizeText.getResources().getString(2131951942));
        }
    }

}
