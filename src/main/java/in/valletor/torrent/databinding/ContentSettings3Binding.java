/*
 * Binds the views of the content_settings3 layout to typed fields, so callers reach each widget
 * without their own lookups. A caller either uses one of the two inflate methods, which inflate
 * the layout and pass it to bind, or hands an already inflated view straight to bind. bind finds
 * every required ID under the root in a fixed order and wraps each included sub-layout in its own
 * binding by calling that binding's static bind. It builds the object only when every lookup
 * succeeds. If any lookup finds nothing, no object is created: the failing ID's resource name goes
 * into an error report and then a NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ContentSettings3Binding implements ViewBinding {
  /**
   * The view that getRoot returns. bind stores this same object in contentMainScroll too, so the
   * two fields always refer to one NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and non-null. The references cannot be reassigned, but the views
   * they point to stay mutable, so callers change text, visibility or listeners through them.
   */
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView adv;

  /**
   * Fields typed as Settings3...Binding hold wrappers for included sub-layouts rather than plain
   * views. Each is built by passing the found child view to that type's static bind, so the
   * widgets inside an include are reached through the wrapper, not through this class.
   */
  @NonNull
  public final Settings3AutoShutdownBinding autoShut;

  @NonNull
  public final Settings3AutostartBinding autoStart;

  @NonNull
  public final TextView bandTitle;

  @NonNull
  public final Settings3BatterySaverBinding battery;

  @NonNull
  public final TextView beta;

  @NonNull
  public final RelativeLayout betaFeaturesLayout;

  @NonNull
  public final MaterialCardView cardBand;

  @NonNull
  public final MaterialCardView cardGen;

  @NonNull
  public final MaterialCardView cardLast;

  @NonNull
  public final MaterialCardView cardOth;

  @NonNull
  public final MaterialCardView cardPro;

  @NonNull
  public final Settings3CheckupdatesBinding checkUpdates;

  /**
   * Not looked up by ID. bind fills it by casting rootView itself, so it is the same object as the
   * private rootView field and as the value of getRoot.
   */
  @NonNull
  public final NestedScrollView contentMainScroll;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView genTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Settings3IdentityBlockBinding identity;

  @NonNull
  public final LinearLayout loveLayout;

  @NonNull
  public final TextView othTitle;

  @NonNull
  public final TextView ourApps;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView proTitle;

  @NonNull
  public final Settings3ProgressbarStyleBinding progressbar;

  @NonNull
  public final Settings3QuoteBinding quote;

  @NonNull
  public final ConstraintLayout removeAds;

  @NonNull
  public final TextView removeAdsTxt;

  @NonNull
  public final Settings3SequentialDownloadBinding sequential;

  @NonNull
  public final Settings3QuotesBinding showQuotes;

  @NonNull
  public final Settings3SpeedunitsBinding speedUnits;

  @NonNull
  public final TextView terms;

  @NonNull
  public final Settings3ThemesBinding theme;

  @NonNull
  public final TextView verHighlights;

  @NonNull
  public final LinearLayout verHighlightsCnt;

  @NonNull
  public final Settings3VpnOnlyModeBinding vpnOnly;

  @NonNull
  public final Settings3WifiOnlyModeBinding wifiOnly;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only assigns and runs no checks of its own.
   */
  private ContentSettings3Binding(@NonNull NestedScrollView rootView, @NonNull TextView about,
      @NonNull TextView adv, @NonNull Settings3AutoShutdownBinding autoShut,
      @NonNull Settings3AutostartBinding autoStart, @NonNull TextView bandTitle,
      @NonNull Settings3BatterySaverBinding battery, @NonNull TextView beta,
      @NonNull RelativeLayout betaFeaturesLayout, @NonNull MaterialCardView cardBand,
      @NonNull MaterialCardView cardGen, @NonNull MaterialCardView cardLast,
      @NonNull MaterialCardView cardOth, @NonNull MaterialCardView cardPro,
      @NonNull Settings3CheckupdatesBinding checkUpdates,
      @NonNull NestedScrollView contentMainScroll, @NonNull TextView faq, @NonNull TextView genTitle,
      @NonNull ImageView icon, @NonNull Settings3IdentityBlockBinding identity,
      @NonNull LinearLayout loveLayout, @NonNull TextView othTitle, @NonNull TextView ourApps,
      @NonNull TextView privacy, @NonNull TextView proTitle,
      @NonNull Settings3ProgressbarStyleBinding progressbar, @NonNull Settings3QuoteBinding quote,
      @NonNull ConstraintLayout removeAds, @NonNull TextView removeAdsTxt,
      @NonNull Settings3SequentialDownloadBinding sequential,
      @NonNull Settings3QuotesBinding showQuotes, @NonNull Settings3SpeedunitsBinding speedUnits,
      @NonNull TextView terms, @NonNull Settings3ThemesBinding theme,
      @NonNull TextView verHighlights, @NonNull LinearLayout verHighlightsCnt,
      @NonNull Settings3VpnOnlyModeBinding vpnOnly,
      @NonNull Settings3WifiOnlyModeBinding wifiOnly) {
    this.rootView = rootView;
    this.about = about;
    this.adv = adv;
    this.autoShut = autoShut;
    this.autoStart = autoStart;
    this.bandTitle = bandTitle;
    this.battery = battery;
    this.beta = beta;
    this.betaFeaturesLayout = betaFeaturesLayout;
    this.cardBand = cardBand;
    this.cardGen = cardGen;
    this.cardLast = cardLast;
    this.cardOth = cardOth;
    this.cardPro = cardPro;
    this.checkUpdates = checkUpdates;
    this.contentMainScroll = contentMainScroll;
    this.faq = faq;
    this.genTitle = genTitle;
    this.icon = icon;
    this.identity = identity;
    this.loveLayout = loveLayout;
    this.othTitle = othTitle;
    this.ourApps = ourApps;
    this.privacy = privacy;
    this.proTitle = proTitle;
    this.progressbar = progressbar;
    this.quote = quote;
    this.removeAds = removeAds;
    this.removeAdsTxt = removeAdsTxt;
    this.sequential = sequential;
    this.showQuotes = showQuotes;
    this.speedUnits = speedUnits;
    this.terms = terms;
    this.theme = theme;
    this.verHighlights = verHighlights;
    this.verHighlightsCnt = verHighlightsCnt;
    this.vpnOnly = vpnOnly;
    this.wifiOnly = wifiOnly;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view that was given to bind. For inflate callers this is the top view of
    // content_settings3, not any parent passed in.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ContentSettings3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettings3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. With true, LayoutInflater would return parent
    // instead of the layout's root, and bind would search the wrong tree. parent, when given,
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.content_settings3, parent, false);
    // Attaching happens here instead. This has a precondition: parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any required ID fails inside inflate and
    // no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ContentSettings3Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. After any break it
    // still holds the ID that failed, which the code after the block turns into a message.
    int id;
    // Each lookup in this block either succeeds or breaks out to the error path, so reaching the
    // return means every view was found. The lookup order decides which ID is reported when
    // several are absent. For example, with both about and faq missing, the break at about happens
    // first and the message names about only.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view with the ID exists there.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.adv;
      TextView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.auto_shut;
      // Looked up as a plain View because it is handed on to an include wrapper. The null check
      // comes before the wrapping call, so a missing include is reported under this ID.
      View autoShut = ViewBindings.findChildViewById(rootView, id);
      if (autoShut == null) {
        break missingId;
      }
      // If this call throws, the exception leaves bind directly. The reportError path below
      // handles only lookups in this method that return null.
      Settings3AutoShutdownBinding binding_autoShut = Settings3AutoShutdownBinding.bind(autoShut);

      id = R.id.auto_start;
      View autoStart = ViewBindings.findChildViewById(rootView, id);
      if (autoStart == null) {
        break missingId;
      }
      Settings3AutostartBinding binding_autoStart = Settings3AutostartBinding.bind(autoStart);

      id = R.id.band_title;
      TextView bandTitle = ViewBindings.findChildViewById(rootView, id);
      if (bandTitle == null) {
        break missingId;
      }

      id = R.id.battery;
      View battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }
      Settings3BatterySaverBinding binding_battery = Settings3BatterySaverBinding.bind(battery);

      id = R.id.beta;
      TextView beta = ViewBindings.findChildViewById(rootView, id);
      if (beta == null) {
        break missingId;
      }

      id = R.id.beta_features_layout;
      RelativeLayout betaFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (betaFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.card_band;
      MaterialCardView cardBand = ViewBindings.findChildViewById(rootView, id);
      if (cardBand == null) {
        break missingId;
      }

      id = R.id.card_gen;
      MaterialCardView cardGen = ViewBindings.findChildViewById(rootView, id);
      if (cardGen == null) {
        break missingId;
      }

      id = R.id.card_last;
      MaterialCardView cardLast = ViewBindings.findChildViewById(rootView, id);
      if (cardLast == null) {
        break missingId;
      }

      id = R.id.card_oth;
      MaterialCardView cardOth = ViewBindings.findChildViewById(rootView, id);
      if (cardOth == null) {
        break missingId;
      }

      id = R.id.card_pro;
      MaterialCardView cardPro = ViewBindings.findChildViewById(rootView, id);
      if (cardPro == null) {
        break missingId;
      }

      id = R.id.check_updates;
      View checkUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdates == null) {
        break missingId;
      }
      Settings3CheckupdatesBinding binding_checkUpdates = Settings3CheckupdatesBinding.bind(checkUpdates);

      // The root itself serves as contentMainScroll. The cast throws ClassCastException if
      // rootView is not a NestedScrollView. It runs only after every lookup above has succeeded,
      // so a missing earlier view is reported before a wrong root type is noticed.
      NestedScrollView contentMainScroll = (NestedScrollView) rootView;

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.gen_title;
      TextView genTitle = ViewBindings.findChildViewById(rootView, id);
      if (genTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.identity;
      View identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }
      Settings3IdentityBlockBinding binding_identity = Settings3IdentityBlockBinding.bind(identity);

      id = R.id.loveLayout;
      LinearLayout loveLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveLayout == null) {
        break missingId;
      }

      id = R.id.oth_title;
      TextView othTitle = ViewBindings.findChildViewById(rootView, id);
      if (othTitle == null) {
        break missingId;
      }

      id = R.id.our_apps;
      TextView ourApps = ViewBindings.findChildViewById(rootView, id);
      if (ourApps == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.pro_title;
      TextView proTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      View progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }
      Settings3ProgressbarStyleBinding binding_progressbar = Settings3ProgressbarStyleBinding.bind(progressbar);

      id = R.id.quote;
      View quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }
      Settings3QuoteBinding binding_quote = Settings3QuoteBinding.bind(quote);

      id = R.id.remove_ads;
      ConstraintLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.remove_ads_txt;
      TextView removeAdsTxt = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsTxt == null) {
        break missingId;
      }

      id = R.id.sequential;
      View sequential = ViewBindings.findChildViewById(rootView, id);
      if (sequential == null) {
        break missingId;
      }
      Settings3SequentialDownloadBinding binding_sequential = Settings3SequentialDownloadBinding.bind(sequential);

      id = R.id.show_quotes;
      View showQuotes = ViewBindings.findChildViewById(rootView, id);
      if (showQuotes == null) {
        break missingId;
      }
      Settings3QuotesBinding binding_showQuotes = Settings3QuotesBinding.bind(showQuotes);

      id = R.id.speed_units;
      View speedUnits = ViewBindings.findChildViewById(rootView, id);
      if (speedUnits == null) {
        break missingId;
      }
      Settings3SpeedunitsBinding binding_speedUnits = Settings3SpeedunitsBinding.bind(speedUnits);

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.theme;
      View theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }
      Settings3ThemesBinding binding_theme = Settings3ThemesBinding.bind(theme);

      id = R.id.ver_highlights;
      TextView verHighlights = ViewBindings.findChildViewById(rootView, id);
      if (verHighlights == null) {
        break missingId;
      }

      id = R.id.ver_highlights_cnt;
      LinearLayout verHighlightsCnt = ViewBindings.findChildViewById(rootView, id);
      if (verHighlightsCnt == null) {
        break missingId;
      }

      id = R.id.vpn_only;
      View vpnOnly = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnly == null) {
        break missingId;
      }
      Settings3VpnOnlyModeBinding binding_vpnOnly = Settings3VpnOnlyModeBinding.bind(vpnOnly);

      id = R.id.wifi_only;
      View wifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnly == null) {
        break missingId;
      }
      Settings3WifiOnlyModeBinding binding_wifiOnly = Settings3WifiOnlyModeBinding.bind(wifiOnly);

      // Arguments follow the constructor's parameter order. Includes are passed as their binding_
      // wrappers, and rootView appears twice, once cast here as the root and once as
      // contentMainScroll.
      return new ContentSettings3Binding((NestedScrollView) rootView, about, adv, binding_autoShut,
          binding_autoStart, bandTitle, binding_battery, beta, betaFeaturesLayout, cardBand, cardGen,
          cardLast, cardOth, cardPro, binding_checkUpdates, contentMainScroll, faq, genTitle, icon,
          binding_identity, loveLayout, othTitle, ourApps, privacy, proTitle, binding_progressbar,
          binding_quote, removeAds, removeAdsTxt, binding_sequential, binding_showQuotes,
          binding_speedUnits, terms, binding_theme, verHighlights, verHighlightsCnt, binding_vpnOnly,
          binding_wifiOnly);
    }
    // This runs only after a break out of missingId. getResourceName turns the failing int ID into
    // its resource name for the message, for example "in.valletor.torrent:id/faq" when
    // the view with ID faq is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so both are allowed. The same text is reported here and then used for
    // the exception.
    BindingErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    // Thrown after reportError returns, keeping the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
