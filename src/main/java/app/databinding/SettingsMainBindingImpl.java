/*
 * Builds the main settings screen from a 37-slot view tree: slot 0 is the scroll-view root, slots
 * 1 to 5 are LinearLayouts hosting included layouts, slots 6 to 17 hold the twelve nested bindings
 * and slots 18 to 36 are views found by id. The constructor casts slots into SettingsMainBinding's
 * fields, registers each nested binding as contained and calls invalidateAll. Each local field
 * owns dirty bit 1 << localFieldId (1 to 2048), and 4096 marks a full invalidation.
 * executeBindings clears the flags and runs the nested bindings in slot order 6 to 17; no view
 * values are set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class SettingsMainBindingImpl extends SettingsMainBinding {
    /**
     * 37 must equal the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(37);
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    /**
     * Host LinearLayouts for slots 1 to 5, held only so their mapping tags can be cleared.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;

    static {
        // Slot 1 hosts one include whose binding lands in slot 17, which the constructor stores in
        // llIc.
        INCLUDES.setIncludes(1, new String[]{"settings3_quote"}, new int[]{17}, new int[]{2131558650});
        // Slot 2 hosts five includes placed in slots 6 to 10 in array order; for example
        // "settings3_vpn_only_mode" is fourth, so its binding goes to slot 9 and, by the
        // constructor's casts, into trafficRow.
        INCLUDES.setIncludes(2, new String[]{"settings3_battery_saver", "settings3_auto_shutdown", "settings3_sequential_download", "settings3_vpn_only_mode", "settings3_identity_block"}, new int[]{6, 7, 8, 9, 10}, new int[]{2131558646, 2131558644, 2131558652, 2131558656, 2131558647});
        // Slots 11 and 12 become toggleCard and layoutLabel.
        INCLUDES.setIncludes(3, new String[]{"settings3_themes", "settings3_progressbar_style"}, new int[]{11, 12}, new int[]{2131558654, 2131558648});
        // "settings3_speedunits" lands in slot 14, which the constructor casts to
        // SettingsToggleBinding for thumbnailLayout.
        INCLUDES.setIncludes(4, new String[]{"settings3_wifi_only_mode", "settings3_speedunits"}, new int[]{13, 14}, new int[]{2131558657, 2131558653});
        // Slots 15 and 16 become ampOnlySw and stopGDownloadSw.
        INCLUDES.setIncludes(5, new String[]{"settings3_autostart", "settings3_quotes"}, new int[]{15, 16}, new int[]{2131558645, 2131558651});
        sViewsWithIds = new SparseIntArray();
        // Nineteen ids map one each to slots 18 to 36; an id missing from the inflated layout
        // leaves its slot null.
        sViewsWithIds.put(2131362611, 18);
        sViewsWithIds.put(2131362612, 19);
        sViewsWithIds.put(2131362323, 20);
        sViewsWithIds.put(2131362020, 21);
        sViewsWithIds.put(2131362581, 22);
        sViewsWithIds.put(2131362014, 23);
        sViewsWithIds.put(2131362295, 24);
        sViewsWithIds.put(2131361930, 25);
        sViewsWithIds.put(2131362013, 26);
        sViewsWithIds.put(2131361967, 27);
        sViewsWithIds.put(2131362018, 28);
        sViewsWithIds.put(2131362530, 29);
        sViewsWithIds.put(2131362017, 30);
        sViewsWithIds.put(2131362789, 31);
        sViewsWithIds.put(2131362578, 32);
        sViewsWithIds.put(2131362874, 33);
        sViewsWithIds.put(2131362532, 34);
        sViewsWithIds.put(2131362242, 35);
        sViewsWithIds.put(2131361841, 36);
    }

    public SettingsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One pass over root fills the array that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, INCLUDES, sViewsWithIds));
    }

    private SettingsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 local fields, one per nested binding; each cast's slot must match INCLUDES or
        // sViewsWithIds, for example slot 0 is cast to NestedScrollView and stored as descSv.
        super(bindingComponent, root, 12, (TextView) bindings[36], (TextView) bindings[25], (PeerRowBinding) bindings[7], (PeerItemBaseBinding) bindings[15], (TextView) bindings[27], (FileItemBaseBinding) bindings[6], (MaterialCardView) bindings[26], (MaterialCardView) bindings[23], (MaterialCardView) bindings[30], (MaterialCardView) bindings[28], (MaterialCardView) bindings[21], (NestedScrollView) bindings[0], (TextView) bindings[35], (TextView) bindings[24], (ImageView) bindings[20], (ListItemBindingBase) bindings[10], (TextView) bindings[29], (TextView) bindings[34], (TextView) bindings[32], (TextView) bindings[22], (TwoTextBindingBase) bindings[12], (LinearTextBase) bindings[17], (ConstraintLayout) bindings[18], (TextView) bindings[19], (AbstractItemBinding) bindings[8], (ImageRowBase) bindings[16], (SettingsToggleBinding) bindings[14], (TextView) bindings[31], (CardBindingBase) bindings[11], (TextView) bindings[33], (IncludeRowBindingBase) bindings[9], (IncludeListRowBindingBase) bindings[13]);
        // Contained bindings forward their rebind requests to this binding, so they rebind in this
        // binding's pass.
        setContainedBinding(this.advSw);
        setContainedBinding(this.ampOnlySw);
        setContainedBinding(this.autoPauseSw);
        // descSv is slot 0, the root, so clearing its tag removes the root's mapping marker.
        this.descSv.setTag(null);
        setContainedBinding(this.include);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.layoutLabel);
        setContainedBinding(this.llIc);
        setContainedBinding(this.smartMobilePiecesSw);
        setContainedBinding(this.stopGDownloadSw);
        setContainedBinding(this.thumbnailLayout);
        setContainedBinding(this.toggleCard);
        setContainedBinding(this.trafficRow);
        setContainedBinding(this.unlimrate);
        // Lets the binding be fetched later from the root view.
        setRootTag(root);
        // Must stay last, because invalidateAll dereferences all twelve nested bindings assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 1 << 12, the bit just past the twelve per-field bits, so a full invalidation
            // never looks like a single field change.
            this.mDirtyFlags = 4096L;
        }
        // Children are invalidated in slot order 6 to 17, the same order hasPendingBindings and
        // executeBindings use.
        this.autoPauseSw.invalidateAll();
        this.advSw.invalidateAll();
        this.smartMobilePiecesSw.invalidateAll();
        this.trafficRow.invalidateAll();
        this.include.invalidateAll();
        this.toggleCard.invalidateAll();
        this.layoutLabel.invalidateAll();
        this.unlimrate.invalidateAll();
        this.thumbnailLayout.invalidateAll();
        this.ampOnlySw.invalidateAll();
        this.stopGDownloadSw.invalidateAll();
        this.llIc.invalidateAll();
        // Requested after the flags are set, so the scheduled pass finds work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; children are then checked in slot order
            // and the first pending one returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.autoPauseSw.hasPendingBindings()) {
            return true;
        }
        if (this.advSw.hasPendingBindings()) {
            return true;
        }
        if (this.smartMobilePiecesSw.hasPendingBindings()) {
            return true;
        }
        if (this.trafficRow.hasPendingBindings()) {
            return true;
        }
        if (this.include.hasPendingBindings()) {
            return true;
        }
        if (this.toggleCard.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLabel.hasPendingBindings()) {
            return true;
        }
        if (this.unlimrate.hasPendingBindings()) {
            return true;
        }
        if (this.thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        if (this.ampOnlySw.hasPendingBindings()) {
            return true;
        }
        if (this.stopGDownloadSw.hasPendingBindings()) {
            return true;
        }
        // Reached only when the other eleven children are clean.
        return this.llIc.hasPendingBindings();
    }

    private boolean onChangeBatterySaver(PeerRowBinding BatterySaver, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and requests no rebind, and the
        // other helpers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Reached from case 10 of onFieldChange: 1 << 10 = 1024.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeAdvSw(PeerItemBaseBinding advSw, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Reached from case 1 with a PeerItemBaseBinding, setting 1 << 1 = 2.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSmartMobilePiecesSw(FileItemBaseBinding SmartMobilePiecesSw, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Case 11 gives 1 << 11 = 2048, the highest per-field bit.
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeToggleCard(ListItemBindingBase ToggleCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLayoutLabel(TwoTextBindingBase LayoutLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLlIc(LinearTextBase LlIc, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeStopGDownloadSw(AbstractItemBinding StopGDownloadSw, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeAutoPauseSw(ImageRowBase AutoPauseSw, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeThumbnailLayout(SettingsToggleBinding ThumbnailLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeInclude(CardBindingBase Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTrafficRow(IncludeRowBindingBase TrafficRow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeUnlimrate(IncludeListRowBindingBase Unlimrate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The helper is chosen by localFieldId and the object is cast to that case's type; each
        // helper sets bit 1 << localFieldId. For example id 7 casts to SettingsToggleBinding and
        // sets 128. Ids outside 0 to 11 return false.
        switch (localFieldId) {
            case 0:
                return onChangeTrafficRow((IncludeRowBindingBase) object, fieldId);
            case 1:
                return onChangeAdvSw((PeerItemBaseBinding) object, fieldId);
            case 2:
                return onChangeInclude((CardBindingBase) object, fieldId);
            case 3:
                return onChangeLayoutLabel((TwoTextBindingBase) object, fieldId);
            case 4:
                return onChangeStopGDownloadSw((AbstractItemBinding) object, fieldId);
            case 5:
                return onChangeUnlimrate((IncludeListRowBindingBase) object, fieldId);
            case 6:
                return onChangeLlIc((LinearTextBase) object, fieldId);
            case 7:
                return onChangeThumbnailLayout((SettingsToggleBinding) object, fieldId);
            case 8:
                return onChangeToggleCard((ListItemBindingBase) object, fieldId);
            case 9:
                return onChangeAutoPauseSw((ImageRowBase) object, fieldId);
            case 10:
                return onChangeBatterySaver((PeerRowBinding) object, fieldId);
            case 11:
                return onChangeSmartMobilePiecesSw((FileItemBaseBinding) object, fieldId);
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
            // Cleared without being read, because the flags select no view updates here; only the
            // nested runs follow.
            this.mDirtyFlags = 0L;
        }
        // Each call runs a child's bindings only when it has pending work, in slot order 6 to 17.
        ViewDataBinding.executeBindingsOn(this.autoPauseSw);
        ViewDataBinding.executeBindingsOn(this.advSw);
        ViewDataBinding.executeBindingsOn(this.smartMobilePiecesSw);
        ViewDataBinding.executeBindingsOn(this.trafficRow);
        ViewDataBinding.executeBindingsOn(this.include);
        ViewDataBinding.executeBindingsOn(this.toggleCard);
        ViewDataBinding.executeBindingsOn(this.layoutLabel);
        ViewDataBinding.executeBindingsOn(this.unlimrate);
        ViewDataBinding.executeBindingsOn(this.thumbnailLayout);
        ViewDataBinding.executeBindingsOn(this.ampOnlySw);
        ViewDataBinding.executeBindingsOn(this.stopGDownloadSw);
        ViewDataBinding.executeBindingsOn(this.llIc);
    }
}
