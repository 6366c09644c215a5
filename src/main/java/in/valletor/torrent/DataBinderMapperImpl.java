/*
 * Picks which binding class to build for an inflated layout root, and answers the reverse lookups
 * the data-binding runtime asks a mapper for. getDataBinder turns a layout resource id into a
 * small index through layoutIndexByResId and rejects a root view that has no tag. It then hands
 * the index to one of two factory methods, split into groups of 50, and that method compares the
 * view's tag string with each known resource-directory variant. getLayoutId runs the other way
 * through LayoutIdLookup, and convertBrIdToString reads names from BrIdLookup. Four things must
 * stay in step for a layout to work: the index constants, the resource-id table, the tag table and
 * the switch cases, all filled once in static initializers and only read afterwards.
 */
package in.valletor.torrent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.databinding.ActivityAddTorrentBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentInfoBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentPiecesBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentStateBindingImpl;
import in.valletor.torrent.databinding.ActivityLogBindingImpl;
import in.valletor.torrent.databinding.AddTorrentInfoBindingImpl;
import in.valletor.torrent.databinding.DialogAddFeedChannelBindingImpl;
import in.valletor.torrent.databinding.DialogCreateTorrentBindingImpl;
import in.valletor.torrent.databinding.FragmentAddTorrentFilesBindingImpl;
import in.valletor.torrent.databinding.FragmentAddTorrentInfoBindingSw720dpImpl;
import in.valletor.torrent.databinding.FragmentAddTorrentInfoBindingLargeLandNotouchImpl;
import in.valletor.torrent.databinding.FragmentAddTorrentInfoBindingSw600dpImpl;
import in.valletor.torrent.databinding.FragmentAddTorrentInfoBindingImpl;
import in.valletor.torrent.databinding.FragmentAddedTrackerListBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentFilesBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentPeerListBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentTrackerListBindingImpl;
import in.valletor.torrent.databinding.FragmentFeedBindingImpl;
import in.valletor.torrent.databinding.FragmentFeedItemsBindingImpl;
import in.valletor.torrent.databinding.FragmentMainBindingImpl;
import in.valletor.torrent.databinding.FragmentServerTrackerListBindingImpl;
import in.valletor.torrent.databinding.ActivityBetaFeaturesBindingImpl;
import in.valletor.torrent.databinding.ActivitySettings3AdvBindingImpl;
import in.valletor.torrent.databinding.ActivitySettings3BindingImpl;
import in.valletor.torrent.databinding.ActivityFilemanagerDialogBindingImpl;
import in.valletor.torrent.databinding.DialogAddLinkBindingImpl;
import in.valletor.torrent.databinding.ContentSettings3AdvBindingImpl;
import in.valletor.torrent.databinding.DetailTorrentAppbarBindingImpl;
import in.valletor.torrent.databinding.DialogErrorBindingImpl;
import in.valletor.torrent.databinding.DialogLogFilterBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentBindingImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentBindingLandImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentBindingSw600dpImpl;
import in.valletor.torrent.databinding.FragmentDetailTorrentBindingSw720dpImpl;
import in.valletor.torrent.databinding.ItemFeedChannelListBindingImpl;
import in.valletor.torrent.databinding.ItemFeedItemsListBindingImpl;
import in.valletor.torrent.databinding.ItemLogListBindingImpl;
import in.valletor.torrent.databinding.ItemPeersListBindingImpl;
import in.valletor.torrent.databinding.ItemSeededBindingImpl;
import in.valletor.torrent.databinding.ItemTorrentContentFileBindingImpl;
import in.valletor.torrent.databinding.ItemTorrentDownloadableFileBindingImpl;
import in.valletor.torrent.databinding.ItemTorrentListBindingImpl;
import in.valletor.torrent.databinding.ItemTrackerListBindingImpl;
import in.valletor.torrent.databinding.ItemTrackersListBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvFirstlastpiecesBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvPeersCountryFlagBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvRoamingBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvSafeShutdownBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvStopSeedingBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvStreamingHostBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvStreamingPortBindingImpl;
import in.valletor.torrent.databinding.Settings3AdvStreamingRandomPortBindingImpl;
import in.valletor.torrent.databinding.Settings3AutoShutdownBindingImpl;
import in.valletor.torrent.databinding.Settings3AutostartBindingImpl;
import in.valletor.torrent.databinding.Settings3BatterySaverBindingImpl;
import in.valletor.torrent.databinding.Settings3CheckupdatesBindingImpl;
import in.valletor.torrent.databinding.Settings3FileManagerBindingImpl;
import in.valletor.torrent.databinding.Settings3IdentityBlockBindingImpl;
import in.valletor.torrent.databinding.Settings3LocalPeerDiscoveryBindingImpl;
import in.valletor.torrent.databinding.Settings3PeersFlagBindingImpl;
import in.valletor.torrent.databinding.Settings3PrivateTorrentBindingImpl;
import in.valletor.torrent.databinding.Settings3ProgressbarStyleBindingImpl;
import in.valletor.torrent.databinding.Settings3QuoteBindingImpl;
import in.valletor.torrent.databinding.Settings3QuotesBindingImpl;
import in.valletor.torrent.databinding.Settings3SequentialDownloadBindingImpl;
import in.valletor.torrent.databinding.Settings3SpeedunitsBindingImpl;
import in.valletor.torrent.databinding.Settings3ThemesBindingImpl;
import in.valletor.torrent.databinding.Settings3VpnOnlyModeBindingImpl;
import in.valletor.torrent.databinding.Settings3WifiOnlyModeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes. The first layout id is turned into a
 * compact index (1 to 66). The index picks a factory case, and the view's tag picks the exact
 * binding class. Binding-variable names come from a separate table. Any id or tag that is not in
 * the tables yields null or 0 rather than an exception, except where a known layout has a missing
 * or unmatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices run from 1 to 66, with gaps where a layout is not mapped, and none is 0. That matters because the lookup in
   * getDataBinder treats 0 as "not found". A new layout must take the next free number (67). It
   * must also get a case in the factory that owns its group of 50, plus a key in
   * layoutIndexByResId. If any one of the three is missing, getDataBinder returns null for it.
   */
  private static final int LAYOUT_ACTIVITYADDTORRENT = 1;
  /**
   * The declarations here are not in numeric order. This block runs 1, 2, 8, 9, 11 and so on up to
   * 66, while the block that starts at LAYOUT_ACTIVITYLOG fills 3, 6, 10, 12 and 15 to 28. Both
   * blocks must be read to see which values are already taken.
   */
  private static final int LAYOUT_ACTIVITYFILEMANAGERDIALOG = 2;
  /**
   * Values 4, 5 and 7 belong to no constant in either block. The resource-id table can only return
   * declared values, so a lookup never yields them and neither factory has a case for them.
   */
  private static final int LAYOUT_CONTENTSETTINGS3ADV = 8;
  private static final int LAYOUT_DETAILTORRENTAPPBAR = 9;
  private static final int LAYOUT_DIALOGADDLINK = 11;
  private static final int LAYOUT_DIALOGERROR = 13;
  private static final int LAYOUT_DIALOGLOGFILTER = 14;
  private static final int LAYOUT_FRAGMENTDETAILTORRENT = 18;
  /**
   * From 29 up to 66 the indices form one unbroken run, with one layout for each value.
   */
  private static final int LAYOUT_ITEMFEEDCHANNELLIST = 29;
  private static final int LAYOUT_ITEMFEEDITEMSLIST = 30;
  private static final int LAYOUT_ITEMLOGLIST = 31;
  private static final int LAYOUT_ITEMPEERSLIST = 32;
  private static final int LAYOUT_ITEMSEEDED = 33;
  private static final int LAYOUT_ITEMTORRENTCONTENTFILE = 34;
  private static final int LAYOUT_ITEMTORRENTDOWNLOADABLEFILE = 35;
  private static final int LAYOUT_ITEMTORRENTLIST = 36;
  private static final int LAYOUT_ITEMTRACKERLIST = 37;
  private static final int LAYOUT_ITEMTRACKERSLIST = 38;
  private static final int LAYOUT_SETTINGS3ADVFIRSTLASTPIECES = 39;
  private static final int LAYOUT_SETTINGS3ADVROAMING = 40;
  private static final int LAYOUT_SETTINGS3ADVSAFESHUTDOWN = 41;
  private static final int LAYOUT_SETTINGS3ADVSTOPSEEDING = 42;
  private static final int LAYOUT_SETTINGS3ADVSTREAMINGHOST = 43;
  private static final int LAYOUT_SETTINGS3ADVSTREAMINGPORT = 44;
  private static final int LAYOUT_SETTINGS3ADVSTREAMINGRANDOMPORT = 45;
  private static final int LAYOUT_SETTINGS3AUTOSHUTDOWN = 46;
  private static final int LAYOUT_SETTINGS3AUTOSTART = 47;
  private static final int LAYOUT_SETTINGS3BATTERYSAVER = 48;
  private static final int LAYOUT_SETTINGS3CHECKUPDATES = 49;
  private static final int LAYOUT_SETTINGS3IDENTITYBLOCK = 50;
  private static final int LAYOUT_SETTINGS3PROGRESSBARSTYLE = 51;
  private static final int LAYOUT_SETTINGS3QUOTE = 52;
  private static final int LAYOUT_SETTINGS3QUOTES = 53;
  private static final int LAYOUT_SETTINGS3SEQUENTIALDOWNLOAD = 54;
  private static final int LAYOUT_SETTINGS3SPEEDUNITS = 55;
  private static final int LAYOUT_SETTINGS3THEMES = 56;
  private static final int LAYOUT_SETTINGS3VPNONLYMODE = 57;
  private static final int LAYOUT_SETTINGS3WIFIONLYMODE = 58;
  /**
   * 59 sits among the settings3 indices, and its binding is built in the second factory because
   * (59 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYBETAFEATURES = 59;
  private static final int LAYOUT_SETTINGS3ADVPEERSCOUNTRYFLAG = 60;
  private static final int LAYOUT_SETTINGS3FILEMANAGER = 61;
  private static final int LAYOUT_SETTINGS3LOCALPEERDISCOVERY = 62;
  private static final int LAYOUT_SETTINGS3PEERSFLAG = 63;
  private static final int LAYOUT_SETTINGS3PRIVATETORRENT = 64;
  /**
   * 65 and 66 are the highest indices. (66 - 1) / 50 = 1, so both land in
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS3 = 65;
  private static final int LAYOUT_ACTIVITYSETTINGS3ADV = 66;
  /**
   * This block fills the gaps left above: 3, 6, 10, 12, 15 to 17, 19, 21 and 24 to 28, then 20, 22
   * and 23. Every value here is at most 50, so each is handled by createFirstGroupBinding.
   */
  private static final int LAYOUT_ACTIVITYLOG = 3;
  private static final int LAYOUT_ADDTORRENTINFO = 6;
  private static final int LAYOUT_DIALOGADDFEEDCHANNEL = 10;
  private static final int LAYOUT_DIALOGCREATETORRENT = 12;
  private static final int LAYOUT_FRAGMENTADDTORRENTFILES = 15;
  private static final int LAYOUT_FRAGMENTADDTORRENTINFO = 16;
  private static final int LAYOUT_FRAGMENTADDEDTRACKERLIST = 17;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTFILES = 19;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTPEERLIST = 21;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST = 24;
  private static final int LAYOUT_FRAGMENTFEED = 25;
  private static final int LAYOUT_FRAGMENTFEEDITEMS = 26;
  private static final int LAYOUT_FRAGMENTMAIN = 27;
  private static final int LAYOUT_FRAGMENTSERVERTRACKERLIST = 28;
  /**
   * 20, 22 and 23 are declared last although their values fall between 19 and 24. A value repeated
   * within one group would give that switch two equal case labels, which does not compile, so a
   * clash here shows up at build time.
   */
  private static final int LAYOUT_FRAGMENTDETAILTORRENTINFO = 20;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTPIECES = 22;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTSTATE = 23;

  /**
   * Sized for the 63 entries added below. SparseIntArray grows on its own, so a wrong size changes
   * only allocation, not results.
   */
  private static final SparseIntArray layoutIndexByResId = new SparseIntArray(63);

  static {
    // Every key here must map to a distinct index, and
    // each index must appear exactly once.
    layoutIndexByResId.put(R.layout.activity_add_torrent, LAYOUT_ACTIVITYADDTORRENT);
    // Keys are R.layout resource ids. The order of these put calls has no effect on lookups,
    // because SparseIntArray keeps its keys sorted and searches them, so dialog_add_link can be
    // put before content_settings3__adv although its index 11 is larger.
    layoutIndexByResId.put(R.layout.activity_filemanager_dialog, LAYOUT_ACTIVITYFILEMANAGERDIALOG);
    layoutIndexByResId.put(R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
    layoutIndexByResId.put(R.layout.content_settings3__adv, LAYOUT_CONTENTSETTINGS3ADV);
    layoutIndexByResId.put(R.layout.detail_torrent_appbar, LAYOUT_DETAILTORRENTAPPBAR);
    layoutIndexByResId.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    layoutIndexByResId.put(R.layout.dialog_log_filter, LAYOUT_DIALOGLOGFILTER);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent, LAYOUT_FRAGMENTDETAILTORRENT);
    layoutIndexByResId.put(R.layout.item_feed_channel_list, LAYOUT_ITEMFEEDCHANNELLIST);
    layoutIndexByResId.put(R.layout.item_feed_items_list, LAYOUT_ITEMFEEDITEMSLIST);
    layoutIndexByResId.put(R.layout.item_log_list, LAYOUT_ITEMLOGLIST);
    layoutIndexByResId.put(R.layout.item_peers_list, LAYOUT_ITEMPEERSLIST);
    layoutIndexByResId.put(R.layout.item_seeded, LAYOUT_ITEMSEEDED);
    layoutIndexByResId.put(R.layout.item_torrent_content_file, LAYOUT_ITEMTORRENTCONTENTFILE);
    layoutIndexByResId.put(R.layout.item_torrent_downloadable_file, LAYOUT_ITEMTORRENTDOWNLOADABLEFILE);
    layoutIndexByResId.put(R.layout.item_torrent_list, LAYOUT_ITEMTORRENTLIST);
    layoutIndexByResId.put(R.layout.item_tracker_list, LAYOUT_ITEMTRACKERLIST);
    layoutIndexByResId.put(R.layout.item_trackers_list, LAYOUT_ITEMTRACKERSLIST);
    layoutIndexByResId.put(R.layout.settings3_adv_firstlastpieces, LAYOUT_SETTINGS3ADVFIRSTLASTPIECES);
    layoutIndexByResId.put(R.layout.settings3_adv_roaming, LAYOUT_SETTINGS3ADVROAMING);
    layoutIndexByResId.put(R.layout.settings3_adv_safe_shutdown, LAYOUT_SETTINGS3ADVSAFESHUTDOWN);
    layoutIndexByResId.put(R.layout.settings3_adv_stop_seeding, LAYOUT_SETTINGS3ADVSTOPSEEDING);
    layoutIndexByResId.put(R.layout.settings3_adv_streaming_host, LAYOUT_SETTINGS3ADVSTREAMINGHOST);
    layoutIndexByResId.put(R.layout.settings3_adv_streaming_port, LAYOUT_SETTINGS3ADVSTREAMINGPORT);
    layoutIndexByResId.put(R.layout.settings3_adv_streaming_random_port, LAYOUT_SETTINGS3ADVSTREAMINGRANDOMPORT);
    layoutIndexByResId.put(R.layout.settings3_auto_shutdown, LAYOUT_SETTINGS3AUTOSHUTDOWN);
    layoutIndexByResId.put(R.layout.settings3_autostart, LAYOUT_SETTINGS3AUTOSTART);
    layoutIndexByResId.put(R.layout.settings3_battery_saver, LAYOUT_SETTINGS3BATTERYSAVER);
    layoutIndexByResId.put(R.layout.settings3_checkupdates, LAYOUT_SETTINGS3CHECKUPDATES);
    layoutIndexByResId.put(R.layout.settings3_identity_block, LAYOUT_SETTINGS3IDENTITYBLOCK);
    layoutIndexByResId.put(R.layout.settings3_progressbar_style, LAYOUT_SETTINGS3PROGRESSBARSTYLE);
    layoutIndexByResId.put(R.layout.settings3_quote, LAYOUT_SETTINGS3QUOTE);
    layoutIndexByResId.put(R.layout.settings3_quotes, LAYOUT_SETTINGS3QUOTES);
    layoutIndexByResId.put(R.layout.settings3_sequential_download, LAYOUT_SETTINGS3SEQUENTIALDOWNLOAD);
    layoutIndexByResId.put(R.layout.settings3_speedunits, LAYOUT_SETTINGS3SPEEDUNITS);
    layoutIndexByResId.put(R.layout.settings3_themes, LAYOUT_SETTINGS3THEMES);
    layoutIndexByResId.put(R.layout.settings3_vpn_only_mode, LAYOUT_SETTINGS3VPNONLYMODE);
    layoutIndexByResId.put(R.layout.settings3_wifi_only_mode, LAYOUT_SETTINGS3WIFIONLYMODE);
    layoutIndexByResId.put(R.layout.activity_beta_features, LAYOUT_ACTIVITYBETAFEATURES);
    // activity_settings3 maps to 65 and activity_settings3__adv to 66. If the two values were
    // swapped, a view inflated from activity_settings3 would reach case 66, compare its tag with
    // layout/activity_settings3__adv_0, fail, and throw IllegalArgumentException.
    layoutIndexByResId.put(R.layout.activity_settings3, LAYOUT_ACTIVITYSETTINGS3);
    layoutIndexByResId.put(R.layout.activity_settings3__adv, LAYOUT_ACTIVITYSETTINGS3ADV);
    layoutIndexByResId.put(R.layout.settings3_adv_peers_country_flag, LAYOUT_SETTINGS3ADVPEERSCOUNTRYFLAG);
    layoutIndexByResId.put(R.layout.settings3_file_manager, LAYOUT_SETTINGS3FILEMANAGER);
    layoutIndexByResId.put(R.layout.settings3_local_peer_discovery, LAYOUT_SETTINGS3LOCALPEERDISCOVERY);
    layoutIndexByResId.put(R.layout.settings3_peers_flag, LAYOUT_SETTINGS3PEERSFLAG);
    layoutIndexByResId.put(R.layout.settings3_private_torrent, LAYOUT_SETTINGS3PRIVATETORRENT);
    // These entries register the second block of constants. A resource id left out of this table
    // makes get return 0, so getDataBinder returns null for that layout without ever reading the
    // view's tag.
    layoutIndexByResId.put(R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    layoutIndexByResId.put(R.layout.add_torrent_info, LAYOUT_ADDTORRENTINFO);
    layoutIndexByResId.put(R.layout.dialog_add_feed_channel, LAYOUT_DIALOGADDFEEDCHANNEL);
    layoutIndexByResId.put(R.layout.dialog_create_torrent, LAYOUT_DIALOGCREATETORRENT);
    layoutIndexByResId.put(R.layout.fragment_add_torrent_files, LAYOUT_FRAGMENTADDTORRENTFILES);
    layoutIndexByResId.put(R.layout.fragment_add_torrent_info, LAYOUT_FRAGMENTADDTORRENTINFO);
    layoutIndexByResId.put(R.layout.fragment_added_tracker_list, LAYOUT_FRAGMENTADDEDTRACKERLIST);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_files, LAYOUT_FRAGMENTDETAILTORRENTFILES);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_peer_list, LAYOUT_FRAGMENTDETAILTORRENTPEERLIST);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_tracker_list, LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST);
    layoutIndexByResId.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    layoutIndexByResId.put(R.layout.fragment_feed_items, LAYOUT_FRAGMENTFEEDITEMS);
    layoutIndexByResId.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIndexByResId.put(R.layout.fragment_server_tracker_list, LAYOUT_FRAGMENTSERVERTRACKERLIST);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_info, LAYOUT_FRAGMENTDETAILTORRENTINFO);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_pieces, LAYOUT_FRAGMENTDETAILTORRENTPIECES);
    layoutIndexByResId.put(R.layout.fragment_detail_torrent_state, LAYOUT_FRAGMENTDETAILTORRENTSTATE);
  }

  /**
   * Builds the binding for indices 1 to 50. Its only caller, getDataBinder, has already rejected a
   * null tag. Each case compares the tag with String.equals on the literal, so a tag that is not a
   * String, or that differs in any character, fails every branch and reaches the throw. The order
   * of case labels does not follow the numbers and has no effect, because a switch jumps straight
   * to the matching label.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDTORRENT:  {
        // Each tag literal is the resource directory, a slash, the layout name and the suffix _0.
        // Calling equals on the literal rather than on the tag means a non-String tag compares
        // unequal instead of causing a ClassCastException.
        if ("layout/activity_add_torrent_0".equals(tag)) {
          // No inflation happens in this method: it passes on the view and component it received,
          // and the new binding object is returned at once.
          return new ActivityAddTorrentBindingImpl(component, view);
        }
        // Reached when the index is known but the tag matches none of its variants. For example,
        // index 1 with the tag layout/dialog_add_link_0 ends here. The message carries the
        // received tag, so it shows which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_add_torrent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEMANAGERDIALOG:  {
        if ("layout/activity_filemanager_dialog_0".equals(tag)) {
          return new ActivityFilemanagerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filemanager_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDLINK:  {
        if ("layout/dialog_add_link_0".equals(tag)) {
          return new DialogAddLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTINGS3ADV:  {
        if ("layout/content_settings3__adv_0".equals(tag)) {
          return new ContentSettings3AdvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings3__adv is invalid. Received: " + tag);
      }
      // One layout index has five tag variants, one per resource directory; all five build the
      // one appbar binding class. A new qualified directory
      // for this layout needs both a branch here and an entry in LayoutIdLookup.
      case  LAYOUT_DETAILTORRENTAPPBAR:  {
        // All five branches construct the same class, so their order decides only which comparison
        // runs first. Any of the five tags gives the same kind of binding.
        if ("layout-land/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarBindingImpl(component, view);
        }
        if ("layout-sw720dp/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarBindingImpl(component, view);
        }
        if ("layout-sw600dp/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarBindingImpl(component, view);
        }
        if ("layout-large-land-notouch/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarBindingImpl(component, view);
        }
        if ("layout/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_torrent_appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERROR:  {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGFILTER:  {
        if ("layout/dialog_log_filter_0".equals(tag)) {
          return new DialogLogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_log_filter is invalid. Received: " + tag);
      }
      // Here each tag picks its own class: the sw720dp, plain, land and sw600dp tags build four
      // distinct classes. The directory prefix of the tag, not only the layout name, therefore
      // decides the result.
      case  LAYOUT_FRAGMENTDETAILTORRENT:  {
        if ("layout-sw720dp/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentBindingSw720dpImpl(component, view);
        }
        if ("layout/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentBindingImpl(component, view);
        }
        if ("layout-land/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentBindingSw600dpImpl(component, view);
        }
        // A tag from a directory not listed above, such as
        // layout-large-land-notouch/fragment_detail_torrent_0, ends here, even though that
        // directory is accepted for fragment_add_torrent_info and for the appbar.
        throw new IllegalArgumentException("The tag for fragment_detail_torrent is invalid. Received: " + tag);
      }
      // 3 is declared in the second block of constants but handled in this switch, between 18 and
      // 6 in case order.
      case  LAYOUT_ACTIVITYLOG:  {
        if ("layout/activity_log_0".equals(tag)) {
          return new ActivityLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
      }
      // Index 6 is add_torrent_info and index 16 is fragment_add_torrent_info. Their tags differ
      // only by the fragment_ prefix, so a view from one that reaches the other's case throws
      // instead of being built.
      case  LAYOUT_ADDTORRENTINFO:  {
        if ("layout/add_torrent_info_0".equals(tag)) {
          return new AddTorrentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFEEDCHANNEL:  {
        if ("layout/dialog_add_feed_channel_0".equals(tag)) {
          return new DialogAddFeedChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_feed_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATETORRENT:  {
        if ("layout/dialog_create_torrent_0".equals(tag)) {
          return new DialogCreateTorrentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_torrent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTORRENTFILES:  {
        if ("layout/fragment_add_torrent_files_0".equals(tag)) {
          return new FragmentAddTorrentFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_torrent_files is invalid. Received: " + tag);
      }
      // Four variants, each with its own class. layout-land is not among them, so a view tagged
      // layout-land/fragment_add_torrent_info_0 would fall through to the throw below.
      case  LAYOUT_FRAGMENTADDTORRENTINFO:  {
        if ("layout-sw720dp/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoBindingSw720dpImpl(component, view);
        }
        if ("layout-large-land-notouch/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoBindingLargeLandNotouchImpl(component, view);
        }
        if ("layout-sw600dp/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDEDTRACKERLIST:  {
        if ("layout/fragment_added_tracker_list_0".equals(tag)) {
          return new FragmentAddedTrackerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_added_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTFILES:  {
        if ("layout/fragment_detail_torrent_files_0".equals(tag)) {
          return new FragmentDetailTorrentFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTPEERLIST:  {
        if ("layout/fragment_detail_torrent_peer_list_0".equals(tag)) {
          return new FragmentDetailTorrentPeerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_peer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST:  {
        if ("layout/fragment_detail_torrent_tracker_list_0".equals(tag)) {
          return new FragmentDetailTorrentTrackerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED:  {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDITEMS:  {
        if ("layout/fragment_feed_items_0".equals(tag)) {
          return new FragmentFeedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN:  {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERTRACKERLIST:  {
        if ("layout/fragment_server_tracker_list_0".equals(tag)) {
          return new FragmentServerTrackerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_tracker_list is invalid. Received: " + tag);
      }
      // 20, 22 and 23 come after 28 in this switch; where a case stands does not change which one
      // runs.
      case  LAYOUT_FRAGMENTDETAILTORRENTINFO:  {
        if ("layout/fragment_detail_torrent_info_0".equals(tag)) {
          return new FragmentDetailTorrentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTPIECES:  {
        if ("layout/fragment_detail_torrent_pieces_0".equals(tag)) {
          return new FragmentDetailTorrentPiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTSTATE:  {
        if ("layout/fragment_detail_torrent_state_0".equals(tag)) {
          return new FragmentDetailTorrentStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_state is invalid. Received: " + tag);
      }
      // From 29 to the end of this switch, the case order matches the numbers.
      case  LAYOUT_ITEMFEEDCHANNELLIST:  {
        if ("layout/item_feed_channel_list_0".equals(tag)) {
          return new ItemFeedChannelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_channel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDITEMSLIST:  {
        if ("layout/item_feed_items_list_0".equals(tag)) {
          return new ItemFeedItemsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_items_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGLIST:  {
        if ("layout/item_log_list_0".equals(tag)) {
          return new ItemLogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEERSLIST:  {
        if ("layout/item_peers_list_0".equals(tag)) {
          return new ItemPeersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEEDED:  {
        if ("layout/item_seeded_0".equals(tag)) {
          return new ItemSeededBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seeded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTCONTENTFILE:  {
        if ("layout/item_torrent_content_file_0".equals(tag)) {
          return new ItemTorrentContentFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_content_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTDOWNLOADABLEFILE:  {
        if ("layout/item_torrent_downloadable_file_0".equals(tag)) {
          return new ItemTorrentDownloadableFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_downloadable_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTLIST:  {
        if ("layout/item_torrent_list_0".equals(tag)) {
          return new ItemTorrentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_list is invalid. Received: " + tag);
      }
      // 37 and 38 differ by one letter in their tags, item_tracker_list against
      // item_trackers_list. Each case accepts only its own spelling, so a view from one layout
      // reaching the other's case throws.
      case  LAYOUT_ITEMTRACKERLIST:  {
        if ("layout/item_tracker_list_0".equals(tag)) {
          return new ItemTrackerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKERSLIST:  {
        if ("layout/item_trackers_list_0".equals(tag)) {
          return new ItemTrackersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trackers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVFIRSTLASTPIECES:  {
        if ("layout/settings3_adv_firstlastpieces_0".equals(tag)) {
          return new Settings3AdvFirstlastpiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_firstlastpieces is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVROAMING:  {
        if ("layout/settings3_adv_roaming_0".equals(tag)) {
          return new Settings3AdvRoamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_roaming is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSAFESHUTDOWN:  {
        if ("layout/settings3_adv_safe_shutdown_0".equals(tag)) {
          return new Settings3AdvSafeShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_safe_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTOPSEEDING:  {
        if ("layout/settings3_adv_stop_seeding_0".equals(tag)) {
          return new Settings3AdvStopSeedingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_stop_seeding is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGHOST:  {
        if ("layout/settings3_adv_streaming_host_0".equals(tag)) {
          return new Settings3AdvStreamingHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_host is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGPORT:  {
        if ("layout/settings3_adv_streaming_port_0".equals(tag)) {
          return new Settings3AdvStreamingPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_port is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGRANDOMPORT:  {
        if ("layout/settings3_adv_streaming_random_port_0".equals(tag)) {
          return new Settings3AdvStreamingRandomPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_random_port is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3AUTOSHUTDOWN:  {
        if ("layout/settings3_auto_shutdown_0".equals(tag)) {
          return new Settings3AutoShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_auto_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3AUTOSTART:  {
        if ("layout/settings3_autostart_0".equals(tag)) {
          return new Settings3AutostartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_autostart is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3BATTERYSAVER:  {
        if ("layout/settings3_battery_saver_0".equals(tag)) {
          return new Settings3BatterySaverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_battery_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3CHECKUPDATES:  {
        if ("layout/settings3_checkupdates_0".equals(tag)) {
          return new Settings3CheckupdatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_checkupdates is invalid. Received: " + tag);
      }
      // 50 is the last index in this group: (50 - 1) / 50 = 0, while 51 gives (51 - 1) / 50 = 1
      // and goes to the second factory.
      case  LAYOUT_SETTINGS3IDENTITYBLOCK:  {
        if ("layout/settings3_identity_block_0".equals(tag)) {
          return new Settings3IdentityBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_identity_block is invalid. Received: " + tag);
      }
    }
    // Every index of 50 or below that layoutIndexByResId can return has a case above. This return
    // is therefore reached only if an index is added to the table without a matching case.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 100; only 51 to 66 are used. Same rules as the first
   * group: exact tag match, or IllegalArgumentException for a known index with an unlisted tag.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases run from 51 to 66 in numeric order, and each builds one class from one tag in the
    // plain layout/ directory.
    switch(internalId) {
      case  LAYOUT_SETTINGS3PROGRESSBARSTYLE:  {
        if ("layout/settings3_progressbar_style_0".equals(tag)) {
          return new Settings3ProgressbarStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_progressbar_style is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3QUOTE:  {
        if ("layout/settings3_quote_0".equals(tag)) {
          return new Settings3QuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_quote is invalid. Received: " + tag);
      }
      // 52 and 53 differ only by a trailing s in their tags, settings3_quote against
      // settings3_quotes. The exact equals check keeps each view on its own binding class.
      case  LAYOUT_SETTINGS3QUOTES:  {
        if ("layout/settings3_quotes_0".equals(tag)) {
          return new Settings3QuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3SEQUENTIALDOWNLOAD:  {
        if ("layout/settings3_sequential_download_0".equals(tag)) {
          return new Settings3SequentialDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_sequential_download is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3SPEEDUNITS:  {
        if ("layout/settings3_speedunits_0".equals(tag)) {
          return new Settings3SpeedunitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_speedunits is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3THEMES:  {
        if ("layout/settings3_themes_0".equals(tag)) {
          return new Settings3ThemesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_themes is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3VPNONLYMODE:  {
        if ("layout/settings3_vpn_only_mode_0".equals(tag)) {
          return new Settings3VpnOnlyModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_vpn_only_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3WIFIONLYMODE:  {
        if ("layout/settings3_wifi_only_mode_0".equals(tag)) {
          return new Settings3WifiOnlyModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_wifi_only_mode is invalid. Received: " + tag);
      }
      // 59 is matched the same way as its settings3 neighbours, by an exact compare of the whole
      // tag.
      case  LAYOUT_ACTIVITYBETAFEATURES:  {
        if ("layout/activity_beta_features_0".equals(tag)) {
          return new ActivityBetaFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beta_features is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVPEERSCOUNTRYFLAG:  {
        if ("layout/settings3_adv_peers_country_flag_0".equals(tag)) {
          return new Settings3AdvPeersCountryFlagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_peers_country_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3FILEMANAGER:  {
        if ("layout/settings3_file_manager_0".equals(tag)) {
          return new Settings3FileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_file_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3LOCALPEERDISCOVERY:  {
        if ("layout/settings3_local_peer_discovery_0".equals(tag)) {
          return new Settings3LocalPeerDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_local_peer_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3PEERSFLAG:  {
        if ("layout/settings3_peers_flag_0".equals(tag)) {
          return new Settings3PeersFlagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_peers_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3PRIVATETORRENT:  {
        if ("layout/settings3_private_torrent_0".equals(tag)) {
          return new Settings3PrivateTorrentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_private_torrent is invalid. Received: " + tag);
      }
      // 65 and 66 are the last mapped indices. Their tag literals differ only by __adv, so each
      // case accepts only its own layout.
      case  LAYOUT_ACTIVITYSETTINGS3:  {
        if ("layout/activity_settings3_0".equals(tag)) {
          return new ActivitySettings3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS3ADV:  {
        if ("layout/activity_settings3__adv_0".equals(tag)) {
          return new ActivitySettings3AdvBindingImpl(component, view);
        }
        // As in every case, the message is built by string concatenation, so a non-String tag
        // appears through its toString. A null tag never gets this far.
        throw new IllegalArgumentException("The tag for activity_settings3__adv is invalid. Received: " + tag);
      }
    }
    // Returned for an index in 51 to 100 that has no case, such as 65 if it were added to the
    // constants and the table but not here.
    return null;
  }

  /**
   * The list is created fresh on each call and holds one mapper from the androidx base-adapters
   * library, so callers get their own list every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reading BrIdLookup.brIdNames here is the first use of that nested class. Under the JVM's
   * class-initialization rules its table is filled once, on that first access, and not when this
   * mapper is loaded.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry. Any id outside 0 to 38, or any gap
    // left in that range, gives null, not an exception.
    return BrIdLookup.brIdNames.get(id);
  }

  /**
   * Two steps: map the resource id to a compact index, then dispatch the index to a factory. The
   * tag is needed only in the second step.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For R.layout.item_seeded the table gives 33. For a resource id that was never put,
    // SparseIntArray.get returns its default of 0.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    // The greater-than-zero test is what makes 0 mean absent. A negative value would also be
    // treated as absent, though the table holds none.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from layouts this mapper does not
      // handle may have no tag without causing an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here, before either factory runs. This is why
        // the factories never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per factory method.
      final int groupNo = (localizedLayoutId - 1) / 50;
      // Example: index 18 gives (18 - 1) / 50 = 0, the first group; index 66 gives 65 / 50 = 1,
      // the second group. An index above 100 would give 2 or more, match neither branch and return
      // null.
      if(groupNo == 0) {
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      } else if(groupNo == 1) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layout id, or for a group number other than 0 or 1.
    return null;
  }

  /**
   * Builds nothing from a view array: it always returns null. It throws only when the layout is
   * known and the first root view has no tag; views after the first are not checked, and a null or
   * empty array skips the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The && chain short-circuits: view[0] is read only after the null and length checks pass, and
    // getTag is called only for a mapped layout.
    if(view != null && view.length != 0 && layoutIndexByResId.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Variant tags share one id:
   * layout-land/detail_torrent_appbar_0 and layout/detail_torrent_appbar_0 both return
   * R.layout.detail_torrent_appbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here, before LayoutIdLookup is touched, means a null tag does not trigger that
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    // An unknown tag gives 0. The conditional avoids unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the id-to-name pairs in a nested class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames;
    static {
      // Sized for the ids 0 to 38; 34 is used by no binding, so it has no entry. Each index equals its position in
      // this list.
      brIdNames = new SparseArray<String>(39);
      // 0 is a real key here, so a null result from convertBrIdToString means the id is absent,
      // never that the id was 0.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "advancedInfo");
      brIdNames.put(2, "autoDownload");
      brIdNames.put(3, "comments");
      brIdNames.put(4, "detailError");
      brIdNames.put(5, "dirName");
      brIdNames.put(6, "dirPath");
      brIdNames.put(7, "filter");
      brIdNames.put(8, "firstLastPiecePriority");
      brIdNames.put(9, "ignoreFreeSpace");
      brIdNames.put(10, "logDhtFilter");
      brIdNames.put(11, "logPeerFilter");
      brIdNames.put(12, "logPortmapFilter");
      brIdNames.put(13, "logSessionFilter");
      brIdNames.put(14, "logTorrentFilter");
      brIdNames.put(15, "logging");
      brIdNames.put(16, "metaInfo");
      brIdNames.put(17, "name");
      brIdNames.put(18, "notDownloadImmediately");
      brIdNames.put(19, "pieceSizeIndex");
      brIdNames.put(20, "prioritiesChanged");
      brIdNames.put(21, "privateTorrent");
      brIdNames.put(22, "regexFilter");
      brIdNames.put(23, "savePath");
      brIdNames.put(24, "seedPathName");
      brIdNames.put(25, "sequentialDownload");
      brIdNames.put(26, "showNoFreeSpaceErrorText");
      brIdNames.put(27, "skipFiles");
      brIdNames.put(28, "startAfterAdd");
      brIdNames.put(29, "startSeeding");
      brIdNames.put(30, "storageFreeSpace");
      brIdNames.put(31, "storageTotalSpace");
      brIdNames.put(32, "torrent");
      brIdNames.put(33, "torrentInfo");
      // After 33 the next key is 35, so convertBrIdToString(34) finds no entry and returns null.
      brIdNames.put(35, "trackerUrls");
      brIdNames.put(36, "url");
      brIdNames.put(37, "viewModel");
      brIdNames.put(38, "webSeedUrls");
    }
  }

  /**
   * Maps each tag string, every directory variant included, to the R.layout id shared by its
   * variants. The keys must equal the literals compared in the factories, because getLayoutId and
   * getDataBinder read the same tags from opposite ends.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag;
    static {
      // There are 73 entries: 63 layouts plus 10 extra directory variants (4 + 3 + 3). With
      // HashMap's default load factor of 0.75, a requested capacity of 50 rounds up to 64 buckets
      // with a resize threshold of 48, so the table is resized while they are added.
      layoutIdByTag = new HashMap<String, Integer>(50);
      // Keys are compared through String.hashCode and equals, so a tag must match exactly,
      // including the directory prefix and the _0 suffix.
      layoutIdByTag.put("layout/activity_add_torrent_0", R.layout.activity_add_torrent);
      layoutIdByTag.put("layout/fragment_detail_torrent_info_0", R.layout.fragment_detail_torrent_info);
      layoutIdByTag.put("layout/fragment_detail_torrent_pieces_0", R.layout.fragment_detail_torrent_pieces);
      layoutIdByTag.put("layout/fragment_detail_torrent_state_0", R.layout.fragment_detail_torrent_state);
      layoutIdByTag.put("layout/activity_log_0", R.layout.activity_log);
      layoutIdByTag.put("layout/add_torrent_info_0", R.layout.add_torrent_info);
      layoutIdByTag.put("layout/dialog_add_feed_channel_0", R.layout.dialog_add_feed_channel);
      layoutIdByTag.put("layout/dialog_create_torrent_0", R.layout.dialog_create_torrent);
      layoutIdByTag.put("layout/fragment_add_torrent_files_0", R.layout.fragment_add_torrent_files);
      // Four keys for fragment_add_torrent_info all carry the same value. HashMap keeps all four
      // because the keys differ, so getLayoutId resolves each of them to one resource id.
      layoutIdByTag.put("layout-sw720dp/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout-large-land-notouch/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout-sw600dp/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout/fragment_added_tracker_list_0", R.layout.fragment_added_tracker_list);
      layoutIdByTag.put("layout/fragment_detail_torrent_files_0", R.layout.fragment_detail_torrent_files);
      layoutIdByTag.put("layout/fragment_detail_torrent_peer_list_0", R.layout.fragment_detail_torrent_peer_list);
      layoutIdByTag.put("layout/fragment_detail_torrent_tracker_list_0", R.layout.fragment_detail_torrent_tracker_list);
      layoutIdByTag.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutIdByTag.put("layout/fragment_feed_items_0", R.layout.fragment_feed_items);
      layoutIdByTag.put("layout/fragment_main_0", R.layout.fragment_main);
      layoutIdByTag.put("layout/fragment_server_tracker_list_0", R.layout.fragment_server_tracker_list);
      layoutIdByTag.put("layout/activity_filemanager_dialog_0", R.layout.activity_filemanager_dialog);
      layoutIdByTag.put("layout/dialog_add_link_0", R.layout.dialog_add_link);
      layoutIdByTag.put("layout/content_settings3__adv_0", R.layout.content_settings3__adv);
      // Five appbar keys share one value. Dropping one would make getLayoutId return 0 for views
      // tagged from that directory, while getDataBinder would still build their binding through
      // its own branch.
      layoutIdByTag.put("layout-land/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-sw720dp/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-sw600dp/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-large-land-notouch/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout/dialog_error_0", R.layout.dialog_error);
      layoutIdByTag.put("layout/dialog_log_filter_0", R.layout.dialog_log_filter);
      // Four fragment_detail_torrent keys share one value. Unlike the factory, this table does not
      // tell the variants apart: each returns the same resource id.
      layoutIdByTag.put("layout-sw720dp/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout-land/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout-sw600dp/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout/item_feed_channel_list_0", R.layout.item_feed_channel_list);
      layoutIdByTag.put("layout/item_feed_items_list_0", R.layout.item_feed_items_list);
      layoutIdByTag.put("layout/item_log_list_0", R.layout.item_log_list);
      layoutIdByTag.put("layout/item_peers_list_0", R.layout.item_peers_list);
      layoutIdByTag.put("layout/item_seeded_0", R.layout.item_seeded);
      layoutIdByTag.put("layout/item_torrent_content_file_0", R.layout.item_torrent_content_file);
      layoutIdByTag.put("layout/item_torrent_downloadable_file_0", R.layout.item_torrent_downloadable_file);
      layoutIdByTag.put("layout/item_torrent_list_0", R.layout.item_torrent_list);
      layoutIdByTag.put("layout/item_tracker_list_0", R.layout.item_tracker_list);
      layoutIdByTag.put("layout/item_trackers_list_0", R.layout.item_trackers_list);
      layoutIdByTag.put("layout/settings3_adv_firstlastpieces_0", R.layout.settings3_adv_firstlastpieces);
      layoutIdByTag.put("layout/settings3_adv_roaming_0", R.layout.settings3_adv_roaming);
      layoutIdByTag.put("layout/settings3_adv_safe_shutdown_0", R.layout.settings3_adv_safe_shutdown);
      layoutIdByTag.put("layout/settings3_adv_stop_seeding_0", R.layout.settings3_adv_stop_seeding);
      layoutIdByTag.put("layout/settings3_adv_streaming_host_0", R.layout.settings3_adv_streaming_host);
      layoutIdByTag.put("layout/settings3_adv_streaming_port_0", R.layout.settings3_adv_streaming_port);
      layoutIdByTag.put("layout/settings3_adv_streaming_random_port_0", R.layout.settings3_adv_streaming_random_port);
      layoutIdByTag.put("layout/settings3_auto_shutdown_0", R.layout.settings3_auto_shutdown);
      layoutIdByTag.put("layout/settings3_autostart_0", R.layout.settings3_autostart);
      layoutIdByTag.put("layout/settings3_battery_saver_0", R.layout.settings3_battery_saver);
      layoutIdByTag.put("layout/settings3_checkupdates_0", R.layout.settings3_checkupdates);
      layoutIdByTag.put("layout/settings3_identity_block_0", R.layout.settings3_identity_block);
      layoutIdByTag.put("layout/settings3_progressbar_style_0", R.layout.settings3_progressbar_style);
      layoutIdByTag.put("layout/settings3_quote_0", R.layout.settings3_quote);
      layoutIdByTag.put("layout/settings3_quotes_0", R.layout.settings3_quotes);
      layoutIdByTag.put("layout/settings3_sequential_download_0", R.layout.settings3_sequential_download);
      layoutIdByTag.put("layout/settings3_speedunits_0", R.layout.settings3_speedunits);
      layoutIdByTag.put("layout/settings3_themes_0", R.layout.settings3_themes);
      layoutIdByTag.put("layout/settings3_vpn_only_mode_0", R.layout.settings3_vpn_only_mode);
      layoutIdByTag.put("layout/settings3_wifi_only_mode_0", R.layout.settings3_wifi_only_mode);
      layoutIdByTag.put("layout/activity_beta_features_0", R.layout.activity_beta_features);
      layoutIdByTag.put("layout/settings3_adv_peers_country_flag_0", R.layout.settings3_adv_peers_country_flag);
      layoutIdByTag.put("layout/settings3_file_manager_0", R.layout.settings3_file_manager);
      layoutIdByTag.put("layout/settings3_local_peer_discovery_0", R.layout.settings3_local_peer_discovery);
      layoutIdByTag.put("layout/settings3_peers_flag_0", R.layout.settings3_peers_flag);
      layoutIdByTag.put("layout/settings3_private_torrent_0", R.layout.settings3_private_torrent);
      // No key in this table repeats. If a later put reused an earlier key, HashMap.put would
      // silently replace the first value.
      layoutIdByTag.put("layout/activity_settings3_0", R.layout.activity_settings3);
      layoutIdByTag.put("layout/activity_settings3__adv_0", R.layout.activity_settings3__adv);
    }
  }
}
