/*
 * Runs the main screen under Robolectric on a fresh application for each test, adds magnets
 * straight through the TorrentManager engine, and checks that the torrent list's adapter reflects
 * them by name and state code. Tests drive the screen through tap, which first advances the main
 * looper by 300 ms and then requires the view to be reachable. Popups and dialogs are read through
 * Robolectric's latest-popup and latest-dialog shadows. The engine updates the list
 * asynchronously, so results are awaited with waitFor, which idles the main looper and sleeps
 * until a condition holds or about ten seconds pass. The tests also cover the tablet two-pane
 * layout, the add, more and theme menus, and the removal of the ad load listener on destroy.
 */
package in.valletor.torrent.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static in.valletor.torrent.ui.ReachableViews.reachable;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.TorrentManager;
import fragments.PermissionFragment;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.ui.ReachableViews;
import in.valletor.torrent.ui.addlink.AddLinkDialog;
import in.valletor.torrent.ui.addlink.AddLinkViewModel;
import in.valletor.torrent.ui.addtorrent.AddTorrentActivity;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

/**
 * The main screen as the app starts it: the list of the engine's torrents and what the screen
 * reaches from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Gives each test its own folder as the torrents' save path; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new Application per test: the engine is made anew on it, as at a process start.
        activity = FreshApp.startMainActivity();
    }

    private void addMagnet(String hash, String name) {
        // The magnet's dn becomes the row's name, and the save path is the rule's temporary
        // folder, so files go where the rule removes them.
        TorrentManager.getInstance(app).addTorrents(List.of(new AddTorrentParams(
                "magnet:?xt=urn:btih:" + hash + "&dn=" + name, true, null, null, null,
                Uri.fromFile(tmp.getRoot()), false, false, false)), false);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling the main looper and then sleeping 10 ms, about ten seconds
        // in all, so engine threads can post their results to the main thread; the assert below
        // fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.torrent_list);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current submitted list rather than bound rows, so items count even
        // before they are laid out; each becomes "name STATE", for example "Film PAUSED".
        for (TorrentListItem item : ((TorrentListAdapter) list().getAdapter()).getCurrentList())
            names.add(item.name + " " + item.stateCode);
        return names;
    }

    private TorrentListAdapter.ViewHolder row(int position) {
        // Idles first so a just-submitted list is laid out; until then the holder at the position
        // can be null.
        shadowOf(Looper.getMainLooper()).idle();
        return (TorrentListAdapter.ViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    /**
     * Taps a control as a user would: only once it is shown, sized, inside the window and uncovered, and a
     * moment after the last tap (the screen ignores a second dialog tap within 250 ms).
     */
    private static void tap(View view) {
        // idleFor also runs whatever was posted during that time, such as a dialog or popup opened
        // by the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ReachableViews.tap(view);
    }

    private void tap(int id) {
        tap(activity.findViewById(id));
    }

    private void clickPopupItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id, as choosing it
        // would; findItem returns null if the menu has no such id.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void listStartsEmptyThenShowsTheEngineTorrents() throws Exception {
        // Waits for an empty list before anything is added, then expects the empty view to be
        // visible.
        waitFor(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_torrent_list).getVisibility());
        // Only the suffix is checked, because the amount of free space depends on the host.
        assertTrue(((TextView) activity.findViewById(R.id.free_space_text_view)).getText().toString().endsWith(" free"));

        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        // A magnet whose metadata has not arrived stays in DOWNLOADING_METADATA, which the row
        // shows as "Getting metadata".
        waitFor(() -> names().equals(List.of("Film DOWNLOADING_METADATA")));
        assertEquals("Film", row(0).binding.torrentName.getText().toString());
        assertEquals("Getting metadata", row(0).binding.torrentStatus.getText().toString());
    }

    @Test
    public void tapOpensTheTorrentDetail() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().size() == 1);

        tap(row(0).binding.card);

        // On the default phone-sized screen, tapping the card starts DetailTorrentActivity with
        // the torrent's hash as "torrent_id".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("in.valletor.torrent.ui.detailtorrent.DetailTorrentActivity", detail.getComponent().getClassName());
        assertEquals("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", detail.getStringExtra("torrent_id"));
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void onATabletTheDetailOpensBesideTheList() throws Exception {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_view_container) instanceof PermissionFragment);
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().size() == 1);

        tap(row(0).binding.card);

        assertEquals("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", activity.currentDetailFragment().getTorrentId());
        assertTrue(activity.currentDetailFragment().requireView().isShown());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sortFilterAndSearch() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Alpha");
        addMagnet("d12fe1c06bba254a9dc9f519b335aa7c1367a88b", "Beta");
        waitFor(() -> names().size() == 2);

        // Sort by name, descending.
        tap(R.id.sortBy_filter_icon);
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) sort.findViewById(R.id.sortorder_spinner)).setSelection(2);
        ((RadioGroup) sort.findViewById(R.id.sort_order)).check(R.id.sort_order_desc);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> names().equals(List.of("Beta DOWNLOADING_METADATA", "Alpha DOWNLOADING_METADATA")));

        // Status filter: paused only.
        TorrentManager.getInstance(app).pauseTorrents(List.of("c12fe1c06bba254a9dc9f519b335aa7c1367a88a"));
        tap(R.id.filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup statuses = filter.findViewById(R.id.order);
        for (int i = statuses.getChildCount() - 1; i >= 0; i--)
            reachable(statuses.getChildAt(i)); // each status can be chosen (the list scrolls)
        tap(filter.findViewById(R.id.radio_paused));
        tap(filter.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> names().equals(List.of("Alpha PAUSED")));

        // Back to all from the split button's other half, then search by name from the magnifier.
        tap(R.id.filter_open);
        filter = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.radio_none));
        tap(filter.getButton(AlertDialog.BUTTON_POSITIVE));
        SearchView search = activity.findViewById(R.id.torrent_search);
        // The search view is expanded from its magnifier and its text field is tapped before the
        // query is set; setQuery with false does not submit, so the list must filter on the text
        // alone.
        tap(search.findViewById(androidx.appcompat.R.id.search_button));
        tap(search.findViewById(androidx.appcompat.R.id.search_src_text));
        search.setQuery("bet", false);
        waitFor(() -> names().equals(List.of("Beta DOWNLOADING_METADATA")));
    }

    @Test
    public void pauseResumeAndRemoveFromTheList() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().size() == 1);

        // The same button toggles: the first tap pauses the torrent, and the second returns it to
        // DOWNLOADING_METADATA.
        tap(row(0).binding.pauseTorrent);
        waitFor(() -> names().equals(List.of("Film PAUSED")));
        tap(row(0).binding.pauseTorrent);
        waitFor(() -> names().equals(List.of("Film DOWNLOADING_METADATA")));

        // Tapping the logo opens the row's popup menu, and its remove item should empty the list.
        tap(row(0).binding.logoTorrent);
        clickPopupItem(R.id.remove_torrent);
        waitFor(() -> names().isEmpty());
    }

    @Test
    public void statusMenuResumesAllPausedTorrents() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Alpha");
        addMagnet("d12fe1c06bba254a9dc9f519b335aa7c1367a88b", "Beta");
        // pauseAll puts both torrents in PAUSED, and the status menu's resume_all must bring both
        // back.
        TorrentManager.getInstance(app).pauseAll();
        waitFor(() -> names().equals(List.of("Alpha PAUSED", "Beta PAUSED")));

        tap(R.id.status_more_icon);
        clickPopupItem(R.id.resume_all);
        waitFor(() -> names().equals(List.of("Alpha DOWNLOADING_METADATA", "Beta DOWNLOADING_METADATA")));
    }

    @Test
    public void addMenuOpensTheFileChooserAddLinkAndCreateTorrent() {
        tap(R.id.fab_add);
        tap(R.id.open_file_Layout);
        // Open file starts, for a result, an ACTION_CHOOSER that wraps an ACTION_GET_CONTENT
        // intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        tap(R.id.fab_add);
        tap(R.id.add_link_Layout);
        // The add-link and create-torrent dialogs are child fragments of the fragment in
        // main_home_container, found by their tags.
        assertTrue(childFragment("add_link_dialog") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Creating torrents is supported on every SDK level (AppUtils.isSupported): its dialog opens.
        tap(R.id.fab_add);
        tap(R.id.create_torrent_Layout);
        assertTrue(childFragment("create_torrent_dialog") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private Fragment childFragment(String tag) {
        // Throws if main_home_container holds no fragment; returns null when no child has the tag.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_home_container).getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void magnetLinkWithoutANameIsNamedByItsHash() throws Exception {
        String hash = "08ada5a7a6183aae1e09d831df6748d566095a10";
        tap(R.id.fab_add);
        tap(R.id.add_link_Layout);
        // The link is set on the dialog's view model rather than typed, and it has no dn, so no
        // name comes with it.
        new ViewModelProvider((AddLinkDialog) childFragment("add_link_dialog")).get(AddLinkViewModel.class).link.set("magnet:?xt=urn:btih:" + hash);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // Robolectric only records the started intent, so AddTorrentActivity is built from that
        // intent by hand.
        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        AddTorrentViewModel addModel = new ViewModelProvider(add).get(AddTorrentViewModel.class);
        // The name is filled in asynchronously once the link is parsed; for a nameless magnet it
        // equals the hash.
        waitFor(() -> addModel.mutableParams.getName() != null);
        assertEquals(hash, addModel.mutableParams.getName());
        // A name left empty is none: the engine names the torrent by its hash too.
        addModel.mutableParams.setName("");
        add.findViewById(R.id.add_torrent_apply).performClick();
        waitFor(() -> names().equals(List.of(hash + " DOWNLOADING_METADATA")));
    }

    @Test
    public void moreMenuAndBottomBar() {
        tap(R.id.menu_settings);
        // The more-menu icon and its settings item share the id menu_settings: tapping the icon
        // opens the popup, and the item is then chosen from it.
        clickPopupItem(R.id.menu_settings);
        assertEquals("in.valletor.torrent.implemented.Settings3", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(R.id.menu_settings);
        clickPopupItem(R.id.menu_apps);
        assertEquals("in.valletor.torrent.ui.feeds.FeedActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(R.id.nav_settings);
        assertEquals("in.valletor.torrent.implemented.Settings3", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(R.id.menu_settings);
        clickPopupItem(R.id.main_close);
        // Choosing main_close finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdLoadListenerLeavesWithTheActivity() throws InterruptedException {
        // A second activity is built so its destruction can be checked without ending the one from
        // setUp.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // True while the app's shared ad manager holds an InterstitialLoadListener whose
        // mainActivity is this second activity.
        BooleanSupplier listening = () -> MainApplication.adManagerMain.getAdLoadEvents().stream().anyMatch(listener ->
                listener instanceof InterstitialLoadListener && ((InterstitialLoadListener) listener).mainActivity == second.get());
        second.get().loadInterstitial(MainApplication.adManagerMain);
        waitFor(listening);
        second.pause().stop().destroy();
        // After destroy, no listener pointing at the destroyed activity may remain.
        assertFalse(listening.getAsBoolean());
    }

    @Test
    public void dayNightIconSwitchesTheTheme() {
        // The app's day/night icon, not the SearchView's own magnifier of the same id.
        tap(R.id.search_button);
        clickPopupItem(R.id.day_night_night);
        assertEquals("night", AppUtils.getPrefs(app).getString("day_night_mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide state, so it is set back to unspecified for the
        // tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }
}
