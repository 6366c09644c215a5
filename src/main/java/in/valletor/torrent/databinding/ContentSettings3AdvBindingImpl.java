/*
 * Binds the advanced-settings screen layout: a scroll view root whose three linear containers hold
 * seven included sub-layouts and twenty-one id'd views. The public constructor resolves every view
 * into a 32-slot array. The private constructor hands those views to the superclass by slot and
 * registers each include as a contained binding. The layout takes no variables, so the only
 * binding work is passing work down to the seven child bindings. A long bitmask records which
 * child reported a change (bits 0x1–0x40) or that everything was invalidated (0x80);
 * executeBindings clears it and runs each child, and hasPendingBindings reports it together with
 * the children's state.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.BR;
import in.valletor.torrent.R;

/**
 * Holds no observable variables of its own; it adds only the three unnamed containers and the
 * dirty mask, while the named views and child bindings live in the superclass.
 */
public class ContentSettings3AdvBindingImpl extends ContentSettings3AdvBinding {

    /**
     * Describes, for each container slot, which layouts are included there, which bindings slots
     * receive their bindings and which layout resources they are inflated from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place each view it finds by id into a fixed slot of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 32 must match the slot count passed to mapBindings. Slot 0 is the root, 1–3 are
        // the containers, 4–10 the includes and 11–31 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Container slot 1 carries two includes: firstlastpieces lands in slot 4 and
        // peers_country_flag in slot 5, because names, slots and layout ids are matched by
        // position across the three arrays.
        sIncludes.setIncludes(1, new String[] {"settings3_adv_firstlastpieces", "settings3_adv_peers_country_flag"},
            new int[] {4, 5},
            new int[] {R.layout.settings3_adv_firstlastpieces,
                R.layout.settings3_adv_peers_country_flag});
        // Container slot 2 holds the roaming and stop_seeding includes in slots 6 and 7.
        sIncludes.setIncludes(2, new String[] {"settings3_adv_roaming", "settings3_adv_stop_seeding"},
                new int[] {6, 7},
                new int[] {R.layout.settings3_adv_roaming,
                        R.layout.settings3_adv_stop_seeding});
        // Container slot 3 holds the three streaming includes, with random_port in slot 9 and port
        // in slot 10, an order the private constructor's casts depend on.
        sIncludes.setIncludes(3, new String[] {"settings3_adv_streaming_host", "settings3_adv_streaming_random_port",
                        "settings3_adv_streaming_port"},
                new int[] {8, 9, 10},
                new int[] {R.layout.settings3_adv_streaming_host,
                        R.layout.settings3_adv_streaming_random_port,
                        R.layout.settings3_adv_streaming_port});
        // Each id maps to a bindings slot. Every index here must be unique and below 32.
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is cast to a TextView in the private constructor, so changing a slot number here
        // means changing that cast too.
        sViewsWithIds.put(R.id.adv_pro_title, 11);
        sViewsWithIds.put(R.id.trackers, 12);
        sViewsWithIds.put(R.id.behaviour_title, 13);
        sViewsWithIds.put(R.id.network_title, 14);
        sViewsWithIds.put(R.id.proxy, 15);
        sViewsWithIds.put(R.id.network, 16);
        sViewsWithIds.put(R.id.streaming_title, 17);
        sViewsWithIds.put(R.id.others_title, 18);
        sViewsWithIds.put(R.id.notifications, 19);
        sViewsWithIds.put(R.id.storage, 20);
        sViewsWithIds.put(R.id.limitations, 21);
        sViewsWithIds.put(R.id.scheduling, 22);
        sViewsWithIds.put(R.id.rss, 23);
        sViewsWithIds.put(R.id.delete_files, 24);
        sViewsWithIds.put(R.id.streaming, 25);
        sViewsWithIds.put(R.id.web_seeding, 26);
        sViewsWithIds.put(R.id.dht, 27);
        sViewsWithIds.put(R.id.connection, 28);
        sViewsWithIds.put(R.id.encryption, 29);
        sViewsWithIds.put(R.id.permission, 30);
        sViewsWithIds.put(R.id.general, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * mboundView1 to mboundView3 are the containers from slots 1–3; they are not in the id map, so
     * only this class keeps references to them.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x80.
     * Bits 0x1–0x40 each belong to one included binding.
     */
    private long mDirtyFlags = -1L;
    public ContentSettings3AdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every view into a 32-slot array before the private constructor picks the slots
        // apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast must match what the layout places in that slot, or a ClassCastException is thrown
     * here.
     */
    private ContentSettings3AdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields watched for changes, one per included binding,
        // matching the localFieldId cases 0–6 in onFieldChange. The casts follow the superclass's
        // parameter order, not slot order, so for example slot 10 is passed before slot 9.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (in.valletor.torrent.databinding.Settings3AdvFirstlastpiecesBinding) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (in.valletor.torrent.databinding.Settings3AdvPeersCountryFlagBinding) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (in.valletor.torrent.databinding.Settings3AdvRoamingBinding) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (in.valletor.torrent.databinding.Settings3AdvStopSeedingBinding) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (in.valletor.torrent.databinding.Settings3AdvStreamingHostBinding) bindings[8]
                , (in.valletor.torrent.databinding.Settings3AdvStreamingPortBinding) bindings[10]
                , (in.valletor.torrent.databinding.Settings3AdvStreamingRandomPortBinding) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[24]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
        );
        // Clearing the tags on the root and the containers removes the markers that were used to
        // find them during mapping.
        this.contentMain.setTag(null);
        // Registering each include as contained makes this binding its parent, so the child's
        // bindings are driven through this one.
        setContainedBinding(this.firstlastpieces);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.peersFlag);
        setContainedBinding(this.romaing);
        setContainedBinding(this.seeding);
        setContainedBinding(this.streamingHost);
        setContainedBinding(this.streamingPort);
        setContainedBinding(this.streamingRandomPort);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-child bits are dropped; 0x80 alone is enough
                // to keep hasPendingBindings true.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, because setting this mask alone would not make the
        // children rebind.
        firstlastpieces.invalidateAll();
        peersFlag.invalidateAll();
        romaing.invalidateAll();
        seeding.invalidateAll();
        streamingHost.invalidateAll();
        streamingRandomPort.invalidateAll();
        streamingPort.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first, then each child in turn, and returns at the first one
            // with pending work; the result is false only when all eight are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstlastpieces.hasPendingBindings()) {
            return true;
        }
        if (peersFlag.hasPendingBindings()) {
            return true;
        }
        if (romaing.hasPendingBindings()) {
            return true;
        }
        if (seeding.hasPendingBindings()) {
            return true;
        }
        if (streamingHost.hasPendingBindings()) {
            return true;
        }
        if (streamingRandomPort.hasPendingBindings()) {
            return true;
        }
        if (streamingPort.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and the value is ignored;
     * returning true means this call never reports an unknown variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so each included binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        firstlastpieces.setLifecycleOwner(lifecycleOwner);
        peersFlag.setLifecycleOwner(lifecycleOwner);
        romaing.setLifecycleOwner(lifecycleOwner);
        seeding.setLifecycleOwner(lifecycleOwner);
        streamingHost.setLifecycleOwner(lifecycleOwner);
        streamingRandomPort.setLifecycleOwner(lifecycleOwner);
        streamingPort.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from watched field localFieldId to its handler, where ids 0–6 are the
     * included bindings: a change from peersFlag arrives as 4 and sets bit 0x10. Ids outside that
     * range return false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStreamingHost((in.valletor.torrent.databinding.Settings3AdvStreamingHostBinding) object, fieldId);
            case 1 :
                return onChangeStreamingRandomPort((in.valletor.torrent.databinding.Settings3AdvStreamingRandomPortBinding) object, fieldId);
            case 2 :
                return onChangeRomaing((in.valletor.torrent.databinding.Settings3AdvRoamingBinding) object, fieldId);
            case 3 :
                return onChangeStreamingPort((in.valletor.torrent.databinding.Settings3AdvStreamingPortBinding) object, fieldId);
            case 4 :
                return onChangePeersFlag((in.valletor.torrent.databinding.Settings3AdvPeersCountryFlagBinding) object, fieldId);
            case 5 :
                return onChangeFirstlastpieces((in.valletor.torrent.databinding.Settings3AdvFirstlastpiecesBinding) object, fieldId);
            case 6 :
                return onChangeSeeding((in.valletor.torrent.databinding.Settings3AdvStopSeedingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStreamingHost(in.valletor.torrent.databinding.Settings3AdvStreamingHostBinding StreamingHost, int fieldId) {
        // Only a whole-object change (BR._all) counts, and any other field id returns false
        // without touching the mask. The six handlers below follow the same rule, each setting its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamingRandomPort(in.valletor.torrent.databinding.Settings3AdvStreamingRandomPortBinding StreamingRandomPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRomaing(in.valletor.torrent.databinding.Settings3AdvRoamingBinding Romaing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamingPort(in.valletor.torrent.databinding.Settings3AdvStreamingPortBinding StreamingPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeersFlag(in.valletor.torrent.databinding.Settings3AdvPeersCountryFlagBinding PeersFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstlastpieces(in.valletor.torrent.databinding.Settings3AdvFirstlastpiecesBinding Firstlastpieces, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeding(in.valletor.torrent.databinding.Settings3AdvStopSeedingBinding Seeding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no views of its own to update, so the pass only clears the mask and runs each
     * child's bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported during their pass sets a bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstlastpieces);
        executeBindingsOn(peersFlag);
        executeBindingsOn(romaing);
        executeBindingsOn(seeding);
        executeBindingsOn(streamingHost);
        executeBindingsOn(streamingRandomPort);
        executeBindingsOn(streamingPort);
    }
}
