/*
 * Exercises the create-torrent dialog end to end under Robolectric: fields are filled as a user
 * would, the file manager's folder requests are answered by hand, and the written .torrent is read
 * back with the small bencode reader at the end of the file. Expected piece hashes, piece layers
 * and merkle roots are computed here from the source bytes, independent of the code under test.
 * One test covers input errors and a v1 torrent with trackers, a web seed, a comment, the private
 * flag and a skipped .log file; the other two build v2 and hybrid torrents with 32 KiB pieces.
 * Each test finishes by waiting for the new torrent to seed complete from its source folder, and
 * every test gets a freshly themed host activity that tearDown destroys.
 */
package in.valletor.torrent.ui.createtorrent;

import in.valletor.torrent.FreshApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import engine.TorrentInfoProvider;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.ui.filemanager.FileManagerConfig;
import in.valletor.torrent.ui.filemanager.FileManagerDialog;
import model.TorrentState;

/** The create-torrent dialog as the main screen opens it: bad input, then a folder made into a seeded .torrent. */
@RunWith(RobolectricTestRunner.class)
public class CreateTorrentDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The host activity's controller, kept so tearDown can destroy it.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Set by each test once the fragment is shown; view() and error() read from it and fail before
     * that.
     */
    private AlertDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Runs before the host activity is built so that no torrent from an earlier test is at
        // index 0 of the engine's list.
        FreshApp.resetSingletons();
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the activity before setup so the Material text fields in the dialog
        // can inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar);
        activity = controller.setup().get();
    }

    /** A live activity would be recreated by a later test's day/night change, without the theme set here. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Checks before idling, so a condition already true returns at once; otherwise sleeps 20 ms,
     * idles the main looper and checks again, for up to 10000 ms before fail.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Unchecked cast to whatever type the caller expects; a wrong type throws ClassCastException
     * at the call site, not here.
     */
    private <T> T view(int id) {
        return (T) dialog.findViewById(id);
    }

    /**
     * Returns null when the layout shows no error, which lets assertNull check that an earlier
     * error was cleared.
     */
    private String error(int layoutId) {
        CharSequence e = ((TextInputLayout) view(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    /** The file manager was opened in this mode; it answers with this file. */
    private void fileManagerAnswers(int mode, File file) {
        // Null here means nothing was started for a result, and the next line then throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileManagerDialog.class.getName(), started.intent.getComponent().getClassName());
        // The show mode is read from the serialized config the dialog put into the intent.
        assertEquals(mode, ((FileManagerConfig) started.intent.getSerializableExtra(FileManagerDialog.TAG_CONFIG)).showMode);
        // The chosen file comes back as the result's data Uri; the idle that follows lets the
        // dialog handle it before the caller goes on.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void folderBecomesSeededTorrentAndBadInputShowsErrors() throws Exception {
        // a.bin has 40000 random bytes from seed 3, cd2/b.txt 5 bytes, and notes.log is there for
        // the skip-files field to leave out.
        File album = tmp.newFolder("share", "album");
        byte[] a = new byte[40000];
        new Random(3).nextBytes(a);
        Files.write(new File(album, "a.bin").toPath(), a);
        new File(album, "cd2").mkdir();
        Files.write(new File(album, "cd2/b.txt").toPath(), "hello".getBytes());
        Files.write(new File(album, "notes.log").toPath(), "skipped".getBytes());
        File out = tmp.newFolder("out");

        // As MainFragment opens it: by class name, under this tag.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), "in.valletor.torrent.ui.createtorrent.CreateTorrentDialog");
        // Idling after show is needed because the dialog's views exist only once the queued
        // fragment transaction has run.
        fragment.show(activity.getSupportFragmentManager(), "create_torrent_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) fragment.getDialog();

        // No source: the path field shows its error and nothing opens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Choose a file or folder", error(R.id.layout_file_or_dir_path));
        // No file manager was started, so the click stopped at validation.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ((android.view.View) view(R.id.folder_chooser_button)).performClick();
        fileManagerAnswers(FileManagerConfig.DIR_CHOOSER_MODE, album);
        assertEquals(album.getPath(), ((TextInputLayout) view(R.id.layout_file_or_dir_path)).getEditText().getText().toString());

        // A bad tracker URL: its field shows the error.
        EditText trackers = (EditText) ((TextInputLayout) view(R.id.layout_tracker_urls)).getEditText();
        // One valid and one invalid line; the whole field is refused.
        trackers.setText("udp://tracker.example.org:6969/announce\nnot a url");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once a source is chosen, the path field's error from the first click is cleared.
        assertNull(error(R.id.layout_file_or_dir_path));
        assertEquals("Invalid tracker URL", error(R.id.layout_tracker_urls));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        trackers.setText("udp://tracker.example.org:6969/announce\nhttp://t2.example.org/announce");
        ((TextInputLayout) view(R.id.layout_web_seed_urls)).getEditText().setText("http://seed.example.org/files/");
        ((TextInputLayout) view(R.id.layout_comments)).getEditText().setText("made in a test");
        ((TextInputLayout) view(R.id.layout_skip_files)).getEditText().setText(".log");
        ((android.widget.CheckBox) view(R.id.private_torrent)).setChecked(true);
        ((android.widget.CheckBox) view(R.id.start_seeding)).setChecked(true);
        ((Spinner) view(R.id.pieces_size)).setSelection(1); // 16 KiB
        // Lets the spinner selection and checkbox changes reach the dialog's state before Create
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(error(R.id.layout_tracker_urls));
        // A valid Create asks for the output folder; the torrent is then written there as the
        // source folder's name plus .torrent.
        fileManagerAnswers(FileManagerConfig.DIR_CHOOSER_MODE, out);
        File torrent = new File(out, "album.torrent");
        // The file is read only after the dialog has left the fragment manager.
        waitFor(() -> !fragment.isAdded());

        // An independent read of the .torrent.
        Map<String, Object> root = (Map<String, Object>) new Bdecoder(Files.readAllBytes(torrent.toPath())).next();
        Map<String, Object> info = (Map<String, Object>) root.get("info");
        assertEquals("album", str(info.get("name")));
        // The reader returns integers as Long, so the expected values are long literals.
        assertEquals(16384L, info.get("piece length"));
        assertEquals(1L, info.get("private"));
        assertEquals("made in a test", str(root.get("comment")));
        assertEquals("udp://tracker.example.org:6969/announce", str(root.get("announce")));
        // Both tracker lines go into announce-list; the first is also the announce URL.
        assertEquals(2, ((List<?>) root.get("announce-list")).size());
        assertEquals("http://seed.example.org/files/", str(((List<?>) root.get("url-list")).get(0)));
        List<String> files = new ArrayList<>();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Rebuilds the v1 payload by concatenating the listed files in torrent order, reading each
        // from the source folder.
        for (Object o : (List<?>) info.get("files")) {
            Map<String, Object> f = (Map<String, Object>) o;
            List<String> parts = new ArrayList<>();
            for (Object p : (List<?>) f.get("path"))
                parts.add(str(p));
            String path = String.join("/", parts);
            files.add(path + ":" + f.get("length"));
            data.write(Files.readAllBytes(new File(album, path).toPath()));
        }
        // notes.log is absent, so the skip text .log kept it out of the torrent.
        assertEquals(Arrays.asList("a.bin:40000", "cd2/b.txt:5"), files);
        byte[] all = data.toByteArray();
        ByteArrayOutputStream hashes = new ByteArrayOutputStream();
        // Every 16384-byte slice is hashed with SHA-1, the last one short: 40005 bytes give slices
        // at 0, 16384 and 32768, the last one 7237 bytes long.
        for (int off = 0; off < all.length; off += 16384)
            hashes.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(all, off, Math.min(all.length, off + 16384))));
        assertArrayEquals(hashes.toByteArray(), (byte[]) info.get("pieces"));

        // Seeded from the folder that holds the data: complete.
        waitFor(() -> {
            // Waiting past STOPPED and CHECKING means the state read next comes after the hash
            // check of the existing data.
            List<TorrentInfo> list = TorrentInfoProvider.getInstance(activity).getInfoListSingle().blockingGet();
            return !list.isEmpty() && list.get(0).stateCode != TorrentState.STOPPED && list.get(0).stateCode != TorrentState.CHECKING;
        });
        TorrentInfo seeded = TorrentInfoProvider.getInstance(activity).getInfoListSingle().blockingGet().get(0);
        assertEquals("album", seeded.name);
        assertEquals(TorrentState.SEEDING, seeded.stateCode);
        assertEquals(100, seeded.progress);
    }

    /** album/a.bin (40000 random bytes: blocks of 16 KiB, two to a 32 KiB piece) and album/cd2/b.txt ("hello"). */
    private File album() throws Exception {
        // Seed 5 differs from the first test's seed 3, so these bytes are a different set.
        File album = tmp.newFolder("share", "album");
        byte[] a = new byte[40000];
        new Random(5).nextBytes(a);
        Files.write(new File(album, "a.bin").toPath(), a);
        new File(album, "cd2").mkdir();
        Files.write(new File(album, "cd2/b.txt").toPath(), "hello".getBytes());
        return album;
    }

    /** As a user: the folder, this version, 32 KiB pieces, start seeding, Create, a folder to save in; the .torrent read. */
    private Map<String, Object> create(File source, int version) throws Exception {
        DialogFragment fragment = CreateTorrentDialog.newInstance();
        fragment.show(activity.getSupportFragmentManager(), "create_torrent_dialog");
        // Idling lets the show transaction run, so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) fragment.getDialog();
        ((android.view.View) view(R.id.folder_chooser_button)).performClick();
        // version is the view id of a version choice; it is clicked as a user would after the
        // source is set.
        fileManagerAnswers(FileManagerConfig.DIR_CHOOSER_MODE, source);
        ((android.view.View) view(version)).performClick();
        ((android.widget.CheckBox) view(R.id.start_seeding)).setChecked(true);
        ((Spinner) view(R.id.pieces_size)).setSelection(2);
        // Spinner position 2 is the piece size that the v2 and hybrid checks read back as 32768.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File out = tmp.newFolder("out");
        fileManagerAnswers(FileManagerConfig.DIR_CHOOSER_MODE, out);
        waitFor(() -> !fragment.isAdded());
        // Reads the .torrent named after the source folder inside the chosen output folder.
        return (Map<String, Object>) new Bdecoder(Files.readAllBytes(new File(out, source.getName() + ".torrent").toPath())).next();
    }

    /** Seeded from the folder that holds the data: read back, hash-checked and complete. */
    private void assertSeededComplete(String name) throws InterruptedException {
        // Same wait as in the first test: past STOPPED and CHECKING before the state is read.
        waitFor(() -> {
            List<TorrentInfo> list = TorrentInfoProvider.getInstance(activity).getInfoListSingle().blockingGet();
            return !list.isEmpty() && list.get(0).stateCode != TorrentState.STOPPED && list.get(0).stateCode != TorrentState.CHECKING;
        });
        TorrentInfo seeded = TorrentInfoProvider.getInstance(activity).getInfoListSingle().blockingGet().get(0);
        assertEquals(name, seeded.name);
        assertEquals(TorrentState.SEEDING, seeded.stateCode);
        assertEquals(100, seeded.progress);
        assertEquals(2, seeded.filePriorities.length); // a.bin and b.txt; a pad is no file
    }

    /**
     * Feeds the parts in order into one digest, so sha256(x, y) is the hash of x followed by y.
     */
    private static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts)
            md.update(part);
        return md.digest();
    }

    /** a.bin's piece layer (BEP 52): per 32 KiB piece, the hash of its two 16 KiB block hashes, the missing one zero. */
    private static byte[][] pieceLayer(File album) throws Exception {
        // Piece 1 pairs the hashes of bytes 0 to 16383 and 16384 to 32767; piece 2 has a single
        // block of 40000 - 32768 = 7232 bytes, paired with 32 zero bytes.
        byte[] a = Files.readAllBytes(new File(album, "a.bin").toPath());
        return new byte[][]{sha256(sha256(Arrays.copyOfRange(a, 0, 16384)), sha256(Arrays.copyOfRange(a, 16384, 32768))),
                sha256(sha256(Arrays.copyOfRange(a, 32768, 40000)), new byte[32])};
    }

    /** Checks the v2 fields: meta version, each file's length and merkle root in the file tree, a.bin's piece layer. */
    private static void assertV2(Map<String, Object> root, byte[][] layer) throws Exception {
        // Looks up the v2 fields by the key names the format uses and compares them with values
        // computed by the caller.
        Map<String, Object> info = (Map<String, Object>) root.get("info");
        assertEquals(2L, info.get("meta version"));
        Map<String, Object> tree = (Map<String, Object>) info.get("file tree");
        // In the file tree each file is a dictionary under its name whose entry with the empty key
        // holds its length and pieces root.
        Map<String, Object> a = (Map<String, Object>) ((Map<String, Object>) tree.get("a.bin")).get("");
        Map<String, Object> b = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) tree.get("cd2")).get("b.txt")).get("");
        assertEquals(40000L, a.get("length"));
        // a.bin spans two pieces, so its root is the hash of its two piece-layer hashes.
        assertArrayEquals(sha256(layer[0], layer[1]), (byte[]) a.get("pieces root"));
        assertEquals(5L, b.get("length"));
        // b.txt fits in one 16 KiB block, so its root is the SHA-256 of its 5 bytes, and it gets
        // no piece layer, which leaves exactly one entry in piece layers.
        assertArrayEquals(sha256("hello".getBytes()), (byte[]) b.get("pieces root"));
        Map<String, Object> layers = (Map<String, Object>) root.get("piece layers");
        assertEquals(1, layers.size());
        // Piece layers are keyed by the raw 32-byte root; ISO-8859-1 maps each byte to one char,
        // matching how the reader builds map keys.
        byte[] aLayer = (byte[]) layers.get(new String(sha256(layer[0], layer[1]), StandardCharsets.ISO_8859_1));
        assertArrayEquals(layer[0], Arrays.copyOfRange(aLayer, 0, 32));
        assertArrayEquals(layer[1], Arrays.copyOfRange(aLayer, 32, 64));
        // Two 32-byte hashes, one per piece of a.bin.
        assertEquals(64, aLayer.length);
    }

    @Test
    public void v2TorrentHasTheFileTreeAndPieceLayersAndSeeds() throws Exception {
        File album = album();
        Map<String, Object> root = create(album, R.id.create_ver_v2);
        Map<String, Object> info = (Map<String, Object>) root.get("info");
        assertEquals("album", str(info.get("name")));
        assertEquals(32768L, info.get("piece length"));
        // A v2-only torrent carries no v1 pieces or files list.
        assertNull(info.get("pieces"));
        assertNull(info.get("files"));
        assertV2(root, pieceLayer(album));
        assertSeededComplete("album");
    }

    @Test
    public void hybridTorrentHasV1PiecesWithPadFilesAndV2FieldsAndSeeds() throws Exception {
        File album = album();
        Map<String, Object> root = create(album, R.id.create_ver_hybrid);
        assertV2(root, pieceLayer(album));
        Map<String, Object> info = (Map<String, Object>) root.get("info");
        List<String> files = new ArrayList<>();
        for (Object o : (List<?>) info.get("files")) {
            Map<String, Object> f = (Map<String, Object>) o;
            List<String> parts = new ArrayList<>();
            for (Object p : (List<?>) f.get("path"))
                parts.add(str(p));
            // Pad entries carry an attr string, appended so the pad's p flag is checked too.
            files.add(String.join("/", parts) + ":" + f.get("length") + (f.containsKey("attr") ? ":" + str(f.get("attr")) : ""));
        }
        // a.bin is padded to the end of its second piece, so that b.txt starts a piece as in the v2 tree.
        assertEquals(Arrays.asList("a.bin:40000", ".pad/25536:25536:p", "cd2/b.txt:5"), files);
        // The pad is 32768 - 7232 = 25536 bytes, filling a.bin's second piece.
        byte[] a = Files.readAllBytes(new File(album, "a.bin").toPath());
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        ByteArrayOutputStream pieces = new ByteArrayOutputStream();
        // v1 hashes in 32768-byte pieces: a.bin's first piece, its tail zero-filled to a whole
        // piece as the pad's bytes are zeros, and b.txt alone in the third.
        pieces.write(sha1.digest(Arrays.copyOfRange(a, 0, 32768)));
        pieces.write(sha1.digest(Arrays.copyOf(Arrays.copyOfRange(a, 32768, 40000), 32768)));
        pieces.write(sha1.digest("hello".getBytes()));
        assertArrayEquals(pieces.toByteArray(), (byte[]) info.get("pieces"));
        assertSeededComplete("album");
    }

    /**
     * Turns a bencoded byte string into text as UTF-8 for comparisons.
     */
    private static String str(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    /** Bencode, read by hand: ints as Long, strings as byte[], lists, dictionaries. */
    private static class Bdecoder {
        private final byte[] b;
        /**
         * Read position; each call to next moves it past exactly one value.
         */
        private int i;

        Bdecoder(byte[] b) {
            this.b = b;
        }

        /**
         * Chooses by the first byte: i starts an integer that ends at e, l and d start containers
         * read until e, anything else is a length, a colon and that many bytes. For "i16384e" it
         * parses 16384 and leaves i just past the e.
         */
        Object next() {
            char c = (char) b[i];
            if (c == 'i') {
                int end = indexOf('e', ++i);
                long v = Long.parseLong(new String(b, i, end - i, StandardCharsets.US_ASCII));
                i = end + 1;
                return v;
            }
            if (c == 'l' || c == 'd') {
                i++;
                List<Object> list = new ArrayList<>();
                Map<String, Object> map = new TreeMap<>();
                // Both containers are made, but only the one matching c is filled and returned; a
                // TreeMap keeps dictionary keys sorted.
                while (b[i] != 'e') {
                    // In a dictionary the key is read before its value because Java evaluates
                    // method arguments left to right.
                    if (c == 'l')
                        list.add(next());
                    else
                        map.put(new String((byte[]) next(), StandardCharsets.ISO_8859_1), next());
                }
                // Steps past the closing e so the caller continues after this container.
                i++;
                return c == 'l' ? list : map;
            }
            // For "5:hello" the colon follows the digit, len is 5, the 5 bytes are returned and i
            // moves past them.
            int colon = indexOf(':', i);
            int len = Integer.parseInt(new String(b, i, colon - i, StandardCharsets.US_ASCII));
            i = colon + 1 + len;
            return Arrays.copyOfRange(b, colon + 1, colon + 1 + len);
        }

        /**
         * Scans forward with no bound, so input lacking the byte ends in
         * ArrayIndexOutOfBoundsException.
         */
        private int indexOf(char c, int from) {
            int j = from;
            while (b[j] != c)
                j++;
            return j;
        }
    }
}
