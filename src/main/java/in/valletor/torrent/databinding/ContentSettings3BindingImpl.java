/*
 * Binds a settings screen whose root is a scroll view holding five LinearLayout sections. Those
 * sections include twelve child layouts, alongside cards and text views that are found by id. The
 * public constructor gathers every view and child binding into a 37-slot array and hands them to
 * the superclass in a fixed order. It then registers each included binding as contained and
 * schedules the first rebind. A single dirty bitmask holds one bit per child (bits 0 to 11) plus
 * an invalidate-all bit (bit 12); executeBindings clears it and flushes each child in turn.
 */
package in.valletor.torrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.BR;

public class ContentSettings3BindingImpl extends ContentSettings3Binding  {

    /**
     * Tells mapBindings which included layouts sit under which parent slot. Each setIncludes call
     * passes a parent slot, then three parallel arrays: include tags, target slots and layout ids.
     * These arrays must stay the same length and in matching order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of plain views to slots 18 to 36. mapBindings finds these views by id
     * rather than by tag, and none of them take part in any binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 slots in all: slot 0 is the scroll root, 1 to 5 the section layouts, 6 to 17 the
        // included bindings and 18 to 36 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Section slot 1 holds a single include, the quote layout, which mapBindings stores at
        // slot 17.
        sIncludes.setIncludes(1, 
            new String[] {"settings3_quote"},
            new int[] {17},
            new int[] {in.valletor.torrent.R.layout.settings3_quote});
        // Section slot 2 holds five includes stored in slots 6 to 10. For example, the tag
        // "settings3_auto_shutdown" is second in the list, so its binding lands in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"settings3_battery_saver", "settings3_auto_shutdown", "settings3_sequential_download", "settings3_vpn_only_mode", "settings3_identity_block"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {in.valletor.torrent.R.layout.settings3_battery_saver, in.valletor.torrent.R.layout.settings3_auto_shutdown,
                in.valletor.torrent.R.layout.settings3_sequential_download, in.valletor.torrent.R.layout.settings3_vpn_only_mode,
                in.valletor.torrent.R.layout.settings3_identity_block});
        // Sections 3, 4 and 5 each hold two includes, in slots 11 and 12, 13 and 14, and 15 and
        // 16.
        sIncludes.setIncludes(3, 
            new String[] {"settings3_themes", "settings3_progressbar_style"},
            new int[] {11, 12},
            new int[] {in.valletor.torrent.R.layout.settings3_themes, in.valletor.torrent.R.layout.settings3_progressbar_style});
        sIncludes.setIncludes(4, 
            new String[] {"settings3_wifi_only_mode", "settings3_speedunits"},
            new int[] {13, 14},
            new int[] {in.valletor.torrent.R.layout.settings3_wifi_only_mode, in.valletor.torrent.R.layout.settings3_speedunits});
        sIncludes.setIncludes(5, 
            new String[] {"settings3_autostart", "settings3_quotes"},
            new int[] {15, 16},
            new int[] {in.valletor.torrent.R.layout.settings3_autostart, in.valletor.torrent.R.layout.settings3_quotes});
        // Every slot number used here must agree with the cast of the same index in the private
        // constructor. For example, remove_ads goes to slot 18, and the constructor casts
        // bindings[18] to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.valletor.torrent.R.id.remove_ads, 18);
        sViewsWithIds.put(in.valletor.torrent.R.id.remove_ads_txt, 19);
        sViewsWithIds.put(in.valletor.torrent.R.id.icon, 20);
        sViewsWithIds.put(in.valletor.torrent.R.id.card_pro, 21);
        sViewsWithIds.put(in.valletor.torrent.R.id.pro_title, 22);
        sViewsWithIds.put(in.valletor.torrent.R.id.card_gen, 23);
        sViewsWithIds.put(in.valletor.torrent.R.id.gen_title, 24);
        sViewsWithIds.put(in.valletor.torrent.R.id.adv, 25);
        sViewsWithIds.put(in.valletor.torrent.R.id.card_band, 26);
        sViewsWithIds.put(in.valletor.torrent.R.id.band_title, 27);
        sViewsWithIds.put(in.valletor.torrent.R.id.card_oth, 28);
        sViewsWithIds.put(in.valletor.torrent.R.id.oth_title, 29);
        sViewsWithIds.put(in.valletor.torrent.R.id.card_last, 30);
        sViewsWithIds.put(in.valletor.torrent.R.id.terms, 31);
        sViewsWithIds.put(in.valletor.torrent.R.id.privacy, 32);
        sViewsWithIds.put(in.valletor.torrent.R.id.update, 33);
        sViewsWithIds.put(in.valletor.torrent.R.id.our_apps, 34);
        sViewsWithIds.put(in.valletor.torrent.R.id.faq, 35);
        sViewsWithIds.put(in.valletor.torrent.R.id.about, 36);
    }
    /**
     * The five section containers. They are kept only so their tags can be cleared in the
     * constructor; nothing is bound to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the view tree under root and fills an Object[37] using sIncludes and
     * sViewsWithIds. The private constructor then picks the array apart.
     */
    public ContentSettings3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ContentSettings3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observed local fields. It matches localFieldId values 0 to 11 in
        // onFieldChange and dirty bits 0x1 to 0x800. The casts that follow must keep the
        // superclass parameter order, and each index must match the slot assigned in the static
        // block.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (in.valletor.torrent.databinding.Settings3AutoShutdownBinding) bindings[7]
            , (in.valletor.torrent.databinding.Settings3AutostartBinding) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (in.valletor.torrent.databinding.Settings3BatterySaverBinding) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (in.valletor.torrent.databinding.Settings3IdentityBlockBinding) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (in.valletor.torrent.databinding.Settings3ProgressbarStyleBinding) bindings[12]
            , (in.valletor.torrent.databinding.Settings3QuoteBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (in.valletor.torrent.databinding.Settings3SequentialDownloadBinding) bindings[8]
            , (in.valletor.torrent.databinding.Settings3QuotesBinding) bindings[16]
            , (in.valletor.torrent.databinding.Settings3SpeedunitsBinding) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (in.valletor.torrent.databinding.Settings3ThemesBinding) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (in.valletor.torrent.databinding.Settings3VpnOnlyModeBinding) bindings[9]
            , (in.valletor.torrent.databinding.Settings3WifiOnlyModeBinding) bindings[13]
            );
        // Each included binding is registered as contained in this one. Its rebind requests then
        // go through this binding, and this binding's executeBindings flushes it.
        setContainedBinding(this.battery);
        setContainedBinding(this.autoShut);
        setContainedBinding(this.autoStart);
        // Clears the tag that mapBindings used to locate the view, so that tag is free again.
        this.contentMainScroll.setTag(null);
        setContainedBinding(this.identity);
        // Slots 1 to 5 are cast to LinearLayout. Changing a section's view type in the layout
        // without changing these casts would throw ClassCastException here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.progressbar);
        setContainedBinding(this.quote);
        setContainedBinding(this.sequential);
        setContainedBinding(this.showQuotes);
        setContainedBinding(this.speedUnits);
        setContainedBinding(this.theme);
        setContainedBinding(this.vpnOnly);
        setContainedBinding(this.wifiOnly);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the includes are
        // bound even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 12, the invalidate-all bit, and replaces any earlier bits. This includes
        // the all-ones starting value of mDirtyFlags. Child bits are not needed, because each
        // child is invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        battery.invalidateAll();
        autoShut.invalidateAll();
        sequential.invalidateAll();
        vpnOnly.invalidateAll();
        identity.invalidateAll();
        theme.invalidateAll();
        progressbar.invalidateAll();
        wifiOnly.invalidateAll();
        speedUnits.invalidateAll();
        autoStart.invalidateAll();
        showQuotes.invalidateAll();
        quote.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations can
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The children are then asked outside it, in slot order
        // 6 to 17, and the first child reporting pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (battery.hasPendingBindings()) {
            return true;
        }
        if (autoShut.hasPendingBindings()) {
            return true;
        }
        if (sequential.hasPendingBindings()) {
            return true;
        }
        if (vpnOnly.hasPendingBindings()) {
            return true;
        }
        if (identity.hasPendingBindings()) {
            return true;
        }
        if (theme.hasPendingBindings()) {
            return true;
        }
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        if (wifiOnly.hasPendingBindings()) {
            return true;
        }
        if (speedUnits.hasPendingBindings()) {
            return true;
        }
        if (autoStart.hasPendingBindings()) {
            return true;
        }
        if (showQuotes.hasPendingBindings()) {
            return true;
        }
        if (quote.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true without storing anything.
        // Callers therefore cannot tell from the result whether the id was known.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to every include keeps their lifecycle-aware observers tied to
        // this binding's owner. Without it, a child would have no owner set.
        super.setLifecycleOwner(lifecycleOwner);
        battery.setLifecycleOwner(lifecycleOwner);
        autoShut.setLifecycleOwner(lifecycleOwner);
        sequential.setLifecycleOwner(lifecycleOwner);
        vpnOnly.setLifecycleOwner(lifecycleOwner);
        identity.setLifecycleOwner(lifecycleOwner);
        theme.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
        wifiOnly.setLifecycleOwner(lifecycleOwner);
        speedUnits.setLifecycleOwner(lifecycleOwner);
        autoStart.setLifecycleOwner(lifecycleOwner);
        showQuotes.setLifecycleOwner(lifecycleOwner);
        quote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed child, 0 to 11. Each index sets bit 1 << id.
        // For example, 5 dispatches to onChangeWifiOnly, which sets 0x20. Any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVpnOnly((in.valletor.torrent.databinding.Settings3VpnOnlyModeBinding) object, fieldId);
            case 1 :
                return onChangeAutoStart((in.valletor.torrent.databinding.Settings3AutostartBinding) object, fieldId);
            case 2 :
                return onChangeTheme((in.valletor.torrent.databinding.Settings3ThemesBinding) object, fieldId);
            case 3 :
                return onChangeProgressbar((in.valletor.torrent.databinding.Settings3ProgressbarStyleBinding) object, fieldId);
            case 4 :
                return onChangeSequential((in.valletor.torrent.databinding.Settings3SequentialDownloadBinding) object, fieldId);
            case 5 :
                return onChangeWifiOnly((in.valletor.torrent.databinding.Settings3WifiOnlyModeBinding) object, fieldId);
            case 6 :
                return onChangeQuote((in.valletor.torrent.databinding.Settings3QuoteBinding) object, fieldId);
            case 7 :
                return onChangeSpeedUnits((in.valletor.torrent.databinding.Settings3SpeedunitsBinding) object, fieldId);
            case 8 :
                return onChangeIdentity((in.valletor.torrent.databinding.Settings3IdentityBlockBinding) object, fieldId);
            case 9 :
                return onChangeShowQuotes((in.valletor.torrent.databinding.Settings3QuotesBinding) object, fieldId);
            case 10 :
                return onChangeAutoShut((in.valletor.torrent.databinding.Settings3AutoShutdownBinding) object, fieldId);
            case 11 :
                return onChangeBattery((in.valletor.torrent.databinding.Settings3BatterySaverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVpnOnly(in.valletor.torrent.databinding.Settings3VpnOnlyModeBinding ViewVpnOnly, int fieldId) {
        // Only BR._all, meaning the whole child changed, marks this binding dirty and returns true
        // to request a rebind. Any other fieldId returns false and leaves the flags untouched. The
        // same pattern holds for every onChange method below, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoStart(in.valletor.torrent.databinding.Settings3AutostartBinding ViewAutoStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(in.valletor.torrent.databinding.Settings3ThemesBinding ViewTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Progressbar is local field 3, so it sets bit 3, 0x8.
     */
    private boolean onChangeProgressbar(in.valletor.torrent.databinding.Settings3ProgressbarStyleBinding ViewProgressbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequential(in.valletor.torrent.databinding.Settings3SequentialDownloadBinding ViewSequential, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiOnly(in.valletor.torrent.databinding.Settings3WifiOnlyModeBinding ViewWifiOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuote(in.valletor.torrent.databinding.Settings3QuoteBinding ViewQuote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Speed units is local field 7, which gives bit 7, 0x80.
     */
    private boolean onChangeSpeedUnits(in.valletor.torrent.databinding.Settings3SpeedunitsBinding ViewSpeedUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentity(in.valletor.torrent.databinding.Settings3IdentityBlockBinding ViewIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowQuotes(in.valletor.torrent.databinding.Settings3QuotesBinding ViewShowQuotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoShut(in.valletor.torrent.databinding.Settings3AutoShutdownBinding ViewAutoShut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Battery is local field 11, giving 0x800, the highest child bit. It sits just below the
     * invalidate-all bit 0x1000, so the two never overlap.
     */
    private boolean onChangeBattery(in.valletor.torrent.databinding.Settings3BatterySaverBinding ViewBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run. A child change that arrives during this pass
        // sets a fresh bit and schedules another pass, instead of being lost to a later reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the whole pass is flushing the children.
        // The order follows their slots, 6 (battery) through 17 (quote), which is also the order
        // of the constructor's casts.
        executeBindingsOn(battery);
        executeBindingsOn(autoShut);
        executeBindingsOn(sequential);
        executeBindingsOn(vpnOnly);
        executeBindingsOn(identity);
        executeBindingsOn(theme);
        executeBindingsOn(progressbar);
        executeBindingsOn(wifiOnly);
        executeBindingsOn(speedUnits);
        executeBindingsOn(autoStart);
        executeBindingsOn(showQuotes);
        executeBindingsOn(quote);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vpnOnly
        flag 1 (0x2L): autoStart
        flag 2 (0x4L): theme
        flag 3 (0x8L): progressbar
        flag 4 (0x10L): sequential
        flag 5 (0x20L): wifiOnly
        flag 6 (0x40L): quote
        flag 7 (0x80L): speedUnits
        flag 8 (0x100L): identity
        flag 9 (0x200L): showQuotes
        flag 10 (0x400L): autoShut
        flag 11 (0x800L): battery
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
