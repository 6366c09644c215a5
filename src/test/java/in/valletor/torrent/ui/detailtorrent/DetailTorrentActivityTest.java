/*
 * Tests the torrent detail screen as the app reaches it. setUp starts the main activity, writes a
 * 50000-byte and a 3-byte file, builds a v1 .torrent over them with one tracker, and open() adds
 * it to the engine, taps its row and builds DetailTorrentActivity from the intent the tap started.
 * Tests move between pages with page(), act through the toolbar overflow with menu() and through
 * dialogs with ok(), then check the engine, the repository, the clipboard and the views. As the
 * data is on disk before the add, the torrent seeds complete, which the pieces and state checks
 * need; the last test rebuilds the engine to see which settings it restores.
 */
package in.valletor.torrent.ui.detailtorrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static in.valletor.torrent.ui.ReachableViews.longPress;
import static in.valletor.torrent.ui.ReachableViews.reachable;
import static in.valletor.torrent.ui.ReachableViews.tap;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.libtorrent4j.Pair;
import org.libtorrent4j.TorrentBuilder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import ads.AdCallback;
import ads.AdLoadCallback;
import ads.AdType;
import app.feed.torrent.RepositoryProvider;
import engine.TorrentInfoProvider;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.databinding.FragmentDetailTorrentFilesBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentInfoBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentPeerListBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentPiecesBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentStateBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentTrackerListBinding;
import in.valletor.torrent.databinding.ItemTorrentContentFileBinding;
import in.valletor.torrent.ui.main.MainActivity;

/**
 * The torrent detail as the app reaches it: a .torrent whose data is already on disk is added,
 * tapped in the main list, and the detail opens on the intent the list started.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTorrentActivityTest {
    /**
     * Only stored, edited and compared as a string; no test waits on an answer from it.
     */
    private static final String TRACKER = "http://127.0.0.1:1/announce";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private TorrentManager engine;
    /**
     * The folder named album that holds the data; the torrent is saved to its parent, so this
     * folder is the torrent's root.
     */
    private File data;
    /**
     * The torrent id, read again each time open() adds the torrent.
     */
    private String hash;
    private DetailTorrentActivity activity;
    private MainActivity main;
    private File torrentFile;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = FreshApp.startMainActivity();

        data = tmp.newFolder("have", "album");
        // 50000 + 3 = 50003 bytes at 16384 bytes a piece is 4 pieces, the 4/4 and "4 of 4" checked
        // later.
        byte[] bytes = new byte[50000];
        new Random(7).nextBytes(bytes);
        Files.write(new File(data, "one.bin").toPath(), bytes);
        Files.write(new File(data, "two.txt").toPath(), "two".getBytes());
        torrentFile = tmp.newFile("album.torrent");
        // V1 only, so the id is the 40-character v1 hash that the magnet-link checks expect.
        Files.write(torrentFile.toPath(), new TorrentBuilder().path(data).pieceSize(16384).flags(TorrentBuilder.V1_ONLY)
                .addTrackers(List.of(new Pair<>(TRACKER, 0))).generate().entry().bencode());
        engine = TorrentManager.getInstance(app);
        open();
    }

    /** Adds the .torrent, taps it in the main list and opens the detail on the intent started. */
    private void open() throws InterruptedException {
        // The folder above album is passed, so the torrent's root folder lines up with the data
        // written in setUp and no download is needed.
        engine.addTorrents(List.of(new AddTorrentParams(Uri.fromFile(torrentFile).toString(), false, null, null, null,
                Uri.fromFile(data.getParentFile()), false, false, false)), false);
        // info() reads entry 0, which relies on this being the only torrent.
        hash = info().torrentId;

        RecyclerView list = main.findViewById(R.id.torrent_list);
        // Without animations a changed row is redrawn in place, so the row waited for is the one tapped.
        list.setItemAnimator(null);
        // The row of a torrent just removed may still stand there hidden until the list settles.
        waitFor(() -> !list.isAnimating() && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).isShown());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card));
        // Robolectric records the intent the tap started without launching it, so the test builds
        // the detail activity from it.
        Intent detail = shadowOf(main).getNextStartedActivity();
        // visible() attaches the window, so views report isShown and get real sizes, which the
        // piece map check needs.
        activity = Robolectric.buildActivity(DetailTorrentActivity.class, detail).setup().visible().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 1000 rounds of an idle and a 10 ms sleep, about 10 s, then asserts the condition,
     * failing if it still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * First entry of the engine's list, which each test keeps at a single torrent.
     */
    private TorrentInfo info() {
        return TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet().get(0);
    }

    /** Taps the tab of the page at this position and returns the page's binding once it has settled. */
    private <T extends ViewDataBinding> T page(int position) throws InterruptedException {
        tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).view);
        ViewPager2 pager = activity.findViewById(R.id.fragment_viewpager);
        // The pages are children of the detail fragment, so their "f" plus position tags are
        // looked up in its child fragment manager.
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.torrent_detail_fragment);
        waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                && detail.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return DataBindingUtil.getBinding(detail.getChildFragmentManager().findFragmentByTag("f" + position).getView());
    }

    /** Opens the toolbar's overflow, as its titled toolbar shows it, and picks the item. */
    private void menu(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title check ties the toolbar found to the detail screen.
        assertEquals(app.getString(R.string.detail_torrent_title), reachable(toolbar).getTitle().toString());
        // The toolbar's last child is taken as its ActionMenuView and that view's last child as
        // the overflow button, checked to be reachable before the item is picked.
        ActionMenuView actions = (ActionMenuView) toolbar.getChildAt(toolbar.getChildCount() - 1);
        reachable(actions.getChildAt(actions.getChildCount() - 1));
        assertTrue(toolbar.getMenu().findItem(id).isVisible());
        // Runs the item as picking it from the menu would, without drawing the popup.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static AlertDialog dialog() {
        // The latest shown dialog, taken as the one the last action opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private String clipboard() {
        // The first item of the primary clip, where the copy actions put their text.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void infoPageShowsTheTorrentAndSetsItsOptionsAndName() throws InterruptedException {
        FragmentDetailTorrentInfoBinding info = page(0);
        assertEquals("album", text(info.name));
        assertEquals(hash, text(info.hashSum));
        // 50003 bytes as the screen formats them.
        assertEquals("50.00 kB", text(info.size));
        assertEquals("2", text(info.fileCount));
        assertTrue(text(info.magnetLink).startsWith("magnet:?xt=urn:btih:" + hash + "&dn=album"));

        tap(info.copyHashButton);
        assertEquals(hash, clipboard());
        tap(info.copyMagnetButton);
        assertEquals(text(info.magnetLink), clipboard());

        // Each switch is saved to the repository at once, before the activity leaves.
        tap(info.sequentialDownload);
        tap(info.downloadFirstLastPieces);
        assertTrue(RepositoryProvider.getTorrentRepository(app).getTorrentById(hash).sequentialDownload);
        assertTrue(RepositoryProvider.getTorrentRepository(app).getTorrentById(hash).firstLastPiecePriority);

        tap(info.editNameButton);
        ((EditText) dialog().findViewById(R.id.text_input_dialog)).setText("Album 2");
        // The new name goes to the repository and also shows in the info view.
        ok();
        assertEquals("Album 2", RepositoryProvider.getTorrentRepository(app).getTorrentById(hash).name);
        assertEquals("Album 2", text(info.name));
    }

    @Test
    public void statePeersAndPiecesPagesShowThePiecesHeldAndNoPeers() throws InterruptedException {
        FragmentDetailTorrentStateBinding state = page(1);
        assertTrue(text(state.pieces), text(state.pieces).contains("4/4"));
        FragmentDetailTorrentPeerListBinding peers = page(4);
        // No peer connects during the test, so the list shows its empty text.
        assertEquals(app.getString(R.string.detail_no_peers), text(reachable(peers.emptyViewPeerList)));
        FragmentDetailTorrentPiecesBinding pieces = page(5);
        assertTrue(text(pieces.piecesCount), text(pieces.piecesCount).startsWith("4 of 4"));
        reachable(pieces.sqGrid);
        // The piece map must be shown and have height, which needs the laid-out, visible activity.
        assertTrue(pieces.pieceMap.isShown() && pieces.pieceMap.getHeight() > 0);
        assertEquals(4, engine.getPieces(hash).length);
    }

    @Test
    public void filesPageListsTheFilesAndChangesTheirPriority() throws InterruptedException {
        RecyclerView files = this.<FragmentDetailTorrentFilesBinding>page(2).fileList;
        // Two rows, one per file in torrent order, so row 1 is two.txt.
        assertEquals(2, files.getAdapter().getItemCount());
        ItemTorrentContentFileBinding row = DataBindingUtil.getBinding(files.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("album/two.txt", text(row.name));
        // The row's priority control turns two.txt to IGNORE.
        tap(row.priority);
        assertEquals(Priority.IGNORE, info().filePriorities[1]);

        menu(R.id.change_priority_menu);
        tap(dialog().findViewById(R.id.dialog_priority_high));
        ok();
        // High from the toolbar dialog sets both files to TOP_PRIORITY, overriding two.txt's
        // IGNORE.
        assertEquals(Priority.TOP_PRIORITY, info().filePriorities[0]);
        assertEquals(Priority.TOP_PRIORITY, info().filePriorities[1]);
    }

    @Test
    public void trackersPageAddsEditsAndRemovesTrackers() throws InterruptedException {
        RecyclerView trackers = this.<FragmentDetailTorrentTrackerListBinding>page(3).trackerList;
        assertEquals(List.of(TRACKER), engine.getTrackers(hash));
        assertEquals(1, trackers.getAdapter().getItemCount());

        menu(R.id.add_trackers_menu);
        ((EditText) dialog().findViewById(R.id.multiline_text_input_dialog)).setText("http://127.0.0.1:2/announce\n");
        // Each line of the box is a tracker; the trailing newline adds no empty one.
        ok();
        assertEquals(List.of(TRACKER, "http://127.0.0.1:2/announce"), engine.getTrackers(hash));

        // Taps the tab again and waits for the pager so the list has settled before a row is
        // long-pressed.
        page(3);
        longPress(trackers.findViewHolderForAdapterPosition(0).itemView);
        // Item 0 of the long-press list opens the edit dialog for that tracker.
        dialog().getListView().performItemClick(null, 0, 0);
        idle();
        ((EditText) dialog().findViewById(R.id.text_input_dialog)).setText("http://127.0.0.1:3/announce");
        ok();
        // The edited tracker keeps its place at the front.
        assertEquals(List.of("http://127.0.0.1:3/announce", "http://127.0.0.1:2/announce"), engine.getTrackers(hash));

        page(3);
        longPress(trackers.findViewHolderForAdapterPosition(1).itemView);
        // Item 1 of the same list removes the tracker pressed, here the second one.
        dialog().getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(List.of("http://127.0.0.1:3/announce"), engine.getTrackers(hash));
    }

    @Test
    public void toolbarPausesResumesCopiesAndLimitsSpeed() {
        // The same item toggles: it pauses, and the second pick resumes to seeding.
        menu(R.id.pause_resume_torrent_menu);
        assertEquals(model.TorrentState.PAUSED, info().stateCode);
        menu(R.id.pause_resume_torrent_menu);
        assertEquals(model.TorrentState.SEEDING, info().stateCode);

        menu(R.id.copy_hash_menu);
        assertEquals(hash, clipboard());
        menu(R.id.copy_magnet_menu);
        assertTrue(clipboard().startsWith("magnet:?xt=urn:btih:" + hash));

        menu(R.id.speed_limit_menu);
        ((EditText) dialog().findViewById(R.id.download_limit)).setText("100");
        ((EditText) dialog().findViewById(R.id.upload_limit)).setText("20");
        ok();
        // Limits are typed in KiB and the engine reports them times 1024: 100 gives 102400 and 20
        // gives 20480.
        assertEquals(100 * 1024, engine.getDownloadSpeedLimit(hash));
        assertEquals(20 * 1024, engine.getUploadSpeedLimit(hash));
    }

    @Test
    public void theAdLoadListenerIsAddedOnceAndLeavesWithTheDetail() throws InterruptedException {
        List<AdLoadCallback> listeners = MainApplication.adManagerMain.getAdLoadEvents();
        waitFor(() -> activity.adCallback != null);
        // Emptied once the first activity has its callback, so only what the second activity adds
        // is counted.
        listeners.clear();
        ActivityController<DetailTorrentActivity> second = Robolectric.buildActivity(DetailTorrentActivity.class, activity.getIntent()).setup();
        waitFor(() -> second.get().adCallback != null);
        // Listeners are matched as classes nested in DetailTorrentActivity, such as its anonymous
        // callbacks.
        List<AdLoadCallback> added = listeners.stream().filter(listener -> listener.getClass().getEnclosingClass() == DetailTorrentActivity.class).toList();
        assertEquals(1, added.size());

        // A load error asks for the ad again, which keeps the one load listener.
        AdCallback first = second.get().adCallback;
        // After the error the activity holds a new adCallback, yet the list must still hold that
        // same one listener.
        added.get(0).onAdError(AdType.Interstitial, "No fill");
        waitFor(() -> second.get().adCallback != first);
        assertEquals(added, listeners.stream().filter(listener -> listener.getClass().getEnclosingClass() == DetailTorrentActivity.class).toList());

        // Destroying the second activity must remove the listener it added.
        second.pause().stop().destroy();
        assertFalse(listeners.contains(added.get(0)));
    }

    @Test
    public void deleteKeepsOrRemovesTheFilesAndClosesTheDetail() throws Exception {
        // Deleting without the files option leaves the data on disk.
        menu(R.id.delete_torrent_menu);
        ok();
        assertTrue(activity.isFinishing());
        assertTrue(TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet().isEmpty());
        assertTrue(new File(data, "one.bin").exists());
        // The main list drops the row before the same torrent is added again, so the row tapped is the new one.
        RecyclerView list = main.findViewById(R.id.torrent_list);
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // Adds the same .torrent again and opens a new detail on it.
        open();
        menu(R.id.delete_torrent_menu);
        tap(dialog().findViewById(R.id.delete_with_downloaded_files));
        ok();
        assertTrue(activity.isFinishing());
        // With the files option the album folder itself is gone.
        assertFalse(data.exists());
    }

    @Test
    public void prioritiesTrackersAndLimitsSetHereSurviveANewEngine() throws Exception {
        RecyclerView files = this.<FragmentDetailTorrentFilesBinding>page(2).fileList;
        ItemTorrentContentFileBinding row = DataBindingUtil.getBinding(files.findViewHolderForAdapterPosition(1).itemView);
        // Sets two.txt to IGNORE; the idle lets the change reach the engine before the menu is
        // used.
        row.priority.performClick();
        idle();
        menu(R.id.add_trackers_menu);
        ((EditText) dialog().findViewById(R.id.multiline_text_input_dialog)).setText("http://127.0.0.1:2/announce\n");
        ok();
        menu(R.id.speed_limit_menu);
        ((EditText) dialog().findViewById(R.id.download_limit)).setText("100");
        ((EditText) dialog().findViewById(R.id.upload_limit)).setText("20");
        ok();

        // The app starts again (a new process, the engine was not stopped): its engine restores the torrent.
        FreshApp.resetSingletons();
        // A new engine from the reset singletons, started here, must restore the torrent from what
        // was saved.
        engine = TorrentManager.getInstance(app);
        engine.start();
        assertEquals(List.of(TRACKER, "http://127.0.0.1:2/announce"), engine.getTrackers(hash));
        assertEquals(100 * 1024, engine.getDownloadSpeedLimit(hash));
        assertEquals(20 * 1024, engine.getUploadSpeedLimit(hash));
        // one.bin keeps DEFAULT, two.txt keeps IGNORE, and the torrent comes back seeding.
        assertEquals(Priority.DEFAULT, info().filePriorities[0]);
        assertEquals(Priority.IGNORE, info().filePriorities[1]);
        assertEquals(model.TorrentState.SEEDING, info().stateCode);
    }
}
