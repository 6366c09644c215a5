/*
 * Drives the add-torrent screen under Robolectric with real inputs: a .torrent built on disk,
 * magnet links, and a .torrent served by a local HTTP server, plus the add-link dialog that leads
 * to that screen. Each test reaches the screen through open(), which starts the activity on an
 * intent carrying the uri and polls until the view model's state is DECODED or ERROR. apply() then
 * taps the apply button, waits for the activity to finish and looks the torrent up by name in the
 * engine's info list. Timing rests on waitFor, which idles the main looper between checks so that
 * posted work and LiveData updates run while the test polls.
 */
package in.valletor.torrent.ui.addtorrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static in.valletor.torrent.ui.ReachableViews.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.libtorrent4j.TorrentBuilder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.TorrentInfoProvider;
import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.databinding.FragmentAddTorrentFilesBinding;
import in.valletor.torrent.databinding.FragmentAddTorrentInfoBinding;
import in.valletor.torrent.ui.addlink.AddLinkDialog;
import in.valletor.torrent.ui.addlink.AddLinkViewModel;
import in.valletor.torrent.ui.filemanager.FileManagerDialog;

/** Opening a .torrent, an http link and a magnet link on the add screen; the add-link dialog. */
@RunWith(RobolectricTestRunner.class)
public class AddTorrentTest {
    /**
     * Gives each test fresh folders, deleted afterwards; newFolder fails on a name already made in
     * the same test, so makeTorrent may run only once per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The Robolectric application, used for resources, size formatting and the engine and
     * repository getInstance calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so that apply's lookup by name and the id checks start from
        // singletons without torrents left by an earlier test.
        in.valletor.torrent.FreshApp.resetSingletons();
    }

    /**
     * Polls for up to 10000 ms. Each round idles the main looper, then checks, then sleeps 20 ms,
     * so a condition that only needs queued main-thread work is met on the first pass; on timeout
     * fail throws and ends the loop.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Builds a v1-only .torrent of folder album: a.bin of 40000 zero bytes and cd2/b.txt of 5
     * bytes, 40005 bytes in all, which at 16384 bytes a piece gives 3 pieces. The folder name
     * becomes the torrent name that the tests look up.
     */
    private byte[] makeTorrent() throws Exception {
        File dir = tmp.newFolder("album");
        new File(dir, "cd2").mkdir();
        Files.write(new File(dir, "a.bin").toPath(), new byte[40000]);
        Files.write(new File(dir, "cd2/b.txt").toPath(), "hello".getBytes());
        return new TorrentBuilder().path(dir).pieceSize(16384).flags(TorrentBuilder.V1_ONLY).generate().entry().bencode();
    }

    private ActivityController<AddTorrentActivity> open(Uri uri) throws InterruptedException {
        // The intent FilePicker and the add-link dialog build.
        Intent intent = new Intent(context, AddTorrentActivity.class).putExtra("uri", uri);
        // setup() runs create, start and resume, so decoding of the uri has begun by the time the
        // view model is read.
        ActivityController<AddTorrentActivity> controller = Robolectric.buildActivity(AddTorrentActivity.class, intent).setup();
        // The provider scoped to the activity returns the instance already stored for it, so the
        // state polled is the one the screen shows.
        AddTorrentViewModel vm = viewModel(controller.get());
        // Either outcome ends the wait, so callers can assert success or failure; any other final
        // state times out.
        waitFor(() -> vm.state.getValue() == AddTorrentViewModel.Status.DECODED
                || vm.state.getValue() == AddTorrentViewModel.Status.ERROR);
        return controller;
    }

    private static AddTorrentViewModel viewModel(AddTorrentActivity activity) {
        return new ViewModelProvider(activity).get(AddTorrentViewModel.class);
    }

    /**
     * Finishing of the activity is taken as the add having gone through. The engine's list is then
     * read once, blocking, and the first entry with this name is returned; the return after fail
     * is never reached and only satisfies the compiler.
     */
    private TorrentInfo apply(AddTorrentActivity activity, String name) throws InterruptedException {
        tap(activity.findViewById(R.id.add_torrent_apply));
        waitFor(activity::isFinishing);
        for (TorrentInfo info : TorrentInfoProvider.getInstance(context).getInfoListSingle().blockingGet())
            if (name.equals(info.name))
                return info;
        fail(name + " not in the engine's list");
        return null;
    }

    @Test
    public void torrentFileShowsItsInfoAndFilesAndIsAdded() throws Exception {
        File file = tmp.newFile("album.torrent");
        Files.write(file.toPath(), makeTorrent());
        AddTorrentActivity activity = open(Uri.fromFile(file)).get();

        // ViewPager2's fragment adapter tags each page "f" plus its item id, so with default ids
        // "f0" is the first page, the info page.
        Fragment infoPage = activity.getSupportFragmentManager().findFragmentByTag("f0");
        FragmentAddTorrentInfoBinding info = DataBindingUtil.getBinding(infoPage.getView());
        assertEquals("album", info.info.name.getText().toString());
        assertEquals("2", info.info.fileCount.getText().toString());
        // Expected size is 40000 + 5 = 40005 bytes, formatted with the same platform formatter so
        // the text matches whatever units it picks.
        assertEquals(android.text.format.Formatter.formatFileSize(context, 40005), info.info.size.getText().toString());

        // The save folder comes back from the file manager.
        tap(info.info.folderChooserButton);
        // The folder button starts FileManagerDialog for a result; the test answers it itself with
        // RESULT_OK and the save folder's file Uri, then idles so the result reaches the binding.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileManagerDialog.class.getName(), chooser.intent.getComponent().getClassName());
        File saveTo = tmp.newFolder("save");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saveTo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saveTo.getPath(), info.info.savePath.getText().toString());

        // Page "f1" exists only once the pager has moved there; waiting for an idle scroll state
        // also means the list is laid out before its view holders are read.
        tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && ((ViewPager2) activity.findViewById(R.id.viewpager)).getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        Fragment filesPage = activity.getSupportFragmentManager().findFragmentByTag("f1");
        FragmentAddTorrentFilesBinding files = DataBindingUtil.getBinding(filesPage.getView());
        RecyclerView list = files.fileList;
        assertEquals(1, list.getAdapter().getItemCount()); // the torrent's folder
        // Tapping the single folder row opens it, so the list shows the parent entry plus the
        // folder's two children.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(3, list.getAdapter().getItemCount()); // "..", a.bin, cd2
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals("a.bin", name.getText().toString());
        // Leaving out a.bin leaves 5 bytes selected and a.bin ignored.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Selected size counts only checked files: 40005 - 40000 = 5.
        assertEquals(5, viewModel(activity).fileTree.getSelectedSize());

        TorrentInfo added = apply(activity, "album");
        // Priorities follow the torrent's file order, in which a.bin comes first, so index 0
        // carries the deselection made above.
        assertEquals(in.valletor.torrent.core.model.data.Priority.IGNORE, added.filePriorities[0]);
        // The repository keeps the folder chosen in the file manager as the download path.
        assertEquals(Uri.fromFile(saveTo), app.feed.torrent.RepositoryProvider.getTorrentRepository(context).getTorrentById(added.torrentId).downloadPath);
    }

    /**
     * Checks that too little free space blocks addTorrent until the free-space check is switched
     * off.
     */
    @Test
    public void noFreeSpaceStopsTheAddUnlessIgnored() throws Exception {
        File file = tmp.newFile("album.torrent");
        Files.write(file.toPath(), makeTorrent());
        AddTorrentActivity activity = open(Uri.fromFile(file)).get();
        AddTorrentViewModel vm = viewModel(activity);
        // 100 bytes is less than the 40005 bytes selected, so addTorrent returns false and sets
        // the flag behind the error text instead of adding.
        vm.mutableParams.setStorageFreeSpace(100);
        assertFalse(vm.addTorrent());
        assertTrue(vm.mutableParams.isShowNoFreeSpaceErrorText());
        // With the check ignored, the same parameters pass through apply and the activity
        // finishes.
        vm.mutableParams.setIgnoreFreeSpace(true);
        apply(activity, "album");
    }

    @Test
    public void magnetLinkIsAdded() throws Exception {
        String hash = "08ada5a7a6183aae1e09d831df6748d566095a10";
        AddTorrentActivity activity = open(Uri.parse("magnet:?xt=urn:btih:" + hash + "&dn=Sintel")).get();
        // Before any metadata exists, the name comes from the dn parameter.
        assertEquals("Sintel", viewModel(activity).mutableParams.getName());
        // For a 40-character hex btih the torrent id equals that hash.
        assertEquals(hash, apply(activity, "Sintel").torrentId);
    }

    @Test
    public void base32MagnetIsAddedWithItsTrackersAndBadSourcesShowTheError() throws Exception {
        // The base32 form of c12fe1c06bba254a9dc9f519b335aa7c1367a88a
        AddTorrentActivity activity = open(Uri.parse("magnet:?xt=urn:btih:YEX6DQDLXISUVHOJ6UM3GNNKPQJWPKEK&dn=Film"
                + "&tr=udp%3A%2F%2Ft.example%3A80&tr=http://t2/a")).get();
        String id = apply(activity, "Film").torrentId;
        assertEquals("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", id);
        // Trackers keep the order of the tr parameters, the first one percent-decoded.
        assertEquals(List.of("udp://t.example:80", "http://t2/a"), TorrentManager.getInstance(context).getTrackers(id));

        File broken = tmp.newFile("broken.torrent");
        Files.write(broken.toPath(), "d4:infod4:name1:ae".getBytes()); // cut short
        // Each bad source must end in ERROR rather than time out: a hash far shorter than 40 hex
        // characters, a magnet with no xt, and a truncated bencoded file; for each the apply
        // button stays disabled.
        for (Uri bad : new Uri[]{Uri.parse("magnet:?xt=urn:btih:1234"), Uri.parse("magnet:?dn=a"), Uri.fromFile(broken)}) {
            AddTorrentActivity refused = open(bad).get();
            assertEquals(bad.toString(), AddTorrentViewModel.Status.ERROR, viewModel(refused).state.getValue());
            assertFalse(refused.findViewById(R.id.add_torrent_apply).isEnabled());
        }
    }

    @Test
    public void httpLinkIsFetchedAndAdded() throws Exception {
        byte[] data = makeTorrent();
        // Port 0 lets the system pick a free port, read back through getAddress. Only
        // /album.torrent has a handler, so any other path gets the server's 404.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/album.torrent", exchange -> {
            // The exact length is sent before the body, so the client receives precisely the bytes
            // makeTorrent produced.
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AddTorrentActivity activity = open(Uri.parse(base + "/album.torrent")).get();
            assertEquals("album", viewModel(activity).mutableParams.getName());
            apply(activity, "album");

            // A 404 reply must leave the screen in ERROR with apply disabled, while cancel still
            // closes it.
            AddTorrentActivity missing = open(Uri.parse(base + "/none.torrent")).get();
            assertEquals(AddTorrentViewModel.Status.ERROR, viewModel(missing).state.getValue());
            assertFalse(missing.findViewById(R.id.add_torrent_apply).isEnabled());
            tap(missing.findViewById(R.id.add_torrent_cancel));
            assertTrue(missing.isFinishing());
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void addLinkRefusesEmptyAndInvalidLinksAndOpensTheAddScreen() {
        // A plain AppCompatActivity hosts the dialog; the Material3 theme is set before setup
        // because Material text fields need a Material theme when they inflate.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        AddLinkDialog dialog = AddLinkDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), AddLinkDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        Button add = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        TextInputLayout layout = alert.findViewById(R.id.layout_link);
        // The dialog's own store returns the view model the dialog already holds, so links set
        // here are the ones the Add button validates.
        AddLinkViewModel vm = new ViewModelProvider(dialog).get(AddLinkViewModel.class);

        tap(add);
        assertEquals(context.getString(R.string.error_empty_link), layout.getError().toString());
        vm.link.set("not a link");
        // Later clicks use performClick, since the dialog and its button are already on screen.
        add.performClick();
        assertEquals(context.getString(R.string.error_invalid_link), layout.getError().toString());
        // A magnet whose btih is two non-hex characters gets the same invalid-link error as plain
        // text.
        vm.link.set("magnet:?xt=urn:btih:zz");
        add.performClick();
        assertEquals(context.getString(R.string.error_invalid_link), layout.getError().toString());

        String hash = "08ada5a7a6183aae1e09d831df6748d566095a10";
        // A bare 40-character hex hash is accepted and wrapped into a magnet uri with only the xt
        // parameter before the add screen is started.
        vm.link.set(hash);
        add.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTorrentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse("magnet:?xt=urn:btih:" + hash), started.getParcelableExtra("uri"));
        controller.destroy(); // else a later test's day/night change recreates it without its theme
    }
}
