/*
 * Links the log filter dialog's five CheckBoxes both ways to the boolean filter flags of
 * viewModel.mutableParams. Changes arrive as bits in mDirtyFlags: setViewModel, invalidateAll and
 * property notifications from the observed params object (through onFieldChange) each set a bit
 * and lead to a rebind. executeBindings later takes and clears the bits under the lock, re-reads
 * only the flags whose masks match, and updates the matching boxes. In the other direction, each
 * box's inverse listener writes its checked state back into the params object.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLogFilterBindingImpl extends DialogLogFilterBinding  {

    /**
     * Both stay null: mapBindings gets no included layouts and no id-only views to collect beyond
     * the tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout from slot 0 of the bindings array; its only use here is clearing its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dhtLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the dht box's checked state changes and copies the new state into
        // mutableParams.setLogDhtFilter; when viewModel or its mutableParams is null, nothing is
        // written.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.logDhtFilter
            //         is viewModel.mutableParams.setLogDhtFilter((boolean) value)
            boolean viewModelMutableParamsLogDhtFilter = ((android.widget.CheckBox) dhtLog).isChecked();
            // viewModel
            in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutableParams != null
            boolean viewModelMutableParamsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableParamsJavaLangObjectNull = (viewModel.mutableParams) != (null);
                if (viewModelMutableParamsJavaLangObjectNull) {




                    viewModel.mutableParams.setLogDhtFilter(((boolean) (viewModelMutableParamsLogDhtFilter)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener peerLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the dht listener, for the peer box and setLogPeerFilter.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.logPeerFilter
            //         is viewModel.mutableParams.setLogPeerFilter((boolean) value)
            boolean viewModelMutableParamsLogPeerFilter = ((android.widget.CheckBox) peerLog).isChecked();
            // viewModel
            in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutableParams != null
            boolean viewModelMutableParamsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableParamsJavaLangObjectNull = (viewModel.mutableParams) != (null);
                if (viewModelMutableParamsJavaLangObjectNull) {




                    viewModel.mutableParams.setLogPeerFilter(((boolean) (viewModelMutableParamsLogPeerFilter)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener portmapLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the dht listener, for the portmap box and setLogPortmapFilter.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.logPortmapFilter
            //         is viewModel.mutableParams.setLogPortmapFilter((boolean) value)
            boolean viewModelMutableParamsLogPortmapFilter = ((android.widget.CheckBox) portmapLog).isChecked();
            // viewModel
            in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutableParams != null
            boolean viewModelMutableParamsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableParamsJavaLangObjectNull = (viewModel.mutableParams) != (null);
                if (viewModelMutableParamsJavaLangObjectNull) {




                    viewModel.mutableParams.setLogPortmapFilter(((boolean) (viewModelMutableParamsLogPortmapFilter)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener sessionLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the dht listener, for the session box and setLogSessionFilter.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.logSessionFilter
            //         is viewModel.mutableParams.setLogSessionFilter((boolean) value)
            boolean viewModelMutableParamsLogSessionFilter = ((android.widget.CheckBox) sessionLog).isChecked();
            // viewModel
            in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutableParams != null
            boolean viewModelMutableParamsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableParamsJavaLangObjectNull = (viewModel.mutableParams) != (null);
                if (viewModelMutableParamsJavaLangObjectNull) {




                    viewModel.mutableParams.setLogSessionFilter(((boolean) (viewModelMutableParamsLogSessionFilter)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener torrentLogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the dht listener, for the torrent box and setLogTorrentFilter.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutableParams.logTorrentFilter
            //         is viewModel.mutableParams.setLogTorrentFilter((boolean) value)
            boolean viewModelMutableParamsLogTorrentFilter = ((android.widget.CheckBox) torrentLog).isChecked();
            // viewModel
            in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutableParams != null
            boolean viewModelMutableParamsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableParamsJavaLangObjectNull = (viewModel.mutableParams) != (null);
                if (viewModelMutableParamsJavaLangObjectNull) {




                    viewModel.mutableParams.setLogTorrentFilter(((boolean) (viewModelMutableParamsLogTorrentFilter)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public DialogLogFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 6 views indexed by binding tag: 0 the root, 1
        // sessionLog, 2 dhtLog, 3 peerLog, 4 portmapLog, 5 torrentLog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLogFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observable slot (id 0) used for
        // mutableParams; the array entries are reordered to fit the parent constructor's dht,
        // peer, portmap, session, torrent order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.dhtLog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.peerLog.setTag(null);
        this.portmapLog.setTag(null);
        this.sessionLog.setTag(null);
        this.torrentLog.setTag(null);
        // Stores this binding on the root so the view can later be mapped back to it.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x80 and requests the first rebind, which
        // attaches the listeners and sets every box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough, because every check mask in
                // executeBindings includes it, so a full invalidate refreshes all five boxes and
                // reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: viewModel
        if (37 == variableId) {
            setViewModel((in.valletor.torrent.ui.log.LogViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.valletor.torrent.ui.log.LogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every read mask, so a new view model refreshes all five boxes and
            // re-registers mutableParams.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object reports a change; slot 0, registered for
     * mutableParams in executeBindings, is the only one, and a true return asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMutableParams((in.valletor.torrent.ui.log.LogMutableParams) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit: 0 (all properties) sets 0x1, which every read
     * mask contains, while 13 sets 0x4, 10 sets 0x8, 11 sets 0x10, 12 sets 0x20 and 14 sets 0x40;
     * unknown ids return false and mark nothing.
     */
    private boolean onChangeViewModelMutableParams(in.valletor.torrent.ui.log.LogMutableParams ViewModelMutableParams, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 13: logSessionFilter
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 10: logDhtFilter
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 11: logPeerFilter
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 12: logPortmapFilter
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 14: logTorrentFilter
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start false, so with a null viewModel or mutableParams every box is bound
        // unchecked.
        boolean viewModelMutableParamsLogPortmapFilter = false;
        boolean viewModelMutableParamsLogSessionFilter = false;
        boolean viewModelMutableParamsLogDhtFilter = false;
        boolean viewModelMutableParamsLogTorrentFilter = false;
        boolean viewModelMutableParamsLogPeerFilter = false;
        in.valletor.torrent.ui.log.LogMutableParams viewModelMutableParams = null;
        in.valletor.torrent.ui.log.LogViewModel viewModel = mViewModel;

        // 0xff covers all eight bits, so any change re-reads mutableParams.
        if ((dirtyFlags & 0xffL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutableParams
                        viewModelMutableParams = viewModel.mutableParams;
                    }
                    // Re-registers slot 0 on the current params object, which may have changed
                    // after setViewModel; with a null object, nothing stays observed.
                    updateRegistration(0, viewModelMutableParams);

            // Each mask is 0x80|0x2|0x1 plus one property bit: 0xa3 adds 0x20 for portmap, 0x87
            // adds 0x4 for session, 0x8b adds 0x8 for dht, 0xc3 adds 0x40 for torrent and 0x93
            // adds 0x10 for peer. For example, a logPeerFilter notification sets only 0x10, so
            // only the 0x93 branches read and only peerLog is set.
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.logPortmapFilter
                        viewModelMutableParamsLogPortmapFilter = viewModelMutableParams.isLogPortmapFilter();
                    }
            }
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.logSessionFilter
                        viewModelMutableParamsLogSessionFilter = viewModelMutableParams.isLogSessionFilter();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.logDhtFilter
                        viewModelMutableParamsLogDhtFilter = viewModelMutableParams.isLogDhtFilter();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.logTorrentFilter
                        viewModelMutableParamsLogTorrentFilter = viewModelMutableParams.isLogTorrentFilter();
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewModelMutableParams != null) {
                        // read viewModel.mutableParams.logPeerFilter
                        viewModelMutableParamsLogPeerFilter = viewModelMutableParams.isLogPeerFilter();
                    }
            }
        }
        // The adapter's setChecked leaves the box alone when it already matches, so writing the
        // model value back does not fire the inverse listener again.
        if ((dirtyFlags & 0x8bL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dhtLog, viewModelMutableParamsLogDhtFilter);
        }
        // Set only by invalidateAll, so the inverse listeners are attached on the first bind and
        // on each later full invalidate, not on every property change; the null listener means no
        // separate OnCheckedChangeListener is chained.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dhtLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, dhtLogandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.peerLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, peerLogandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.portmapLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, portmapLogandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sessionLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, sessionLogandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.torrentLog, (android.widget.CompoundButton.OnCheckedChangeListener)null, torrentLogandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.peerLog, viewModelMutableParamsLogPeerFilter);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.portmapLog, viewModelMutableParamsLogPortmapFilter);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sessionLog, viewModelMutableParamsLogSessionFilter);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.torrentLog, viewModelMutableParamsLogTorrentFilter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mutableParams
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.mutableParams.logSessionFilter
        flag 3 (0x8L): viewModel.mutableParams.logDhtFilter
        flag 4 (0x10L): viewModel.mutableParams.logPeerFilter
        flag 5 (0x20L): viewModel.mutableParams.logPortmapFilter
        flag 6 (0x40L): viewModel.mutableParams.logTorrentFilter
        flag 7 (0x80L): null
    flag mapping end*/
}
