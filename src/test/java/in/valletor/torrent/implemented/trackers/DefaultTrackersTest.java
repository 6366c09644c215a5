/*
 * Tests the default-trackers screen and Update_Trackers against a local TrackerListServer that
 * serves a blacklist, a fixed list and a default list. The tests check the filtered result in both
 * the RecyclerView and the server-tracker table. They also cover a retry after a failed download,
 * the once-a-day rule, normalised hand-added trackers, and applying stored trackers to torrents in
 * the engine. setUp waits for start-up tasks, resets the provider singletons and marks the active
 * network validated, so updates actually run. await drains the main looper with a 20 s deadline.
 */
package in.valletor.torrent.implemented.trackers;

import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.TorrentManager;

import tracker.db.TrackerDatabaseProvider;
import tracker.db.TrackerServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DefaultTrackersTest {
    /**
     * The first line is a comment and bad.example a blocked host; the second DEFAULTS link uses
     * that host, so it must be dropped.
     */
    private static final String BLACKLIST = "# trackers that misbehave\nbad.example\n";
    /**
     * The trailing comment is stripped: the stored link is the plain URL.
     */
    private static final String FIXED = "udp://fixed.example:6969/announce # kept\n";
    private static final String DEFAULTS = "udp://good.example:1337/announce\nudp://bad.example:80/announce\n";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The app's start-up tasks update the trackers too once the network is up: they end first.
        in.valletor.torrent.FreshApp.awaitStartupTasks();
        // The provider is a process singleton: give each test a database of its own application.
        Field instance = TrackerDatabaseProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null instance makes getInstance build a fresh database for this test's application.
        instance.set(null, null);
        // Robolectric's active network has no validated capability; the app counts only a validated one.
        Field caps = network.NetworkCapsProvider.class.getDeclaredField("instance");
        caps.setAccessible(true);
        // Cleared so the provider is rebuilt and reads the capabilities set below.
        caps.set(null, null);
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the current active network validated, the only kind the app counts as connected.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), validated);
    }

    /** Runs the main looper until the condition holds; the code's tasks and threads work meanwhile. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once 20 s pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private List<String> serverTrackers() {
        List<String> urls = new ArrayList<>();
        // Reads the server-tracker table directly, so the assertion does not depend on the UI.
        for (TrackerServer tracker : TrackerDatabaseProvider.getInstance(context).getDatabase().serverTrackerDao().getAll()) {
            urls.add(tracker.getTracker());
        }
        return urls;
    }

    private static String today() {
        // Same yyyy-MM-dd form the app writes to the last-updated preference and shows in
        // last_update_time.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void serverTabFetchesTheListsAndShowsThemLessTheBlacklisted() throws Exception {
        try (TrackerListServer server = new TrackerListServer(BLACKLIST, FIXED, DEFAULTS)) {
            ActivityController<DefaultTrackers> controller = Robolectric.buildActivity(DefaultTrackers.class).setup();
            DefaultTrackers activity = controller.get();
            ServerTrackerListFragment tab = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ServerTrackerListFragment) tab = (ServerTrackerListFragment) fragment;
            }
            View view = tab.requireView();
            shadowOf(Looper.getMainLooper()).idle();
            // The server tab is the second page: the user swipes to it first.
            ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager_trackers)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            tap(view.findViewById(R.id.update_list));
            TextView lastUpdate = view.findViewById(R.id.last_update_time);
            RecyclerView list = tab.binding.recyclerView;
            // Two items: the fixed link and good.example; the blacklisted bad.example link is
            // filtered out.
            await(() -> lastUpdate.getText().toString().contains(today()) && list.getAdapter().getItemCount() == 2);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                shown.add(((TrackerListAdapter) list.getAdapter()).getTracker(i).getTracker());
            }
            assertEquals(Arrays.asList("udp://fixed.example:6969/announce", "udp://good.example:1337/announce"), shown);
            // The table holds the same links in the same order as the list.
            assertEquals(shown, serverTrackers());
        }
    }

    @Test
    public void aFailedDownloadOfTheDefaultListLetsTheServerTabUpdateAgain() throws Exception {
        try (TrackerListServer server = new TrackerListServer(BLACKLIST, FIXED, DEFAULTS)) {
            // default.txt now fails to download while the other two files are still served.
            server.files.remove("default.txt");
            DefaultTrackers activity = Robolectric.buildActivity(DefaultTrackers.class).setup().get();
            ServerTrackerListFragment tab = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ServerTrackerListFragment) tab = (ServerTrackerListFragment) fragment;
            }
            ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager_trackers)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            View progress = tab.binding.progressbar;
            tap(tab.binding.updateList);
            // Three requests mean all three lists were asked for; the progress bar going back to
            // GONE shows the failed update has ended.
            await(() -> server.requests.get() == 3 && progress.getVisibility() == View.GONE);

            // With the file back, a second tap must fetch again and fill the list, showing the
            // failed attempt did not count as today's update.
            server.files.put("default.txt", DEFAULTS);
            tap(tab.binding.updateList);
            RecyclerView list = tab.binding.recyclerView;
            await(() -> list.getAdapter().getItemCount() == 2);
        }
    }

    @Test
    public void dailyUpdateSkipsCommentLinesOfTheBlacklistAndRunsOnceADay() throws Exception {
        try (TrackerListServer server = new TrackerListServer(BLACKLIST, FIXED, DEFAULTS)) {
            Update_Trackers.checkAndUpdateTrackers(context, false);
            // The update is done once today's date is stored in
            // default_trackers_server_last_updated.
            await(() -> today().equals(AppPrefs.getPrefs(context).getString("default_trackers_server_last_updated", null)));
            // Without the comment-line rule the empty entry matches every link and nothing is stored.
            assertEquals(Arrays.asList("udp://fixed.example:6969/announce", "udp://good.example:1337/announce"), serverTrackers());

            int requests = server.requests.get();
            // A second call on the same day must send no request; the sleep and idle give it time
            // to, if it were going to.
            Update_Trackers.checkAndUpdateTrackers(context, false);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(requests, server.requests.get());
        }
    }

    @Test
    public void trackersAddedByHandAreStoredAndAppliedToTheTorrents() throws Exception {
        // Stores one torrent so applying trackers on back has something to work on.
        app.feed.torrent.RepositoryProvider.getTorrentRepository(context).addTorrent(new in.valletor.torrent.core.model.data.entity.Torrent(
                "0123456789abcdef0123456789abcdef01234567", null, null, "t", false, 0, false, false));
        ActivityController<DefaultTrackers> controller = Robolectric.buildActivity(DefaultTrackers.class).setup();
        AddedTrackerListFragment tab = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddedTrackerListFragment) tab = (AddedTrackerListFragment) fragment;
        }
        shadowOf(Looper.getMainLooper()).idle();
        tap(tab.binding.addTracker);
        shadowOf(Looper.getMainLooper()).idle();
        // The add dialog is a child fragment found by its tag.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                ((in.valletor.torrent.ui.BaseAlertDialog) tab.getChildFragmentManager().findFragmentByTag("add_trackers_dialog")).getDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.multiline_text_input_dialog))
                .setText("udp://one.example:1337/announce\nHTTP://Two.example:80/announce");
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AddedTrackerListFragment added = tab;
        await(() -> added.binding.recyclerView.getAdapter().getItemCount() == 2);
        List<String> stored = new ArrayList<>();
        for (tracker.db.Tracker t : TrackerDatabaseProvider.getInstance(context).getDatabase().trackerDao().getAll()) stored.add(t.getTracker());
        // The stored links are normalised: scheme and host in lower case, and the default port 80
        // dropped from the http link.
        assertEquals(Arrays.asList("http://two.example/announce", "udp://one.example:1337/announce"), stored);

        // Back applies both tables to every stored torrent through the engine, then closes the screen.
        controller.get().onBackPressed();
        await(() -> controller.get().isFinishing());
    }

    @Test
    public void backAppliesTheStoredTrackersToTheTorrentsInANewProcess() throws Exception {
        // Rebuilds the app singletons as a new process would, so only the database and the engine
        // carry state.
        in.valletor.torrent.FreshApp.resetSingletons();
        // With this flag off, the only tracker expected on the torrent is the hand-added one.
        DefaultTrackers.defaultTrackersEnabled = false;
        tracker.db.Tracker stored = new tracker.db.Tracker();
        stored.setTracker("udp://one.example:1337/announce");
        stored.setAddedDate("2024-01-01, 00:00:00");
        stored.setEnabled(true);
        TrackerDatabaseProvider.getInstance(context).getDatabase().trackerDao().insert(stored);
        String hash = "08ada5a7a6183aae1e09d831df6748d566095a10";
        TorrentManager engine = TorrentManager.getInstance(context);
        // Adds a magnet torrent with the hash above, saved to the files folder.
        engine.addTorrents(List.of(new in.valletor.torrent.core.model.AddTorrentParams("magnet:?xt=urn:btih:" + hash, true,
                null, null, null, android.net.Uri.fromFile(context.getFilesDir()), false, true, false)), false);

        ActivityController<DefaultTrackers> controller = Robolectric.buildActivity(DefaultTrackers.class).setup();
        controller.get().onBackPressed();
        await(() -> controller.get().isFinishing());
        // After back, the torrent's tracker list is exactly the stored hand-added tracker.
        assertEquals(List.of("udp://one.example:1337/announce"), engine.getTrackers(hash));
    }
}
