package in.valletor.torrent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionDialogBinding;
import app.binding.ActivityAddTorrentBinding;
import app.binding.ActivitySettings3Binding;
import app.binding.AddTorrentInfoBinding;
import app.binding.CardButtonBindingImpl;
import app.binding.CardItemBinding;
import app.binding.DetailTorrentAppbarSw600dpBinding;
import app.binding.DetailTorrentAppbarSw720dpBinding;
import app.binding.DialogAddFeedChannelBinding;
import app.binding.DialogCreateTorrentBinding;
import app.binding.DialogErrorBinding;
import app.binding.DialogLogFilterBinding;
import app.binding.EmptyListBinding;
import app.binding.FileManagerBinding;
import app.binding.FragmentAddTorrentFilesBinding;
import app.binding.FragmentAddTorrentInfoBinding;
import app.binding.FragmentAddTorrentInfoLargeLandNotouchBinding;
import app.binding.FragmentAddTorrentInfoSw600dpBinding;
import app.binding.FragmentAddTorrentInfoSw720dpBinding;
import app.binding.FragmentAddedTrackerListBinding;
import app.binding.FragmentDetailTorrentBinding;
import app.binding.FragmentDetailTorrentFilesBinding;
import app.binding.FragmentDetailTorrentInfoBinding;
import app.binding.FragmentDetailTorrentLandBinding;
import app.binding.FragmentDetailTorrentPeerListBinding;
import app.binding.FragmentDetailTorrentStateBinding;
import app.binding.FragmentDetailTorrentSw600dpBinding;
import app.binding.FragmentDetailTorrentSw720dpBinding;
import app.binding.FragmentFeedBinding;
import app.binding.FragmentFeedItemsBinding;
import app.binding.ImageCardBindingImpl;
import app.binding.ImageInfoBinding;
import app.binding.ItemLogListBinding;
import app.binding.ItemPeersListBinding;
import app.binding.ItemSeededBinding;
import app.binding.ItemTorrentContentFileBinding;
import app.binding.ItemTorrentDownloadableFileBinding;
import app.binding.ItemTorrentListBinding;
import app.binding.ItemTrackerListBinding;
import app.binding.ItemTrackersListBinding;
import app.binding.LogSettingsBinding;
import app.binding.MainActivityBinding;
import app.binding.SearchFieldBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsFragmentBinding;
import app.binding.SettingsItemBinding;
import app.binding.SettingsToggleBinding;
import app.binding.Settings3AdvFirstlastpiecesBinding;
import app.binding.Settings3AdvRoamingBinding;
import app.binding.Settings3AdvSafeShutdownBinding;
import app.binding.Settings3AdvStopSeedingBinding;
import app.binding.Settings3AdvStreamingHostBinding;
import app.binding.Settings3AdvStreamingPortBinding;
import app.binding.Settings3AdvStreamingRandomPortBinding;
import app.binding.Settings3AutoShutdownBinding;
import app.binding.Settings3AutostartBinding;
import app.binding.Settings3ProgressbarStyleBinding;
import app.binding.Settings3QuoteBinding;
import app.binding.Settings3VpnOnlyModeBinding;
import app.binding.Settings3WifiOnlyModeBinding;
import app.binding.SpeedometerPanelBinding;
import app.binding.SpeedometerPanelLandBinding;
import app.binding.SpeedometerPanelTabletBinding;
import app.binding.TorrentInfoBinding;
import app.binding.TorrentListBinding;
import app.binding.TorrentPiecesBinding;
import app.binding.ToggleGroupBinding;
import app.binding.ToggleGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes. The first layout id is turned into a
 * compact index (1 to 58). The index picks a factory case, and the view's tag picks the exact
 * binding class. Binding-variable names come from a separate table. Any id or tag that is not in
 * the tables yields null or 0 rather than an exception, except where a known layout has a missing
 * or unmatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices run from 1 to 58 with no gaps, and none is 0. That matters because the lookup in
   * getDataBinder treats 0 as "not found". A new layout must take the next free number (59). It
   * must also get a case in the factory that owns its group of 50, plus a key in
   * layoutIndexByResId. If any one of the three is missing, getDataBinder returns null for it.
   */
  private static final int LAYOUT_ACTIVITYADDTORRENT = 1;
  private static final int LAYOUT_ACTIVITYFILEMANAGERDIALOG = 2;
  private static final int LAYOUT_ACTIVITYLOG = 3;
  private static final int LAYOUT_ACTIVITYSETTINGS3 = 4;
  private static final int LAYOUT_ACTIVITYSETTINGS3ADV = 5;
  private static final int LAYOUT_ADDTORRENTINFO = 6;
  private static final int LAYOUT_CONTENTSETTINGS3 = 7;
  private static final int LAYOUT_CONTENTSETTINGS3ADV = 8;
  private static final int LAYOUT_DETAILTORRENTAPPBAR = 9;
  private static final int LAYOUT_DIALOGADDFEEDCHANNEL = 10;
  private static final int LAYOUT_DIALOGADDLINK = 11;
  private static final int LAYOUT_DIALOGCREATETORRENT = 12;
  private static final int LAYOUT_DIALOGERROR = 13;
  private static final int LAYOUT_DIALOGLOGFILTER = 14;
  private static final int LAYOUT_FRAGMENTADDTORRENTFILES = 15;
  private static final int LAYOUT_FRAGMENTADDTORRENTINFO = 16;
  private static final int LAYOUT_FRAGMENTADDEDTRACKERLIST = 17;
  private static final int LAYOUT_FRAGMENTDETAILTORRENT = 18;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTFILES = 19;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTINFO = 20;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTPEERLIST = 21;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTPIECES = 22;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTSTATE = 23;
  private static final int LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST = 24;
  private static final int LAYOUT_FRAGMENTFEED = 25;
  private static final int LAYOUT_FRAGMENTFEEDITEMS = 26;
  private static final int LAYOUT_FRAGMENTMAIN = 27;
  private static final int LAYOUT_FRAGMENTSERVERTRACKERLIST = 28;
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
   * Sized for the 58 entries added below. SparseIntArray grows on its own, so a wrong size changes
   * only allocation, not results.
   */
  private static final SparseIntArray layoutIndexByResId = new SparseIntArray(58);

  static {
    // These keys are fixed numeric literals, not R.layout references. They only work while they
    // equal the layoutId values that callers pass to getDataBinder. A key that no longer matches
    // makes that layout silently produce null. Every key here must map to a distinct index, and
    // each index must appear exactly once.
    layoutIndexByResId.put(2131558429, LAYOUT_ACTIVITYADDTORRENT);
    layoutIndexByResId.put(2131558437, LAYOUT_ACTIVITYFILEMANAGERDIALOG);
    layoutIndexByResId.put(2131558438, LAYOUT_ACTIVITYLOG);
    layoutIndexByResId.put(2131558445, LAYOUT_ACTIVITYSETTINGS3);
    layoutIndexByResId.put(2131558446, LAYOUT_ACTIVITYSETTINGS3ADV);
    layoutIndexByResId.put(2131558452, LAYOUT_ADDTORRENTINFO);
    layoutIndexByResId.put(2131558470, LAYOUT_CONTENTSETTINGS3);
    layoutIndexByResId.put(2131558471, LAYOUT_CONTENTSETTINGS3ADV);
    layoutIndexByResId.put(2131558499, LAYOUT_DETAILTORRENTAPPBAR);
    layoutIndexByResId.put(2131558501, LAYOUT_DIALOGADDFEEDCHANNEL);
    layoutIndexByResId.put(2131558502, LAYOUT_DIALOGADDLINK);
    layoutIndexByResId.put(2131558504, LAYOUT_DIALOGCREATETORRENT);
    layoutIndexByResId.put(2131558506, LAYOUT_DIALOGERROR);
    layoutIndexByResId.put(2131558509, LAYOUT_DIALOGLOGFILTER);
    layoutIndexByResId.put(2131558521, LAYOUT_FRAGMENTADDTORRENTFILES);
    layoutIndexByResId.put(2131558522, LAYOUT_FRAGMENTADDTORRENTINFO);
    layoutIndexByResId.put(2131558523, LAYOUT_FRAGMENTADDEDTRACKERLIST);
    layoutIndexByResId.put(2131558526, LAYOUT_FRAGMENTDETAILTORRENT);
    layoutIndexByResId.put(2131558527, LAYOUT_FRAGMENTDETAILTORRENTFILES);
    layoutIndexByResId.put(2131558528, LAYOUT_FRAGMENTDETAILTORRENTINFO);
    layoutIndexByResId.put(2131558529, LAYOUT_FRAGMENTDETAILTORRENTPEERLIST);
    layoutIndexByResId.put(2131558530, LAYOUT_FRAGMENTDETAILTORRENTPIECES);
    layoutIndexByResId.put(2131558531, LAYOUT_FRAGMENTDETAILTORRENTSTATE);
    layoutIndexByResId.put(2131558532, LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST);
    layoutIndexByResId.put(2131558533, LAYOUT_FRAGMENTFEED);
    layoutIndexByResId.put(2131558534, LAYOUT_FRAGMENTFEEDITEMS);
    layoutIndexByResId.put(2131558535, LAYOUT_FRAGMENTMAIN);
    layoutIndexByResId.put(2131558537, LAYOUT_FRAGMENTSERVERTRACKERLIST);
    layoutIndexByResId.put(2131558542, LAYOUT_ITEMFEEDCHANNELLIST);
    layoutIndexByResId.put(2131558543, LAYOUT_ITEMFEEDITEMSLIST);
    layoutIndexByResId.put(2131558545, LAYOUT_ITEMLOGLIST);
    layoutIndexByResId.put(2131558546, LAYOUT_ITEMPEERSLIST);
    layoutIndexByResId.put(2131558547, LAYOUT_ITEMSEEDED);
    layoutIndexByResId.put(2131558548, LAYOUT_ITEMTORRENTCONTENTFILE);
    layoutIndexByResId.put(2131558549, LAYOUT_ITEMTORRENTDOWNLOADABLEFILE);
    layoutIndexByResId.put(2131558550, LAYOUT_ITEMTORRENTLIST);
    layoutIndexByResId.put(2131558551, LAYOUT_ITEMTRACKERLIST);
    layoutIndexByResId.put(2131558552, LAYOUT_ITEMTRACKERSLIST);
    layoutIndexByResId.put(2131558637, LAYOUT_SETTINGS3ADVFIRSTLASTPIECES);
    layoutIndexByResId.put(2131558638, LAYOUT_SETTINGS3ADVROAMING);
    layoutIndexByResId.put(2131558639, LAYOUT_SETTINGS3ADVSAFESHUTDOWN);
    layoutIndexByResId.put(2131558640, LAYOUT_SETTINGS3ADVSTOPSEEDING);
    layoutIndexByResId.put(2131558641, LAYOUT_SETTINGS3ADVSTREAMINGHOST);
    layoutIndexByResId.put(2131558642, LAYOUT_SETTINGS3ADVSTREAMINGPORT);
    layoutIndexByResId.put(2131558643, LAYOUT_SETTINGS3ADVSTREAMINGRANDOMPORT);
    layoutIndexByResId.put(2131558644, LAYOUT_SETTINGS3AUTOSHUTDOWN);
    layoutIndexByResId.put(2131558645, LAYOUT_SETTINGS3AUTOSTART);
    layoutIndexByResId.put(2131558646, LAYOUT_SETTINGS3BATTERYSAVER);
    layoutIndexByResId.put(2131558647, LAYOUT_SETTINGS3CHECKUPDATES);
    layoutIndexByResId.put(2131558648, LAYOUT_SETTINGS3IDENTITYBLOCK);
    layoutIndexByResId.put(2131558649, LAYOUT_SETTINGS3PROGRESSBARSTYLE);
    layoutIndexByResId.put(2131558651, LAYOUT_SETTINGS3QUOTE);
    layoutIndexByResId.put(2131558652, LAYOUT_SETTINGS3QUOTES);
    layoutIndexByResId.put(2131558653, LAYOUT_SETTINGS3SEQUENTIALDOWNLOAD);
    layoutIndexByResId.put(2131558654, LAYOUT_SETTINGS3SPEEDUNITS);
    layoutIndexByResId.put(2131558655, LAYOUT_SETTINGS3THEMES);
    layoutIndexByResId.put(2131558657, LAYOUT_SETTINGS3VPNONLYMODE);
    layoutIndexByResId.put(2131558658, LAYOUT_SETTINGS3WIFIONLYMODE);
  }

  /**
   * Builds the binding for indices 1 to 50. The caller has already checked that tag is non-null,
   * so the equals calls and the exception messages never see null. Each case accepts only exact
   * tag strings, including the directory prefix and the trailing suffix. Any other tag for a known
   * layout throws IllegalArgumentException instead of falling through to another case.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDTORRENT:  {
        if ("layout/activity_add_torrent_0".equals(tag)) {
          return new ActivityAddTorrentBinding(component, view);
        }
        // Reached when the view was inflated from a layout whose tag is not listed for this index.
        // Examples are a tag from another layout, or a resource-qualified variant that has no
        // branch here. The received tag is put in the message so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_add_torrent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEMANAGERDIALOG:  {
        if ("layout/activity_filemanager_dialog_0".equals(tag)) {
          return new FileManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filemanager_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOG:  {
        if ("layout/activity_log_0".equals(tag)) {
          return new LogSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS3:  {
        if ("layout/activity_settings3_0".equals(tag)) {
          return new ActivitySettings3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS3ADV:  {
        if ("layout/activity_settings3__adv_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings3__adv is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDTORRENTINFO:  {
        if ("layout/add_torrent_info_0".equals(tag)) {
          return new AddTorrentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTINGS3:  {
        if ("layout/content_settings3_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings3 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTINGS3ADV:  {
        if ("layout/content_settings3__adv_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_settings3__adv is invalid. Received: " + tag);
      }
      // One layout index has five tag variants, one per resource directory, and each builds a
      // different binding class. The tests use exact string equality and no two tags are equal, so
      // the order of these branches never changes which class is built. A new qualified directory
      // for this layout needs both a branch here and an entry in LayoutIdLookup.
      case  LAYOUT_DETAILTORRENTAPPBAR:  {
        if ("layout-land/detail_torrent_appbar_0".equals(tag)) {
          return new SpeedometerPanelLandBinding(component, view);
        }
        if ("layout-sw720dp/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarSw720dpBinding(component, view);
        }
        if ("layout-sw600dp/detail_torrent_appbar_0".equals(tag)) {
          return new DetailTorrentAppbarSw600dpBinding(component, view);
        }
        if ("layout-large-land-notouch/detail_torrent_appbar_0".equals(tag)) {
          return new SpeedometerPanelTabletBinding(component, view);
        }
        if ("layout/detail_torrent_appbar_0".equals(tag)) {
          return new SpeedometerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_torrent_appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFEEDCHANNEL:  {
        if ("layout/dialog_add_feed_channel_0".equals(tag)) {
          return new DialogAddFeedChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_feed_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDLINK:  {
        if ("layout/dialog_add_link_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATETORRENT:  {
        if ("layout/dialog_create_torrent_0".equals(tag)) {
          return new DialogCreateTorrentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_torrent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERROR:  {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGFILTER:  {
        if ("layout/dialog_log_filter_0".equals(tag)) {
          return new DialogLogFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_log_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTORRENTFILES:  {
        if ("layout/fragment_add_torrent_files_0".equals(tag)) {
          return new FragmentAddTorrentFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_torrent_files is invalid. Received: " + tag);
      }
      // Four directory variants share this index; as above, branch order does not affect the
      // result because each tag is matched exactly.
      case  LAYOUT_FRAGMENTADDTORRENTINFO:  {
        if ("layout-sw720dp/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoSw720dpBinding(component, view);
        }
        if ("layout-large-land-notouch/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoLargeLandNotouchBinding(component, view);
        }
        if ("layout-sw600dp/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoSw600dpBinding(component, view);
        }
        if ("layout/fragment_add_torrent_info_0".equals(tag)) {
          return new FragmentAddTorrentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDEDTRACKERLIST:  {
        if ("layout/fragment_added_tracker_list_0".equals(tag)) {
          return new FragmentAddedTrackerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_added_tracker_list is invalid. Received: " + tag);
      }
      // Four directory variants share this index. The unqualified "layout/" tag is tested second
      // here, which is harmless because matching is exact, not by prefix.
      case  LAYOUT_FRAGMENTDETAILTORRENT:  {
        if ("layout-sw720dp/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentSw720dpBinding(component, view);
        }
        if ("layout/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentBinding(component, view);
        }
        if ("layout-land/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentLandBinding(component, view);
        }
        if ("layout-sw600dp/fragment_detail_torrent_0".equals(tag)) {
          return new FragmentDetailTorrentSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTFILES:  {
        if ("layout/fragment_detail_torrent_files_0".equals(tag)) {
          return new FragmentDetailTorrentFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTINFO:  {
        if ("layout/fragment_detail_torrent_info_0".equals(tag)) {
          return new FragmentDetailTorrentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTPEERLIST:  {
        if ("layout/fragment_detail_torrent_peer_list_0".equals(tag)) {
          return new FragmentDetailTorrentPeerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_peer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTPIECES:  {
        if ("layout/fragment_detail_torrent_pieces_0".equals(tag)) {
          return new TorrentPiecesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTSTATE:  {
        if ("layout/fragment_detail_torrent_state_0".equals(tag)) {
          return new FragmentDetailTorrentStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTORRENTTRACKERLIST:  {
        if ("layout/fragment_detail_torrent_tracker_list_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_torrent_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED:  {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDITEMS:  {
        if ("layout/fragment_feed_items_0".equals(tag)) {
          return new FragmentFeedItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN:  {
        if ("layout/fragment_main_0".equals(tag)) {
          return new TorrentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERTRACKERLIST:  {
        if ("layout/fragment_server_tracker_list_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCHANNELLIST:  {
        if ("layout/item_feed_channel_list_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_channel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDITEMSLIST:  {
        if ("layout/item_feed_items_list_0".equals(tag)) {
          return new CardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_items_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGLIST:  {
        if ("layout/item_log_list_0".equals(tag)) {
          return new ItemLogListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEERSLIST:  {
        if ("layout/item_peers_list_0".equals(tag)) {
          return new ItemPeersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEEDED:  {
        if ("layout/item_seeded_0".equals(tag)) {
          return new ItemSeededBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seeded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTCONTENTFILE:  {
        if ("layout/item_torrent_content_file_0".equals(tag)) {
          return new ItemTorrentContentFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_content_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTDOWNLOADABLEFILE:  {
        if ("layout/item_torrent_downloadable_file_0".equals(tag)) {
          return new ItemTorrentDownloadableFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_downloadable_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTORRENTLIST:  {
        if ("layout/item_torrent_list_0".equals(tag)) {
          return new ItemTorrentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_torrent_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKERLIST:  {
        if ("layout/item_tracker_list_0".equals(tag)) {
          return new ItemTrackerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tracker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKERSLIST:  {
        if ("layout/item_trackers_list_0".equals(tag)) {
          return new ItemTrackersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trackers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVFIRSTLASTPIECES:  {
        if ("layout/settings3_adv_firstlastpieces_0".equals(tag)) {
          return new Settings3AdvFirstlastpiecesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_firstlastpieces is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVROAMING:  {
        if ("layout/settings3_adv_roaming_0".equals(tag)) {
          return new Settings3AdvRoamingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_roaming is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSAFESHUTDOWN:  {
        if ("layout/settings3_adv_safe_shutdown_0".equals(tag)) {
          return new Settings3AdvSafeShutdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_safe_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTOPSEEDING:  {
        if ("layout/settings3_adv_stop_seeding_0".equals(tag)) {
          return new Settings3AdvStopSeedingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_stop_seeding is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGHOST:  {
        if ("layout/settings3_adv_streaming_host_0".equals(tag)) {
          return new Settings3AdvStreamingHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_host is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGPORT:  {
        if ("layout/settings3_adv_streaming_port_0".equals(tag)) {
          return new Settings3AdvStreamingPortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_port is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3ADVSTREAMINGRANDOMPORT:  {
        if ("layout/settings3_adv_streaming_random_port_0".equals(tag)) {
          return new Settings3AdvStreamingRandomPortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_adv_streaming_random_port is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3AUTOSHUTDOWN:  {
        if ("layout/settings3_auto_shutdown_0".equals(tag)) {
          return new Settings3AutoShutdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_auto_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3AUTOSTART:  {
        if ("layout/settings3_autostart_0".equals(tag)) {
          return new Settings3AutostartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_autostart is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3BATTERYSAVER:  {
        if ("layout/settings3_battery_saver_0".equals(tag)) {
          return new TorrentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_battery_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3CHECKUPDATES:  {
        if ("layout/settings3_checkupdates_0".equals(tag)) {
          return new ToggleGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_checkupdates is invalid. Received: " + tag);
      }
      // Index 50 is the last one this method can receive, since (50 - 1) / 50 = 0. Index 51 goes
      // to the second factory.
      case  LAYOUT_SETTINGS3IDENTITYBLOCK:  {
        if ("layout/settings3_identity_block_0".equals(tag)) {
          return new ImageInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_identity_block is invalid. Received: " + tag);
      }
    }
    // Returned only for an index in 1 to 50 that has no case above. With the current table every
    // such index has a case, so this is reached only if a constant is added without its case.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 100; only 51 to 58 are used. Same rules as the first
   * group: exact tag match, or IllegalArgumentException for a known index with an unlisted tag.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Index 51 is the first in this group: (51 - 1) / 50 = 1.
      case  LAYOUT_SETTINGS3PROGRESSBARSTYLE:  {
        if ("layout/settings3_progressbar_style_0".equals(tag)) {
          return new Settings3ProgressbarStyleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_progressbar_style is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3QUOTE:  {
        if ("layout/settings3_quote_0".equals(tag)) {
          return new Settings3QuoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3QUOTES:  {
        if ("layout/settings3_quotes_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3SEQUENTIALDOWNLOAD:  {
        if ("layout/settings3_sequential_download_0".equals(tag)) {
          return new SettingsToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_sequential_download is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3SPEEDUNITS:  {
        if ("layout/settings3_speedunits_0".equals(tag)) {
          return new ToggleGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_speedunits is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3THEMES:  {
        if ("layout/settings3_themes_0".equals(tag)) {
          return new ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_themes is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3VPNONLYMODE:  {
        if ("layout/settings3_vpn_only_mode_0".equals(tag)) {
          return new Settings3VpnOnlyModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_vpn_only_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGS3WIFIONLYMODE:  {
        if ("layout/settings3_wifi_only_mode_0".equals(tag)) {
          return new Settings3WifiOnlyModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings3_wifi_only_mode is invalid. Received: " + tag);
      }
    }
    // Returned for an index in 51 to 100 that has no case, such as 59 if it were added to the
    // constants and the table but not here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so the capacity is 1. Adding another dependency means
    // adding another element here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry. Any id outside 0 to 37, or any gap
    // left in that range, gives null, not an exception.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. That is why no index uses 0, and why an
    // unknown layoutId skips the tag check entirely.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this fails
      // fast. Unknown layouts never reach this check and return null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per factory method.
      final int groupNo = (localizedLayoutId - 1) / 50;
      // Worked numbers: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 /
      // 50 = 1, and index 58 gives 57 / 50 = 1. An index of 101 or more would give 2 and drop to
      // the final return null. Such an index would need a third factory and branch.
      if(groupNo == 0) {
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      } else if(groupNo == 1) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // This overload never builds a binding. For a known layout it only checks that the first view
    // has a tag, and throws if it does not. In every other case it returns null: a null array, an
    // empty array, an unknown layoutId, or a first view that has a tag. Only view[0] is inspected;
    // later elements are not read.
    if(view != null && view.length != 0 && layoutIndexByResId.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Several tags map to the same R.layout id. The resource-qualified variants of one layout
    // (land, sw600dp, sw720dp, large-land-notouch) all return that layout's single id. So this
    // mapping cannot be inverted back to a tag. The Integer is unboxed only after the null check,
    // which avoids a NullPointerException for missing tags.
    final Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Held in a nested class so the Java runtime builds this table only when convertBrIdToString
   * first touches it, not when DataBinderMapperImpl loads. Class initialization also makes the
   * filled table visible to all threads without extra locking.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames;
    static {
      // Sized for the 38 entries 0 to 37. Ids are contiguous, so each index equals its position in
      // this list.
      brIdNames = new SparseArray<String>(38);
      // Id 0 is listed like the others, so convertBrIdToString(0) returns "_all" rather than null.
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
      brIdNames.put(34, "trackerUrls");
      brIdNames.put(35, "url");
      brIdNames.put(36, "viewModel");
      brIdNames.put(37, "webSeedUrls");
    }
  }

  /**
   * Built lazily on first use of getLayoutId, for the same reason as BrIdLookup. Looking up a
   * layout index through getDataBinder does not trigger it.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag;
    static {
      // There are 68 entries: 58 layouts plus 10 extra directory variants (4 + 3 + 3). With
      // HashMap's default load factor of 0.75, a requested capacity of 68 rounds up to 128 buckets
      // with a resize threshold of 96. So all 68 entries fit without rehashing.
      layoutIdByTag = new HashMap<String, Integer>(68);
      layoutIdByTag.put("layout/activity_add_torrent_0", R.layout.activity_add_torrent);
      layoutIdByTag.put("layout/activity_filemanager_dialog_0", R.layout.activity_filemanager_dialog);
      layoutIdByTag.put("layout/activity_log_0", R.layout.activity_log);
      layoutIdByTag.put("layout/activity_settings3_0", R.layout.activity_settings3);
      layoutIdByTag.put("layout/activity_settings3__adv_0", R.layout.activity_settings3__adv);
      layoutIdByTag.put("layout/add_torrent_info_0", R.layout.add_torrent_info);
      layoutIdByTag.put("layout/content_settings3_0", R.layout.content_settings3);
      layoutIdByTag.put("layout/content_settings3__adv_0", R.layout.content_settings3__adv);
      // These five tags all store the same R.layout value. Each must also have a matching branch
      // under LAYOUT_DETAILTORRENTAPPBAR, or getDataBinder will throw for views inflated from that
      // directory.
      layoutIdByTag.put("layout-land/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-sw720dp/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-sw600dp/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout-large-land-notouch/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout/detail_torrent_appbar_0", R.layout.detail_torrent_appbar);
      layoutIdByTag.put("layout/dialog_add_feed_channel_0", R.layout.dialog_add_feed_channel);
      layoutIdByTag.put("layout/dialog_add_link_0", R.layout.dialog_add_link);
      layoutIdByTag.put("layout/dialog_create_torrent_0", R.layout.dialog_create_torrent);
      layoutIdByTag.put("layout/dialog_error_0", R.layout.dialog_error);
      layoutIdByTag.put("layout/dialog_log_filter_0", R.layout.dialog_log_filter);
      layoutIdByTag.put("layout/fragment_add_torrent_files_0", R.layout.fragment_add_torrent_files);
      // Same pattern: four directory variants store one layout id and must each have a branch
      // under LAYOUT_FRAGMENTADDTORRENTINFO.
      layoutIdByTag.put("layout-sw720dp/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout-large-land-notouch/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout-sw600dp/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout/fragment_add_torrent_info_0", R.layout.fragment_add_torrent_info);
      layoutIdByTag.put("layout/fragment_added_tracker_list_0", R.layout.fragment_added_tracker_list);
      // Four directory variants store one layout id and must each have a branch under
      // LAYOUT_FRAGMENTDETAILTORRENT.
      layoutIdByTag.put("layout-sw720dp/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout-land/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout-sw600dp/fragment_detail_torrent_0", R.layout.fragment_detail_torrent);
      layoutIdByTag.put("layout/fragment_detail_torrent_files_0", R.layout.fragment_detail_torrent_files);
      layoutIdByTag.put("layout/fragment_detail_torrent_info_0", R.layout.fragment_detail_torrent_info);
      layoutIdByTag.put("layout/fragment_detail_torrent_peer_list_0", R.layout.fragment_detail_torrent_peer_list);
      layoutIdByTag.put("layout/fragment_detail_torrent_pieces_0", R.layout.fragment_detail_torrent_pieces);
      layoutIdByTag.put("layout/fragment_detail_torrent_state_0", R.layout.fragment_detail_torrent_state);
      layoutIdByTag.put("layout/fragment_detail_torrent_tracker_list_0", R.layout.fragment_detail_torrent_tracker_list);
      layoutIdByTag.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutIdByTag.put("layout/fragment_feed_items_0", R.layout.fragment_feed_items);
      layoutIdByTag.put("layout/fragment_main_0", R.layout.fragment_main);
      layoutIdByTag.put("layout/fragment_server_tracker_list_0", R.layout.fragment_server_tracker_list);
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
      // From here on, the layouts are served by createSecondGroupBinding in getDataBinder. This
      // table does not care about groups; it maps tags only.
      layoutIdByTag.put("layout/settings3_progressbar_style_0", R.layout.settings3_progressbar_style);
      layoutIdByTag.put("layout/settings3_quote_0", R.layout.settings3_quote);
      layoutIdByTag.put("layout/settings3_quotes_0", R.layout.settings3_quotes);
      layoutIdByTag.put("layout/settings3_sequential_download_0", R.layout.settings3_sequential_download);
      layoutIdByTag.put("layout/settings3_speedunits_0", R.layout.settings3_speedunits);
      layoutIdByTag.put("layout/settings3_themes_0", R.layout.settings3_themes);
      layoutIdByTag.put("layout/settings3_vpn_only_mode_0", R.layout.settings3_vpn_only_mode);
      layoutIdByTag.put("layout/settings3_wifi_only_mode_0", R.layout.settings3_wifi_only_mode);
    }
  }
}
