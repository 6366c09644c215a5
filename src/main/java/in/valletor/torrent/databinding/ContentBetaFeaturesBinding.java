/*
 * Connects the inflated content_beta_features layout to typed fields, so callers reach each card,
 * heading, description, button and embedded switch layout without doing their own lookups. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up every required
 * child by ID in a fixed order, wraps the three included switch layouts in their own binding
 * types, and passes everything to the private constructor. If a lookup comes back null, bind stops
 * at that ID, reports its resource name and throws, so a returned binding has every field filled.
 * The root must be a NestedScrollView, because bind casts it to one.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Holds one final reference per required view of the layout. Field types must match the view
 * classes behind each ID, because bind assigns every found view straight to a variable of that
 * type.
 */
public final class ContentBetaFeaturesBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind stores this same object as nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view: the included file-manager switch layout is wrapped by its
   * own binding, so its inner views are reached through this object.
   */
  @NonNull
  public final Settings3FileManagerBinding fileManagerSwitchLayout;

  @NonNull
  public final MaterialCardView localDiscoveryCard;

  @NonNull
  public final TextView localDiscoveryDescription;

  @NonNull
  public final TextView localDiscoveryDescriptionExpColl;

  @NonNull
  public final MaterialButton localDiscoveryFeedbackBtn;

  @NonNull
  public final TextView localDiscoveryHeading;

  /**
   * Nested binding for the included local-peer-discovery switch layout, built the same way as
   * fileManagerSwitchLayout.
   */
  @NonNull
  public final Settings3LocalPeerDiscoveryBinding localDiscoverySwitchLayout;

  @NonNull
  public final TextView mailTo;

  /**
   * Not found by ID: bind casts the root itself, so this is the same view as rootView, exposed as
   * a public field.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCardView peersCountryFlagCard;

  @NonNull
  public final TextView peersCountryFlagDescription;

  @NonNull
  public final TextView peersCountryFlagHeading;

  @NonNull
  public final TextView peersCountryFlagLink;

  @NonNull
  public final MaterialCardView reqFeatureCard;

  @NonNull
  public final TextView reqFeatureHeading;

  @NonNull
  public final LinearLayout reqFeatureLayout;

  @NonNull
  public final TextView reqFeatureSub;

  @NonNull
  public final MaterialButton requestFeatureBtn;

  @NonNull
  public final MaterialCardView showPrivateTorrentApplyCard;

  @NonNull
  public final TextView showPrivateTorrentApplyDescription;

  @NonNull
  public final TextView showPrivateTorrentApplyDescriptionExpColl;

  @NonNull
  public final MaterialButton showPrivateTorrentApplyFeedbackBtn;

  @NonNull
  public final TextView showPrivateTorrentApplyHeading;

  /**
   * Third nested binding; its root is the view with ID show_private_torrent_switch_layout.
   */
  @NonNull
  public final Settings3PrivateTorrentBinding showPrivateTorrentSwitchLayout;

  @NonNull
  public final MaterialCardView speedtest;

  @NonNull
  public final MaterialButton speedtestBtn;

  @NonNull
  public final TextView speedtestDescription;

  @NonNull
  public final MaterialButton speedtestFeedbackBtn;

  @NonNull
  public final TextView speedtestHeading;

  @NonNull
  public final MaterialCardView systemFileManagerCard;

  @NonNull
  public final TextView systemFileManagerDescription;

  @NonNull
  public final TextView systemFileManagerDescriptionExpColl;

  @NonNull
  public final MaterialButton systemFileManagerFeedbackBtn;

  @NonNull
  public final TextView systemFileManagerHeading;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body only stores each reference.
   */
  private ContentBetaFeaturesBinding(@NonNull NestedScrollView rootView,
      @NonNull Settings3FileManagerBinding fileManagerSwitchLayout,
      @NonNull MaterialCardView localDiscoveryCard, @NonNull TextView localDiscoveryDescription,
      @NonNull TextView localDiscoveryDescriptionExpColl,
      @NonNull MaterialButton localDiscoveryFeedbackBtn, @NonNull TextView localDiscoveryHeading,
      @NonNull Settings3LocalPeerDiscoveryBinding localDiscoverySwitchLayout,
      @NonNull TextView mailTo, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialCardView peersCountryFlagCard,
      @NonNull TextView peersCountryFlagDescription, @NonNull TextView peersCountryFlagHeading,
      @NonNull TextView peersCountryFlagLink, @NonNull MaterialCardView reqFeatureCard,
      @NonNull TextView reqFeatureHeading, @NonNull LinearLayout reqFeatureLayout,
      @NonNull TextView reqFeatureSub, @NonNull MaterialButton requestFeatureBtn,
      @NonNull MaterialCardView showPrivateTorrentApplyCard,
      @NonNull TextView showPrivateTorrentApplyDescription,
      @NonNull TextView showPrivateTorrentApplyDescriptionExpColl,
      @NonNull MaterialButton showPrivateTorrentApplyFeedbackBtn,
      @NonNull TextView showPrivateTorrentApplyHeading,
      @NonNull Settings3PrivateTorrentBinding showPrivateTorrentSwitchLayout,
      @NonNull MaterialCardView speedtest, @NonNull MaterialButton speedtestBtn,
      @NonNull TextView speedtestDescription, @NonNull MaterialButton speedtestFeedbackBtn,
      @NonNull TextView speedtestHeading, @NonNull MaterialCardView systemFileManagerCard,
      @NonNull TextView systemFileManagerDescription,
      @NonNull TextView systemFileManagerDescriptionExpColl,
      @NonNull MaterialButton systemFileManagerFeedbackBtn,
      @NonNull TextView systemFileManagerHeading) {
    this.rootView = rootView;
    this.fileManagerSwitchLayout = fileManagerSwitchLayout;
    this.localDiscoveryCard = localDiscoveryCard;
    this.localDiscoveryDescription = localDiscoveryDescription;
    this.localDiscoveryDescriptionExpColl = localDiscoveryDescriptionExpColl;
    this.localDiscoveryFeedbackBtn = localDiscoveryFeedbackBtn;
    this.localDiscoveryHeading = localDiscoveryHeading;
    this.localDiscoverySwitchLayout = localDiscoverySwitchLayout;
    this.mailTo = mailTo;
    this.nestedScrollView = nestedScrollView;
    this.peersCountryFlagCard = peersCountryFlagCard;
    this.peersCountryFlagDescription = peersCountryFlagDescription;
    this.peersCountryFlagHeading = peersCountryFlagHeading;
    this.peersCountryFlagLink = peersCountryFlagLink;
    this.reqFeatureCard = reqFeatureCard;
    this.reqFeatureHeading = reqFeatureHeading;
    this.reqFeatureLayout = reqFeatureLayout;
    this.reqFeatureSub = reqFeatureSub;
    this.requestFeatureBtn = requestFeatureBtn;
    this.showPrivateTorrentApplyCard = showPrivateTorrentApplyCard;
    this.showPrivateTorrentApplyDescription = showPrivateTorrentApplyDescription;
    this.showPrivateTorrentApplyDescriptionExpColl = showPrivateTorrentApplyDescriptionExpColl;
    this.showPrivateTorrentApplyFeedbackBtn = showPrivateTorrentApplyFeedbackBtn;
    this.showPrivateTorrentApplyHeading = showPrivateTorrentApplyHeading;
    this.showPrivateTorrentSwitchLayout = showPrivateTorrentSwitchLayout;
    this.speedtest = speedtest;
    this.speedtestBtn = speedtestBtn;
    this.speedtestDescription = speedtestDescription;
    this.speedtestFeedbackBtn = speedtestFeedbackBtn;
    this.speedtestHeading = speedtestHeading;
    this.systemFileManagerCard = systemFileManagerCard;
    this.systemFileManagerDescription = systemFileManagerDescription;
    this.systemFileManagerDescriptionExpColl = systemFileManagerDescriptionExpColl;
    this.systemFileManagerFeedbackBtn = systemFileManagerFeedbackBtn;
    this.systemFileManagerHeading = systemFileManagerHeading;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete class
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ContentBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build fitting layout params for the root; attaching is a
   * separate step below.
   */
  @NonNull
  public static ContentBetaFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With attach set, LayoutInflater returns
    // the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.content_beta_features, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups on the fresh root and builds the binding.
    return bind(root);
  }

  /**
   * Also binds a tree that was inflated elsewhere from this layout. rootView must be that layout's
   * NestedScrollView root.
   */
  @NonNull
  public static ContentBetaFeaturesBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is set before each find, so after a break it still
    // names the view that was missing.
    int id;
    // Labeled block: each break skips the return and jumps to the error path below, so one failure
    // path serves all lookups. Only the first missing ID in lookup order is reported, because the
    // block ends at the first null.
    missingId: {
      id = R.id.file_manager_switch_layout;
      // An included layout is fetched as a plain View and is wrapped only after the null check,
      // because its binding's bind takes the included root.
      View fileManagerSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerSwitchLayout == null) {
        break missingId;
      }
      Settings3FileManagerBinding binding_fileManagerSwitchLayout = Settings3FileManagerBinding.bind(fileManagerSwitchLayout);

      id = R.id.local_discovery_card;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result is cast to the assigned variable's type, so a view of another class throws
      // ClassCastException instead of taking the missing-ID path.
      MaterialCardView localDiscoveryCard = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoveryCard == null) {
        break missingId;
      }

      id = R.id.local_discovery_description;
      TextView localDiscoveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoveryDescription == null) {
        break missingId;
      }

      id = R.id.local_discovery_description_exp_coll;
      TextView localDiscoveryDescriptionExpColl = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoveryDescriptionExpColl == null) {
        break missingId;
      }

      id = R.id.local_discovery_feedback_btn;
      MaterialButton localDiscoveryFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoveryFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.local_discovery_heading;
      TextView localDiscoveryHeading = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoveryHeading == null) {
        break missingId;
      }

      id = R.id.local_discovery_switch_layout;
      // Same two-step pattern as the file-manager layout: found as a View, then wrapped in
      // Settings3LocalPeerDiscoveryBinding.
      View localDiscoverySwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (localDiscoverySwitchLayout == null) {
        break missingId;
      }
      Settings3LocalPeerDiscoveryBinding binding_localDiscoverySwitchLayout = Settings3LocalPeerDiscoveryBinding.bind(localDiscoverySwitchLayout);

      id = R.id.mail_to;
      TextView mailTo = ViewBindings.findChildViewById(rootView, id);
      if (mailTo == null) {
        break missingId;
      }

      // Takes the root directly instead of looking it up by ID. If the root is not a
      // NestedScrollView, this cast throws ClassCastException before the remaining lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.peers_country_flag_card;
      MaterialCardView peersCountryFlagCard = ViewBindings.findChildViewById(rootView, id);
      if (peersCountryFlagCard == null) {
        break missingId;
      }

      id = R.id.peers_country_flag_description;
      TextView peersCountryFlagDescription = ViewBindings.findChildViewById(rootView, id);
      if (peersCountryFlagDescription == null) {
        break missingId;
      }

      id = R.id.peers_country_flag_heading;
      TextView peersCountryFlagHeading = ViewBindings.findChildViewById(rootView, id);
      if (peersCountryFlagHeading == null) {
        break missingId;
      }

      id = R.id.peers_country_flag_link;
      TextView peersCountryFlagLink = ViewBindings.findChildViewById(rootView, id);
      if (peersCountryFlagLink == null) {
        break missingId;
      }

      id = R.id.req_feature_card;
      MaterialCardView reqFeatureCard = ViewBindings.findChildViewById(rootView, id);
      if (reqFeatureCard == null) {
        break missingId;
      }

      id = R.id.req_feature_heading;
      TextView reqFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (reqFeatureHeading == null) {
        break missingId;
      }

      id = R.id.req_feature_layout;
      LinearLayout reqFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (reqFeatureLayout == null) {
        break missingId;
      }

      id = R.id.req_feature_sub;
      TextView reqFeatureSub = ViewBindings.findChildViewById(rootView, id);
      if (reqFeatureSub == null) {
        break missingId;
      }

      id = R.id.request_feature_btn;
      MaterialButton requestFeatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestFeatureBtn == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_apply_card;
      MaterialCardView showPrivateTorrentApplyCard = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentApplyCard == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_apply_description;
      TextView showPrivateTorrentApplyDescription = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentApplyDescription == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_apply_description_exp_coll;
      TextView showPrivateTorrentApplyDescriptionExpColl = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentApplyDescriptionExpColl == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_apply_feedback_btn;
      MaterialButton showPrivateTorrentApplyFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentApplyFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_apply_heading;
      TextView showPrivateTorrentApplyHeading = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentApplyHeading == null) {
        break missingId;
      }

      id = R.id.show_private_torrent_switch_layout;
      // Third included layout, again found as a View and then wrapped by its binding's bind.
      View showPrivateTorrentSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPrivateTorrentSwitchLayout == null) {
        break missingId;
      }
      Settings3PrivateTorrentBinding binding_showPrivateTorrentSwitchLayout = Settings3PrivateTorrentBinding.bind(showPrivateTorrentSwitchLayout);

      id = R.id.speedtest;
      MaterialCardView speedtest = ViewBindings.findChildViewById(rootView, id);
      if (speedtest == null) {
        break missingId;
      }

      id = R.id.speedtest_btn;
      MaterialButton speedtestBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedtestBtn == null) {
        break missingId;
      }

      id = R.id.speedtest_description;
      TextView speedtestDescription = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDescription == null) {
        break missingId;
      }

      id = R.id.speedtest_feedback_btn;
      MaterialButton speedtestFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedtestFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.speedtest_heading;
      TextView speedtestHeading = ViewBindings.findChildViewById(rootView, id);
      if (speedtestHeading == null) {
        break missingId;
      }

      id = R.id.system_file_manager_card;
      MaterialCardView systemFileManagerCard = ViewBindings.findChildViewById(rootView, id);
      if (systemFileManagerCard == null) {
        break missingId;
      }

      id = R.id.system_file_manager_description;
      TextView systemFileManagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (systemFileManagerDescription == null) {
        break missingId;
      }

      id = R.id.system_file_manager_description_exp_coll;
      TextView systemFileManagerDescriptionExpColl = ViewBindings.findChildViewById(rootView, id);
      if (systemFileManagerDescriptionExpColl == null) {
        break missingId;
      }

      id = R.id.system_file_manager_feedback_btn;
      MaterialButton systemFileManagerFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemFileManagerFeedbackBtn == null) {
        break missingId;
      }

      // Last required lookup; getting past its null check means every ID was found.
      id = R.id.system_file_manager_heading;
      TextView systemFileManagerHeading = ViewBindings.findChildViewById(rootView, id);
      if (systemFileManagerHeading == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as nestedScrollView, and passes the three wrapped
      // bindings in place of their raw views. Argument order must match the constructor's
      // parameter list exactly: many parameters share a type, so a swap would still compile and
      // bind the wrong views.
      return new ContentBetaFeaturesBinding((NestedScrollView) rootView, binding_fileManagerSwitchLayout,
          localDiscoveryCard, localDiscoveryDescription, localDiscoveryDescriptionExpColl,
          localDiscoveryFeedbackBtn, localDiscoveryHeading, binding_localDiscoverySwitchLayout,
          mailTo, nestedScrollView, peersCountryFlagCard, peersCountryFlagDescription,
          peersCountryFlagHeading, peersCountryFlagLink, reqFeatureCard, reqFeatureHeading,
          reqFeatureLayout, reqFeatureSub, requestFeatureBtn, showPrivateTorrentApplyCard,
          showPrivateTorrentApplyDescription, showPrivateTorrentApplyDescriptionExpColl,
          showPrivateTorrentApplyFeedbackBtn, showPrivateTorrentApplyHeading,
          binding_showPrivateTorrentSwitchLayout, speedtest, speedtestBtn, speedtestDescription,
          speedtestFeedbackBtn, speedtestHeading, systemFileManagerCard,
          systemFileManagerDescription, systemFileManagerDescriptionExpColl,
          systemFileManagerFeedbackBtn, systemFileManagerHeading);
    }
    // Reached only through a break. Example: if req_feature_sub is the first absent view, id still
    // holds R.id.req_feature_sub, and getResourceName yields a name of the form
    // package:id/req_feature_sub. That name goes into both the report and the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is passed to BindingErrorReporter, and then thrown so the caller never receives
    // an incomplete binding.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
