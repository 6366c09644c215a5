/*
 * Binds a torrent form to a TorrentViewModel in both directions. Each source of change owns one
 * bit in dirtyFlags: the item object, its six fields, the build-state and progress LiveData,
 * setViewModel, and invalidateAll at 0x400. executeBindings takes and clears those bits under the
 * lock, reads only the values behind set bits, re-registers the three observed sources, and writes
 * only to the views those values feed. Edits in the form flow back through five
 * InverseBindingListener fields that copy view contents into viewModel.item; they are attached
 * only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.FixHintTextInputEditText;
import model.TorrentItem;
import model.TorrentViewModel;

public class TorrentFormBinding extends FormBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 of the bindings array belong to views found by id. Slots 0 to 8 are filled
     * without these ids; slot 0 is the root scroll view and slot 2 the content layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.host_text_layout, 9);
        sViewsWithIds.put(R.id.enabled_check, 10);
        sViewsWithIds.put(R.id.content_wrapper, 11);
        sViewsWithIds.put(R.id.name_input, 12);
        sViewsWithIds.put(R.id.name_text_layout, 13);
        sViewsWithIds.put(R.id.size_text_layout, 14);
        sViewsWithIds.put(R.id.size_input, 15);
        sViewsWithIds.put(R.id.path_text_layout, 16);
        sViewsWithIds.put(R.id.path_input, 17);
    }
    private final NestedScrollView rootScrollView;
    private final LinearLayout contentLayout;
    /**
     * Holds one bit per change source, as set in onChangeItemViewModel, onChangeBuildLiveData,
     * onChangeProgressLiveData, setViewModel and invalidateAll. The initial -1 is replaced by the
     * invalidateAll call in the constructor.
     */
    private long dirtyFlags = -1L;

    public TorrentFormBinding(DataBindingComponent binding_Component, View root) {
        // 18 is the array length, one more than the highest slot, 17.
        this(binding_Component, root, androidx.databinding.ViewDataBinding.mapBindings(binding_Component, root, 18, sIncludes, sViewsWithIds));
    }

    private TorrentFormBinding(DataBindingComponent binding_Component, View root, Object[] bindings) {
        // The 3 reserves registration slots 0, 1 and 2 for the item, the build-state LiveData and
        // the progress LiveData, which executeBindings registers.
        super(binding_Component, root, 3,
             (FixHintTextInputEditText) bindings[8],
             (ProgressBar) bindings[1],
             (ImageButton) bindings[11],
             (TextInputEditText) bindings[3],
             (ImageButton) bindings[10],
             (TextInputLayout) bindings[17],
             (TextInputLayout) bindings[9],
             (TextInputLayout) bindings[13],
             (TextInputLayout) bindings[14],
             (TextInputLayout) bindings[15],
             (Spinner) bindings[16],
             (CheckBox) bindings[4],
             (FixHintTextInputEditText) bindings[5],
             (CheckBox) bindings[12],
             (FixHintTextInputEditText) bindings[6],
             (FixHintTextInputEditText) bindings[7]);
        // These setTag(null) calls clear the tags that mapBindings used to locate each bound view.
        this.hostInput.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.enabledCheck.setTag(null);
        this.nameInput.setTag(null);
        this.sizeInput.setTag(null);
        this.pathInput.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which also attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 0x400. Every mask tested in executeBindings includes it, so a full
            // rebind refreshes every view and reattaches the listeners.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int sourceId, Object object, int index) {
        // sourceId is the registration slot passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Any other id is ignored and reported as
        // no change.
        switch (sourceId) {
            case 0 :
                return onChangeItemViewModel((TorrentItem) object, index);
            case 1 :
                return onChangeBuildLiveData((androidx.lifecycle.LiveData) object, index);
            case 2 :
                return onChangeProgressLiveData((androidx.lifecycle.LiveData) object, index);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and sets 0x1, which every item mask shares. Each
     * other listed id dirties only the view fed by that property; for example, 24 sets 0x10, which
     * among the per-view checks only 0x419 includes, so only titleText is rewritten. Unlisted ids
     * return false and schedule nothing.
     */
    private boolean onChangeItemViewModel(TorrentItem itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets 0x2, which the 0x40a check tests, so a new build state
     * updates visibility without rereading the item.
     */
    private boolean onChangeBuildLiveData(androidx.lifecycle.LiveData buildLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, 0x4 reaches only the 0x40c check, which rereads the progress value into
     * progressBar.
     */
    private boolean onChangeProgressLiveData(androidx.lifecycle.LiveData progressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TorrentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding with property id 36 before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed under the lock, so a bit raised during this pass
        // stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TorrentViewModel viewModel = this.viewModel;
        // These defaults are what reach the views when the view model, the item or a LiveData is
        // missing: null text, an unchecked box and progress 0.
        java.lang.String viewModelItemHost = null;
        java.lang.String viewModelItemMagnet = null;
        java.lang.String viewModelItemName = null;
        java.lang.String viewModelItemSize = null;
        java.lang.String viewModelItemDownloadPath = null;
        boolean viewModelItemLocalPeerDiscovery = false;
        int viewModelProgressLiveDataValueSafeUnboxInt = 0;
        int buildStateViewDoneViewBuildingViewVisibleViewGone = 0;
        int buildStateViewBuildingViewGoneViewGone = 0;

        // 0x7ff covers all eleven bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x7f9 is every bit except the two LiveData bits, so a progress tick alone never
                // rereads the item.
                if ((dirtyFlags & 0x7f9L) != 0) {
                    TorrentItem viewModelItem = null;
                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.item;
                    }
                    // Registering on every such pass moves observation slot 0 to whatever
                    // viewModel.item is now, which matters after the view model or its item is
                    // replaced.
                    updateRegistration(0, viewModelItem);

                    if (viewModelItem != null) {
                        // Each mask is 0x400, 0x8 and 0x1 plus that property's own bit; for
                        // example, 0x489 adds 0x80 for size. A change to a different property
                        // leaves this getter uncalled.
                        if ((dirtyFlags & 0x489L) != 0) {
                            // read viewModel.item.size
                            viewModelItemSize = viewModelItem.getSize();
                        }
                        if ((dirtyFlags & 0x449L) != 0) {
                            // read viewModel.item.name
                            viewModelItemName = viewModelItem.getName();
                        }
                        if ((dirtyFlags & 0x509L) != 0) {
                            // read viewModel.item.downloadPath
                            viewModelItemDownloadPath = viewModelItem.getDownloadPath();
                        }
                        if ((dirtyFlags & 0x419L) != 0) {
                            // read viewModel.item.magnet
                            viewModelItemMagnet = viewModelItem.getMagnet();
                        }
                        if ((dirtyFlags & 0x429L) != 0) {
                            // read viewModel.item.localPeerDiscovery
                            viewModelItemLocalPeerDiscovery = viewModelItem.isLocalPeerDiscovery();
                        }
                        if ((dirtyFlags & 0x609L) != 0) {
                            // read viewModel.item.host
                            viewModelItemHost = viewModelItem.getHost();
                        }
                    }
                }

                if ((dirtyFlags & 0x40aL) != 0) {
                    LiveData<TorrentViewModel.BuildState> viewModelBuildLiveData = null;
                    if (viewModel != null) {
                        viewModelBuildLiveData = viewModel.getBuildState();
                    }
                    // Uses registration slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelBuildLiveData);
                    TorrentViewModel.BuildState viewModelBuildLiveDataValue = null;
                    if (viewModelBuildLiveData != null) {
                        viewModelBuildLiveDataValue = viewModelBuildLiveData.getValue();
                    }
                    // the progress bar is shown and the form hidden while the torrent is being built
                    boolean viewModelBuildLiveDataValueBuilding =
                            (viewModelBuildLiveDataValue != null ? viewModelBuildLiveDataValue.status : null)
                                    == TorrentViewModel.BuildState.Status.BUILDING;
                    if ((dirtyFlags & 0x40aL) != 0) {
                        // This alters only the local copy. The field was already zeroed, so these
                        // extra bits cannot leave a rebind pending.
                        dirtyFlags |= viewModelBuildLiveDataValueBuilding ? 20480L : 10240L;
                    }
                    // A null state or a null status counts as not building, so the form stays
                    // visible and the progress bar hidden. With status BUILDING, progressBar
                    // becomes VISIBLE and contentLayout GONE.
                    buildStateViewDoneViewBuildingViewVisibleViewGone = viewModelBuildLiveDataValueBuilding ? View.VISIBLE : View.GONE;
                    buildStateViewBuildingViewGoneViewGone = viewModelBuildLiveDataValueBuilding ? View.GONE : View.VISIBLE;
                }

                if ((dirtyFlags & 0x40cL) != 0) {
                    LiveData<Integer> viewModelProgressLiveData = null;
                    if (viewModel != null) {
                        viewModelProgressLiveData = viewModel.getBuildProgress();
                    }
                    // Uses registration slot 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelProgressLiveData);
                    // read safeUnbox(viewModel.progressLiveData.value)
                    java.lang.Integer viewModelProgressLiveDataValue = null;
                    if (viewModelProgressLiveData != null) {
                        viewModelProgressLiveDataValue = viewModelProgressLiveData.getValue();
                    }
                    // A null progress value leaves 0, so the bar resets to 0 instead of the
                    // unboxing throwing.
                    if (viewModelProgressLiveDataValue != null) {
                        viewModelProgressLiveDataValueSafeUnboxInt = viewModelProgressLiveDataValue;
                    }
                }
        }

        // Both views are set from the same flag, so after this step exactly one of them is
        // visible.
        if ((dirtyFlags & 0x40aL) != 0) {
                this.progressBar.setVisibility(buildStateViewDoneViewBuildingViewVisibleViewGone);
                this.contentLayout.setVisibility(buildStateViewBuildingViewGoneViewGone);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            TextViewBindingAdapter.setText(this.hostInput, viewModelItemHost);
        }
        // Only a full rebind (0x400) attaches the listeners. Because invalidateAll runs in the
        // constructor, they are in place after the first pass.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.hostInput, null, null, null, hostTextWatcher);
            CompoundButtonBindingAdapter.setListeners(this.enabledCheck, null, checkedChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.sizeInput, null, null, null, thirdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.pathInput, null, null, null, fourthTextWatcher);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            this.progressBar.setProgress(viewModelProgressLiveDataValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            // titleText shows the item's magnet string, not its name.
            TextViewBindingAdapter.setText(this.titleText, viewModelItemMagnet);
        }
        if ((dirtyFlags & 0x429L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheck, viewModelItemLocalPeerDiscovery);
        }
        if ((dirtyFlags & 0x449L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelItemName);
        }
        if ((dirtyFlags & 0x489L) != 0) {
            TextViewBindingAdapter.setText(this.sizeInput, viewModelItemSize);
        }
        if ((dirtyFlags & 0x509L) != 0) {
            TextViewBindingAdapter.setText(this.pathInput, viewModelItemDownloadPath);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener hostTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.item.host
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(hostInput);
            // Reads the view model each time the listener fires, so a listener attached once keeps
            // working after setViewModel swaps it. With no view model or no item, the edit is
            // dropped.
            TorrentViewModel viewModel = TorrentFormBinding.this.viewModel;
            if (viewModel != null) {
                TorrentItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    viewModelItem.setHost(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener checkedChangeListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.item.localPeerDiscovery
            boolean callbackArg_0 = enabledCheck.isChecked();
            // The checkbox state is read with isChecked at the moment of the change; checking the
            // box writes true to localPeerDiscovery.
            TorrentViewModel viewModel = TorrentFormBinding.this.viewModel;
            if (viewModel != null) {
                TorrentItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    viewModelItem.setLocalPeerDiscovery(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener secondTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.item.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            TorrentViewModel viewModel = TorrentFormBinding.this.viewModel;
            if (viewModel != null) {
                TorrentItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    // The name is written as the view's text string, so clearing the field stores
                    // whatever getTextString returns for empty text.
                    viewModelItem.setName(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener thirdTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.item.size
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sizeInput);
            TorrentViewModel viewModel = TorrentFormBinding.this.viewModel;
            if (viewModel != null) {
                TorrentItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    // The size is stored as the raw text string, with no numeric parsing.
                    viewModelItem.setSize(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener fourthTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of viewModel.item.downloadPath
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pathInput);
            TorrentViewModel viewModel = TorrentFormBinding.this.viewModel;
            if (viewModel != null) {
                TorrentItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    // Same pattern as the other listeners: the download path is copied from
                    // pathInput into the current item, if there is one.
                    viewModelItem.setDownloadPath(callbackArg_0);
                }
            }
        }
    };
}
