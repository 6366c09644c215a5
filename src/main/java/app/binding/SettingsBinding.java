/*
 * Binds the settings screen: a scroll view root holding six grouped LinearLayouts, each hosting
 * one or more included setting layouts whose own bindings become fields. mapBindings fills a
 * 38-slot array, using INCLUDES for the nested layouts and VIEW_IDS for plain views, and the
 * private constructor casts the slots into the base class and links each nested binding as
 * contained. Thirteen nested bindings are observed as local fields 0 to 12, and each owns one
 * dirty bit. invalidateAll, hasPendingBindings and executeBindings fan out to those nested
 * bindings after handling this binding's own flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends SettingsScreenBaseBinding {

    /**
     * The nested-layout table: for each group slot, it records which layouts that group includes
     * and where their bindings go.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots for views that are not part of an included layout.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each setIncludes call names a parent slot (the group layout), the included layout names,
        // the slots their bindings fill and their layout ids. For example, group slot 2 hosts five
        // includes that fill slots 7 to 11. Across the six groups the includes fill slots 7 to 19,
        // thirteen in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(38);
        INCLUDES.setIncludes(
                1,
                new String[]{"settings3_quote"},
                new int[]{19},
                new int[]{2131558651});
        INCLUDES.setIncludes(
                2,
                new String[]{"settings3_battery_saver", "settings3_auto_shutdown", "settings3_sequential_download", "settings3_vpn_only_mode", "settings3_identity_block"},
                new int[]{7, 8, 9, 10, 11},
                new int[]{2131558646, 2131558644, 2131558653, 2131558657, 2131558648});
        INCLUDES.setIncludes(
                3,
                new String[]{"settings3_themes", "settings3_progressbar_style"},
                new int[]{12, 13},
                new int[]{2131558655, 2131558649});
        INCLUDES.setIncludes(
                4,
                new String[]{"settings3_wifi_only_mode", "settings3_speedunits"},
                new int[]{14, 15},
                new int[]{2131558658, 2131558654});
        INCLUDES.setIncludes(
                5,
                new String[]{"settings3_autostart", "settings3_quotes"},
                new int[]{16, 17},
                new int[]{2131558645, 2131558652});
        INCLUDES.setIncludes(
                6,
                new String[]{"settings3_checkupdates"},
                new int[]{18},
                new int[]{2131558647});
    }

    static {
        // Plain views found by id take slots 20 to 37, after the included bindings. The three
        // ranges therefore never overlap: root and groups 0 to 6, includes 7 to 19, views 20 to
        // 37.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362612, 20);
        VIEW_IDS.put(2131362613, 21);
        VIEW_IDS.put(2131362324, 22);
        VIEW_IDS.put(2131362020, 23);
        VIEW_IDS.put(2131362582, 24);
        VIEW_IDS.put(2131362014, 25);
        VIEW_IDS.put(2131362296, 26);
        VIEW_IDS.put(2131361930, 27);
        VIEW_IDS.put(2131362013, 28);
        VIEW_IDS.put(2131361967, 29);
        VIEW_IDS.put(2131362018, 30);
        VIEW_IDS.put(2131362531, 31);
        VIEW_IDS.put(2131362017, 32);
        VIEW_IDS.put(2131362790, 33);
        VIEW_IDS.put(2131362579, 34);
        VIEW_IDS.put(2131362533, 35);
        VIEW_IDS.put(2131362243, 36);
        VIEW_IDS.put(2131361841, 37);
    }

    /**
     * The six group containers get no field in the base class; here they are held only so their
     * tags can be cleared.
     */
    private final LinearLayout settingsGroupOne;
    private final LinearLayout settingsGroupThree;
    private final LinearLayout settingsGroupFive;
    private final LinearLayout settingsGroupFour;
    private final LinearLayout settingsGroupTwo;
    private final LinearLayout settingsGroupSix;
    /**
     * One bit per observed nested binding, with bit n for local field n (bits 0 to 12), plus bit
     * 13 for a full invalidate. It starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 38 slots: the root and six groups, thirteen includes and eighteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local fields, and it must equal the cases in onFieldChange
        // and the bits used by the onChange helpers. The casts must follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 13
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[27]
                , (app.binding.ToolbarSectionBinding) bindings[8]
                , (app.binding.SettingsHeaderBinding) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (app.binding.SpeedSettingsBinding) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[28]
                , (com.google.android.material.card.MaterialCardView) bindings[25]
                , (com.google.android.material.card.MaterialCardView) bindings[32]
                , (com.google.android.material.card.MaterialCardView) bindings[30]
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (app.binding.QuoteSettingsBinding) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[22]
                , (app.binding.AutostartSettingsBinding) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[24]
                , (app.binding.BatterySettingsBinding) bindings[13]
                , (app.binding.ShutdownSettingsBinding) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (app.binding.WifiSettingsBinding) bindings[9]
                , (app.binding.DownloadSettingsBinding) bindings[17]
                , (app.binding.ToggleGroupBinding2) bindings[15]
                , (android.widget.TextView) bindings[33]
                , (app.binding.ImageCardBinding) bindings[12]
                , (app.binding.ImageHeaderBinding) bindings[10]
                , (app.binding.ProgressSettingsBinding) bindings[14]
        );
        // setContainedBinding makes each nested binding route its rebind requests through this
        // parent, so nested updates run in this binding's pass. All thirteen are linked here
        // before the first invalidateAll reaches them.
        this.setContainedBinding(this.autoShutdown);
        this.setContainedBinding(this.autostart);
        this.setContainedBinding(this.batterySaver);
        this.setContainedBinding(this.checkUpdates);
        // The root scroll view and each group were found through tags by mapBindings; each tag is
        // cleared once its view is held in a field.
        this.scrollView.setTag(null);
        this.setContainedBinding(this.identityBlock);
        // The group containers take slots 1 to 6, the parent slots named in INCLUDES.
        this.settingsGroupOne = (android.widget.LinearLayout) bindings[1];
        this.settingsGroupOne.setTag(null);
        this.settingsGroupTwo = (android.widget.LinearLayout) bindings[2];
        this.settingsGroupTwo.setTag(null);
        this.settingsGroupThree = (android.widget.LinearLayout) bindings[3];
        this.settingsGroupThree.setTag(null);
        this.settingsGroupFour = (android.widget.LinearLayout) bindings[4];
        this.settingsGroupFour.setTag(null);
        this.settingsGroupFive = (android.widget.LinearLayout) bindings[5];
        this.settingsGroupFive.setTag(null);
        this.settingsGroupSix = (android.widget.LinearLayout) bindings[6];
        this.settingsGroupSix.setTag(null);
        this.setContainedBinding(this.progressbarStyle);
        this.setContainedBinding(this.quote);
        this.setContainedBinding(this.sequentialDownload);
        this.setContainedBinding(this.quotes);
        this.setContainedBinding(this.speedUnits);
        this.setContainedBinding(this.themes);
        this.setContainedBinding(this.vpnOnlyMode);
        this.setContainedBinding(this.wifiOnlyMode);
        // Tags the root with this binding so the binding can be looked up from the view.
        // invalidateAll comes last because it touches every nested binding, and each one must
        // already be linked.
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is 1 << 13, the bit just above the thirteen field bits, so a full invalidate
            // never collides with a per-field change. The plain assignment also drops any field
            // bits, since a full rebind covers them.
            dirtyFlags = 0x2000L;
        }
        // Nested bindings keep their own dirty flags, so each is invalidated here as well.
        this.batterySaver.invalidateAll();
        this.autoShutdown.invalidateAll();
        this.sequentialDownload.invalidateAll();
        this.vpnOnlyMode.invalidateAll();
        this.identityBlock.invalidateAll();
        this.themes.invalidateAll();
        this.progressbarStyle.invalidateAll();
        this.wifiOnlyMode.invalidateAll();
        this.speedUnits.invalidateAll();
        this.autostart.invalidateAll();
        this.quotes.invalidateAll();
        this.checkUpdates.invalidateAll();
        this.quote.invalidateAll();
        // Schedules the pass in which executeBindings will run for the whole tree.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock. Then the nested bindings
            // are checked in the same order as in invalidateAll, stopping at the first with
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.batterySaver.hasPendingBindings()) {
            return true;
        }
        if (this.autoShutdown.hasPendingBindings()) {
            return true;
        }
        if (this.sequentialDownload.hasPendingBindings()) {
            return true;
        }
        if (this.vpnOnlyMode.hasPendingBindings()) {
            return true;
        }
        if (this.identityBlock.hasPendingBindings()) {
            return true;
        }
        if (this.themes.hasPendingBindings()) {
            return true;
        }
        if (this.progressbarStyle.hasPendingBindings()) {
            return true;
        }
        if (this.wifiOnlyMode.hasPendingBindings()) {
            return true;
        }
        if (this.speedUnits.hasPendingBindings()) {
            return true;
        }
        if (this.autostart.hasPendingBindings()) {
            return true;
        }
        if (this.quotes.hasPendingBindings()) {
            return true;
        }
        if (this.checkUpdates.hasPendingBindings()) {
            return true;
        }
        if (this.quote.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all thirteen nested ones are clean.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a nested binding was registered under. Each case forwards to a
        // helper that sets bit 1 << localFieldId, so case 10 sets 0x400.
        switch (localFieldId) {
            case 0:
                return onChangeUpdateItem((app.binding.ImageHeaderBinding) object, fieldId);
            case 1:
                return onChangeHeaderItem((app.binding.SettingsHeaderBinding) object, fieldId);
            case 2:
                return onChangeIdentityItem((app.binding.ImageCardBinding) object, fieldId);
            case 3:
                return onChangeBatteryItem((app.binding.BatterySettingsBinding) object, fieldId);
            case 4:
                return onChangeWifiItem((app.binding.WifiSettingsBinding) object, fieldId);
            case 5:
                return onChangeProgressItem((app.binding.ProgressSettingsBinding) object, fieldId);
            case 6:
                return onChangeShutdownItem((app.binding.ShutdownSettingsBinding) object, fieldId);
            case 7:
                return onChangeVpnItem((app.binding.ToggleGroupBinding2) object, fieldId);
            case 8:
                return onChangeAutostartItem((app.binding.AutostartSettingsBinding) object, fieldId);
            case 9:
                return onChangeDownloadItem((app.binding.DownloadSettingsBinding) object, fieldId);
            case 10:
                return onChangeSettingsItem((app.binding.ToolbarSectionBinding) object, fieldId);
            case 11:
                return onChangeQuoteItem((app.binding.QuoteSettingsBinding) object, fieldId);
            case 12:
                return onChangeSpeedItem((app.binding.SpeedSettingsBinding) object, fieldId);
        }
        // Reached for any localFieldId outside 0 to 12, which is then ignored.
        return false;
    }

    // Field id 0 reports a change of the whole included binding.
    private boolean onChangeSettingsItem(app.binding.ToolbarSectionBinding SettingsItem, int fieldId) {
        // Returning true only for field 0 tells the library this binding became dirty; any other
        // field id is left unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                // This helper serves local field 10, hence 0x400 = 1 << 10.
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderItem(app.binding.SettingsHeaderBinding HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeedItem(app.binding.SpeedSettingsBinding SpeedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 12 is the highest, so 0x1000 = 1 << 12, one bit below the
                // full-invalidate bit.
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuoteItem(app.binding.QuoteSettingsBinding QuoteItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutostartItem(app.binding.AutostartSettingsBinding AutostartItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBatteryItem(app.binding.BatterySettingsBinding BatteryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShutdownItem(app.binding.ShutdownSettingsBinding ShutdownItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWifiItem(app.binding.WifiSettingsBinding WifiItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloadItem(app.binding.DownloadSettingsBinding DownloadItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVpnItem(app.binding.ToggleGroupBinding2 VpnItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdentityItem(app.binding.ImageCardBinding IdentityItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpdateItem(app.binding.ImageHeaderBinding UpdateItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 0 owns the lowest bit, 0x1.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressItem(app.binding.ProgressSettingsBinding ProgressItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 5: 0x20 = 1 << 5.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before forwarding, so a change reported while the nested bindings
        // execute sets a fresh bit that survives this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's own pending pass, in the same order used by
        // invalidateAll and hasPendingBindings. No view of this layout is written directly.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.batterySaver);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.autoShutdown);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.sequentialDownload);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.vpnOnlyMode);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.identityBlock);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.themes);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressbarStyle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.wifiOnlyMode);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.speedUnits);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.autostart);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.quotes);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.checkUpdates);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.quote);
    }
}
