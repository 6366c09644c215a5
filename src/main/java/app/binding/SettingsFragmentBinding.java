/*
 * Binds a scrolling settings screen built from three LinearLayout sections that host six included
 * setting layouts, plus a set of text views, and passes them to AdvancedSettingsBinding. Each
 * included binding owns one dirty bit from 0x1 to 0x20, and bit 0x40 stands for a full
 * invalidation. onFieldChange routes a change on local slot 0 to 5 to the matching bit.
 * invalidateAll and hasPendingBindings fan out to all six includes, and executeBindings clears
 * this binding's flags and then runs each include's bindings in turn.
 */
package app.binding;

import android.view.View;

public class SettingsFragmentBinding extends AdvancedSettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Twenty-three slots, matching the array size passed to mapBindings. Each setIncludes call
        // ties include tags to the slot of their parent section and to the slots their bindings
        // land in.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Section slot 1 hosts one include, whose binding lands in slot 4; the constructor casts
        // it to the first/last pieces binding.
        includedLayouts.setIncludes(1, 
            new String[] {"settings3_adv_firstlastpieces"},
            new int[] {4},
            new int[] {2131558637});
        // Section slot 2 hosts two includes that land in slots 5 and 6, which the constructor
        // casts to the roaming and stop-seeding bindings.
        includedLayouts.setIncludes(2, 
            new String[] {"settings3_adv_roaming", "settings3_adv_stop_seeding"},
            new int[] {5, 6},
            new int[] {2131558638,
                2131558640});
        // The tags are listed as host, random port, port against slots 7, 8, 9. The port binding
        // is therefore slot 9 and the random-port binding slot 8, which matches the constructor's
        // casts.
        includedLayouts.setIncludes(3, 
            new String[] {"settings3_adv_streaming_host", "settings3_adv_streaming_random_port", "settings3_adv_streaming_port"},
            new int[] {7, 8, 9},
            new int[] {2131558641,
                2131558643,
                2131558642});
        viewIds = new android.util.SparseIntArray();
        // Keys are view IDs. Values 10 to 22 fill the remaining slots, and the constructor hands
        // all of them to the base class as text views.
        viewIds.put(2131361931, 10);
        viewIds.put(2131362853, 11);
        viewIds.put(2131361976, 12);
        viewIds.put(2131362491, 13);
        viewIds.put(2131362595, 14);
        viewIds.put(2131362490, 15);
        viewIds.put(2131362763, 16);
        viewIds.put(2131362532, 17);
        viewIds.put(2131362503, 18);
        viewIds.put(2131362752, 19);
        viewIds.put(2131362379, 20);
        viewIds.put(2131362644, 21);
        viewIds.put(2131362628, 22);
    }
    // views
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout sectionOne;
    private final android.widget.LinearLayout sectionTwo;
    private final android.widget.LinearLayout sectionThree;
    public SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIds));
    }
    private SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per included binding, so onFieldChange only acts on
        // localFieldId values 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (Settings3IncludeAdvFirstLastPiecesBinding) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (Settings3IncludeRoamingBinding) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (Settings3AdvStopSeedingBinding) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (Settings3AdvStreamingHostBinding) bindings[7]
            , (Settings3AdvStreamingPortBinding) bindings[9]
            , (Settings3AdvStreamingRandomPortBinding) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        this.scrollView.setTag(null);
        // Links the include to this binding as its container. The six calls below cover every
        // include passed to super.
        setContainedBinding(this.firstLastPieces);
        // The section views occupy slots 1 to 3, the parents named in includedLayouts, and are
        // kept only as private fields.
        this.sectionOne = (android.widget.LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.sectionTwo = (android.widget.LinearLayout) bindings[2];
        this.sectionTwo.setTag(null);
        this.sectionThree = (android.widget.LinearLayout) bindings[3];
        this.sectionThree.setTag(null);
        setContainedBinding(this.roaming);
        setContainedBinding(this.stopSeeding);
        setContainedBinding(this.streamingHost);
        setContainedBinding(this.streamingPort);
        setContainedBinding(this.streamingRandomPort);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above the six per-include bits 0x1 to 0x20, so a full invalidation
                // stays distinct from any single include's change.
                dirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so the whole tree rebinds rather than just this
        // level.
        firstLastPieces.invalidateAll();
        roaming.invalidateAll();
        stopSeeding.invalidateAll();
        streamingHost.invalidateAll();
        streamingRandomPort.invalidateAll();
        streamingPort.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags, in a fixed order, and the first
        // one with pending work returns true. A result of false requires all seven checks to fail.
        if (firstLastPieces.hasPendingBindings()) {
            return true;
        }
        if (roaming.hasPendingBindings()) {
            return true;
        }
        if (stopSeeding.hasPendingBindings()) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the streaming host, 1 the random port, 2 roaming, 3 the port, 4 first/last
        // pieces and 5 stop seeding; any other slot returns false. The bit each handler sets is 1
        // shifted left by the slot, so slot 3 sets 1 << 3 = 0x8.
        switch (localFieldId) {
            case 0 :
                return onStreamingHostChanged((Settings3AdvStreamingHostBinding) object, fieldId);
            case 1 :
                return onStreamingRandomPortChanged((Settings3AdvStreamingRandomPortBinding) object, fieldId);
            case 2 :
                return onRoamingChanged((Settings3IncludeRoamingBinding) object, fieldId);
            case 3 :
                return onStreamingPortChanged((Settings3AdvStreamingPortBinding) object, fieldId);
            case 4 :
                return onFirstLastPiecesChanged((Settings3IncludeAdvFirstLastPiecesBinding) object, fieldId);
            case 5 :
                return onStopSeedingChanged((Settings3AdvStopSeedingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStreamingHostChanged(Settings3AdvStreamingHostBinding include, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the include dirty. Any other fieldId returns false and leaves
            // the flags unchanged. The handlers below repeat this pattern with their own bit.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStreamingRandomPortChanged(Settings3AdvStreamingRandomPortBinding include, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRoamingChanged(Settings3IncludeRoamingBinding include, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStreamingPortChanged(Settings3AdvStreamingPortBinding include, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstLastPiecesChanged(Settings3IncludeAdvFirstLastPiecesBinding include, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStopSeedingChanged(Settings3AdvStopSeedingBinding include, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view at this level depends on
            // them. Each include then runs its own pending bindings through executeBindingsOn.
            this.dirtyFlags = 0;
        }
        // The includes are executed in declaration order, which differs from the slot order that
        // onFieldChange uses.
        androidx.databinding.ViewDataBinding.executeBindingsOn(firstLastPieces);
        androidx.databinding.ViewDataBinding.executeBindingsOn(roaming);
        androidx.databinding.ViewDataBinding.executeBindingsOn(stopSeeding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(streamingHost);
        androidx.databinding.ViewDataBinding.executeBindingsOn(streamingRandomPort);
        androidx.databinding.ViewDataBinding.executeBindingsOn(streamingPort);
    }

}
