/*
 * Declares the main settings screen's public views and nested bindings for SettingsMainBindingImpl
 * and for callers. Of its 32 fields, 12 are bindings of included layouts and the rest are views;
 * the constructor only stores each argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsMainBinding extends ViewDataBinding {
    public final TextView advCardDesc;
    public final TextView advCardTitel;
    /**
     * Nested binding; each of the twelve nested fields has its own type, and
     * SettingsMainBindingImpl's onFieldChange casts to one of these types per local field id.
     */
    public final PeerRowBinding advSw;
    public final PeerItemBaseBinding ampOnlySw;
    public final TextView appInfoVersion;
    public final FileItemBaseBinding autoPauseSw;
    public final MaterialCardView btAdvCard;
    public final MaterialCardView connCard;
    public final MaterialCardView connCard2;
    public final MaterialCardView connCard3;
    public final MaterialCardView descCard3;
    public final NestedScrollView descSv;
    public final TextView descTxt3;
    public final TextView descTxt;
    public final ImageView imgDesc;
    public final ListItemBindingBase include;
    public final TextView items1;
    public final TextView items2;
    public final TextView items3;
    public final TextView items4;
    public final TwoTextBindingBase layoutLabel;
    public final LinearTextBase llIc;
    /**
     * ConstraintLayout inside the screen, not the binding's root view, which the superclass holds.
     */
    public final ConstraintLayout root;
    public final TextView screenTitel;
    public final AbstractItemBinding smartMobilePiecesSw;
    public final ImageRowBase stopGDownloadSw;
    public final SettingsToggleBinding thumbnailLayout;
    public final TextView titel5;
    public final CardBindingBase toggleCard;
    public final TextView traffic1;
    public final IncludeRowBindingBase trafficRow;
    public final IncludeListRowBindingBase unlimrate;

    /**
     * Positional arguments do not all match field names: descCard goes to descCard3, descTxt to
     * descTxt3, descTxt2 to descTxt and root2 to root, so callers must follow parameter order, not
     * field names.
     */
    protected SettingsMainBinding(Object bindingComponent, View root, int localFieldCount, TextView advCardDesc, TextView advCardTitel, PeerRowBinding advSw, PeerItemBaseBinding ampOnlySw, TextView appInfoVersion, FileItemBaseBinding autoPauseSw, MaterialCardView btAdvCard, MaterialCardView connCard, MaterialCardView connCard2, MaterialCardView connCard3, MaterialCardView descCard, NestedScrollView descSv, TextView descTxt, TextView descTxt2, ImageView imgDesc, ListItemBindingBase include, TextView items1, TextView items2, TextView items3, TextView items4, TwoTextBindingBase layoutLabel, LinearTextBase llIc, ConstraintLayout root2, TextView screenTitel, AbstractItemBinding smartMobilePiecesSw, ImageRowBase stopGDownloadSw, SettingsToggleBinding thumbnailLayout, TextView titel5, CardBindingBase toggleCard, TextView traffic1, IncludeRowBindingBase trafficRow, IncludeListRowBindingBase unlimrate) {
        super(bindingComponent, root, localFieldCount);
        this.advCardDesc = advCardDesc;
        this.advCardTitel = advCardTitel;
        this.advSw = advSw;
        this.ampOnlySw = ampOnlySw;
        this.appInfoVersion = appInfoVersion;
        this.autoPauseSw = autoPauseSw;
        this.btAdvCard = btAdvCard;
        this.connCard = connCard;
        this.connCard2 = connCard2;
        this.connCard3 = connCard3;
        this.descCard3 = descCard;
        this.descSv = descSv;
        // The two description text arguments cross over here, so descTxt3 receives the parameter
        // named descTxt.
        this.descTxt3 = descTxt;
        this.descTxt = descTxt2;
        this.imgDesc = imgDesc;
        this.include = include;
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        this.items4 = items4;
        this.layoutLabel = layoutLabel;
        this.llIc = llIc;
        this.root = root2;
        this.screenTitel = screenTitel;
        this.smartMobilePiecesSw = smartMobilePiecesSw;
        this.stopGDownloadSw = stopGDownloadSw;
        this.thumbnailLayout = thumbnailLayout;
        this.titel5 = titel5;
        this.toggleCard = toggleCard;
        this.traffic1 = traffic1;
        this.trafficRow = trafficRow;
        this.unlimrate = unlimrate;
    }
}
