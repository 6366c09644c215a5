/*
 * Binds the advanced-settings screen by mapping a 23-slot view tree, six slots of which hold
 * nested layout bindings, into the fields of AbstractScreenBinding. The constructor maps the
 * views, registers the nested bindings as contained, tags the root and calls invalidateAll, which
 * marks this binding and each child dirty and requests a rebind. Each of the six observed local
 * fields owns dirty bit 1 << localFieldId, and 64 marks a full invalidation. executeBindings
 * clears the bits and runs each child's pending bindings; this binding sets no view values itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdvancedSettingsBindingImpl extends AbstractScreenBinding {
    /**
     * Describes which binding slots host included layouts; 23 matches the slot count given to
     * mapBindings, so the two must change together.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Host LinearLayouts for the included layouts, kept only so their mapping tags can be cleared.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;

    static {
        // Slot 1 hosts one include whose binding goes to slot 4; the name, slot and layout-id
        // arrays are parallel and must stay the same length.
        INCLUDES.setIncludes(1, new String[]{"settings3_adv_firstlastpieces"}, new int[]{4}, new int[]{2131558637});
        INCLUDES.setIncludes(2, new String[]{"settings3_adv_roaming", "settings3_adv_stop_seeding"}, new int[]{5, 6}, new int[]{2131558638, 2131558640});
        INCLUDES.setIncludes(3, new String[]{"settings3_adv_streaming_host", "settings3_adv_streaming_random_port", "settings3_adv_streaming_port"}, new int[]{7, 8, 9}, new int[]{2131558641, 2131558643, 2131558642});
        // Views without binding tags are found by resource id and placed in slots 10 to 22, one id
        // per slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361931, 10);
        sViewsWithIds.put(2131362852, 11);
        sViewsWithIds.put(2131361976, 12);
        sViewsWithIds.put(2131362490, 13);
        sViewsWithIds.put(2131362594, 14);
        sViewsWithIds.put(2131362489, 15);
        sViewsWithIds.put(2131362762, 16);
        sViewsWithIds.put(2131362531, 17);
        sViewsWithIds.put(2131362502, 18);
        sViewsWithIds.put(2131362751, 19);
        sViewsWithIds.put(2131362378, 20);
        sViewsWithIds.put(2131362643, 21);
        sViewsWithIds.put(2131362627, 22);
    }

    public AdvancedSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 23-element array, which the private constructor
        // reads by fixed slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, sViewsWithIds));
    }

    private AdvancedSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 local fields, one per nested binding seen by onFieldChange; each slot number in
        // a cast must agree with INCLUDES or sViewsWithIds, or the cast fails at runtime.
        super(bindingComponent, root, 6, (TextView) bindings[10], (TextView) bindings[12], (NestedScrollView) bindings[0], (AbstractTorrentItemBinding) bindings[4], (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[14], (TorrentItemBinding2) bindings[5], (TextView) bindings[22], (TextView) bindings[21], (DetailItemBinding) bindings[6], (TextView) bindings[19], (SmallInfoBinding) bindings[7], (SmallInfoRowBinding) bindings[9], (FileRowBinding) bindings[8], (TextView) bindings[16], (TextView) bindings[11]);
        // Clears the tag that marked this view for mapping.
        this.container.setTag(null);
        // A contained child forwards its rebind requests to this binding, so it rebinds in this
        // binding's pass.
        setContainedBinding(this.adImg);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.dUOverhead);
        setContainedBinding(this.dUSize);
        setContainedBinding(this.dUTotal);
        setContainedBinding(this.dloverhead);
        setContainedBinding(this.fdImg);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Must follow every field assignment, because invalidateAll dereferences all six nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 1 << 6, the bit just above the six per-field bits (1 to 32), so a full
            // invalidation never looks like a single field change.
            this.mDirtyFlags = 64L;
        }
        this.adImg.invalidateAll();
        this.dUOverhead.invalidateAll();
        this.dUSize.invalidateAll();
        this.dUTotal.invalidateAll();
        this.fdImg.invalidateAll();
        this.dloverhead.invalidateAll();
        // Requested after the flags and children are marked, so the scheduled pass finds work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; children are asked only when this
            // binding is clean, and the first pending child ends the search.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.adImg.hasPendingBindings()) {
            return true;
        }
        if (this.dUOverhead.hasPendingBindings()) {
            return true;
        }
        if (this.dUSize.hasPendingBindings()) {
            return true;
        }
        if (this.dUTotal.hasPendingBindings()) {
            return true;
        }
        if (this.fdImg.hasPendingBindings()) {
            return true;
        }
        return this.dloverhead.hasPendingBindings();
    }

    private boolean onChangeStopSeeding(AbstractTorrentItemBinding StopSeeding, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Reached from case 4 of onFieldChange, so the bit is 1 << 4 = 16.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTags(TorrentItemBinding2 Tags, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSequential(DetailItemBinding Sequential, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeFirstLast(SmallInfoBinding FirstLast, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePort(SmallInfoRowBinding Port, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHost(FileRowBinding Host, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to a distinct binding type and sets bit 1 << localFieldId;
        // for example id 3 casts to SmallInfoRowBinding and sets 8. Ids outside 0 to 5 return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstLast((SmallInfoBinding) object, fieldId);
            case 1:
                return onChangeHost((FileRowBinding) object, fieldId);
            case 2:
                return onChangeTags((TorrentItemBinding2) object, fieldId);
            case 3:
                return onChangePort((SmallInfoRowBinding) object, fieldId);
            case 4:
                return onChangeStopSeeding((AbstractTorrentItemBinding) object, fieldId);
            case 5:
                return onChangeSequential((DetailItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared without being read, because no view value here depends on the flags; only
            // the child runs below follow.
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs a child's bindings only when it has pending work, in the same
        // order invalidateAll uses.
        ViewDataBinding.executeBindingsOn(this.adImg);
        ViewDataBinding.executeBindingsOn(this.dUOverhead);
        ViewDataBinding.executeBindingsOn(this.dUSize);
        ViewDataBinding.executeBindingsOn(this.dUTotal);
        ViewDataBinding.executeBindingsOn(this.fdImg);
        ViewDataBinding.executeBindingsOn(this.dloverhead);
    }
}
