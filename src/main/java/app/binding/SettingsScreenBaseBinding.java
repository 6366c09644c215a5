/*
 * Abstract base for a settings screen binding that exposes its views as public final fields. These
 * include plain widgets such as text views, cards, a scroll view and a ConstraintLayout, alongside
 * nested bindings for a toolbar, header, torrent info, toggles, a settings item, chip, slider,
 * images and a divider. The constructor forwards the binding component, root view and local field
 * count to ViewDataBinding. It then stores each argument in the field of the same name, so
 * subclasses decide which concrete views and bindings fill each slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * Nested bindings such as this one are reached through the field and keep their own views and
     * dirty state.
     */
    public final IncludedToolbarBinding toolbarSection;
    public final Settings3HeaderBinding header;
    public final android.widget.TextView captionText;
    public final TorrentInfoBaseBinding torrentInfo;
    public final com.google.android.material.card.MaterialCardView cardOne;
    public final com.google.android.material.card.MaterialCardView cardTwo;
    public final com.google.android.material.card.MaterialCardView cardThree;
    public final com.google.android.material.card.MaterialCardView cardFour;
    public final com.google.android.material.card.MaterialCardView cardFive;
    public final ToggleGroupBaseBinding toggleGroup;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView labelText;
    public final android.widget.TextView valueText;
    public final android.widget.ImageView iconView;
    public final DetailBaseBinding detail;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textFour;
    public final Settings3IncludeChipBinding chip;
    public final Settings3IncludeSliderBinding slider;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView messageText;
    /**
     * The toggle and item fields are typed to abstract bases, so any subclass the concrete binding
     * builds can be stored here.
     */
    public final SettingsToggleBaseBinding toggle;
    public final SettingsItemBaseBinding item;
    public final ToggleGroupBinding2 toggleGroupTwo;
    public final android.widget.TextView footerText;
    public final IncludedImageCardBinding imageCard;
    public final IncludedImageHeaderBinding imageHeader;
    public final Settings3IncludeDividerBinding divider;

    /**
     * Arguments arrive in the same order as the fields are declared. Many neighbouring parameters
     * share a type, such as the five cards or the four text views, so swapping two of them in a
     * subclass call still compiles but stores the wrong view under each name.
     */
    protected SettingsScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , android.widget.TextView titleText
                                            , android.widget.TextView subtitleText
                                            , IncludedToolbarBinding toolbarSection
                                            , Settings3HeaderBinding header
                                            , android.widget.TextView captionText
                                            , TorrentInfoBaseBinding torrentInfo
                                            , com.google.android.material.card.MaterialCardView cardOne
                                            , com.google.android.material.card.MaterialCardView cardTwo
                                            , com.google.android.material.card.MaterialCardView cardThree
                                            , com.google.android.material.card.MaterialCardView cardFour
                                            , com.google.android.material.card.MaterialCardView cardFive
                                            , ToggleGroupBaseBinding toggleGroup
                                            , androidx.core.widget.NestedScrollView scrollView
                                            , android.widget.TextView labelText
                                            , android.widget.TextView valueText
                                            , android.widget.ImageView iconView
                                            , DetailBaseBinding detail
                                            , android.widget.TextView textOne
                                            , android.widget.TextView textTwo
                                            , android.widget.TextView textThree
                                            , android.widget.TextView textFour
                                            , Settings3IncludeChipBinding chip
                                            , Settings3IncludeSliderBinding slider
                                            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                                            , android.widget.TextView messageText
                                            , SettingsToggleBaseBinding toggle
                                            , SettingsItemBaseBinding item
                                            , ToggleGroupBinding2 toggleGroupTwo
                                            , android.widget.TextView footerText
                                            , IncludedImageCardBinding imageCard
                                            , IncludedImageHeaderBinding imageHeader
                                            , Settings3IncludeDividerBinding divider
                                           ) {
        // Must run first, as Java requires. The local field count given here fixes how many local
        // field slots ViewDataBinding tracks, and so the range of localFieldId a subclass's
        // onFieldChange can receive.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked for null, so each field holds exactly what the subclass passed,
        // null included.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarSection = toolbarSection;
        this.header = header;
        this.captionText = captionText;
        this.torrentInfo = torrentInfo;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.toggleGroup = toggleGroup;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.detail = detail;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.chip = chip;
        this.slider = slider;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.toggle = toggle;
        this.item = item;
        this.toggleGroupTwo = toggleGroupTwo;
        this.footerText = footerText;
        this.imageCard = imageCard;
        this.imageHeader = imageHeader;
        this.divider = divider;
    }
}
