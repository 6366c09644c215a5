/*
 * Exercises the torrent engine end to end under Robolectric on real files. setUp clears the engine
 * and info provider singletons, then builds a two-file folder and a v1-only .torrent of it with
 * 16384-byte pieces. Each test adds that torrent, or a magnet, through TorrentManager and reads
 * the state back through TorrentInfoProvider's info list, so each change made on the engine is
 * expected to show in that list. The tests cover pause, stop and restart, data already on disk,
 * deletion with data, sequential download, a damaged piece, battery rules, magnet metadata and a
 * malformed .torrent.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.implemented.AppUtils;

import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.feed.torrent.RepositoryProvider;
import model.TorrentState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentBuilder;
import org.libtorrent4j.TorrentFlags;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorrentManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private TorrentManager engine;
    private TorrentInfoProvider infos;
    private File data, torrentFile;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test has a new Application: the engine is made anew on it, as at a process start.
        TorrentManager.instance = null;
        TorrentInfoProvider.instance = null;
        engine = TorrentManager.getInstance(app);
        infos = TorrentInfoProvider.getInstance(app);
        // Data the test makes: a folder of two files, and a .torrent built from it.
        data = tmp.newFolder("have", "album");
        byte[] bytes = new byte[50000];
        // A fixed seed makes the 50000 bytes the same on each run, so piece hashes and progress
        // values are stable.
        new Random(7).nextBytes(bytes);
        Files.write(new File(data, "one.bin").toPath(), bytes);
        Files.write(new File(data, "two.txt").toPath(), "two".getBytes());
        torrentFile = tmp.newFile("album.torrent");
        // 50000 + 3 bytes in 16384-byte pieces gives four pieces: three full ones of 49152 bytes
        // in all, then a last piece of 851 bytes.
        Files.write(torrentFile.toPath(), new TorrentBuilder().path(data).pieceSize(16384).flags(TorrentBuilder.V1_ONLY).generate().entry().bencode());
    }

    private AddTorrentParams fromFile(File saveDir) {
        // Built from the .torrent file's URI and the given save folder; every test that uses it
        // passes the same values for the other arguments.
        return new AddTorrentParams(Uri.fromFile(torrentFile).toString(), false, null, null, null,
                Uri.fromFile(saveDir), false, false, false);
    }

    private List<TorrentInfo> list() {
        return infos.getInfoListSingle().blockingGet();
    }

    @Test
    public void torrentFileIsAddedPausedResumedAndRemoved() throws Exception {
        // An empty save folder holds none of the data, so the torrent starts downloading at
        // progress 0.
        engine.addTorrents(Collections.singletonList(fromFile(tmp.newFolder("empty"))), false);

        // Adding a torrent is expected to start the torrent service, which is checked through
        // Robolectric's record of started services.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("in.valletor.torrent.service.TorrentService", started.getComponent().getClassName());
        TorrentInfo info = list().get(0);
        assertEquals("album", info.name);
        // The 50000 random bytes plus the three bytes of "two".
        assertEquals(50003, info.totalBytes);
        assertEquals(2, info.filePriorities.length);
        assertEquals(TorrentState.DOWNLOADING, info.stateCode);
        assertEquals(0, info.progress);
        byte[] resume = RepositoryProvider.getTorrentRepository(app).getFastResumeById(info.torrentId).data;
        // The stored fast-resume data is read back and carries the full torrent info, with the
        // four pieces worked out above.
        assertEquals(4, TorrentSession.readResumeData(resume).getTorrentInfo().numPieces());

        engine.pauseTorrents(Collections.singletonList(info.torrentId));
        assertEquals(TorrentState.PAUSED, list().get(0).stateCode);
        // Stored paused: a restarted engine brings it back paused.
        engine.stop();
        assertEquals(TorrentState.STOPPED, list().get(0).stateCode);
        engine.start();
        assertEquals(TorrentState.PAUSED, list().get(0).stateCode);
        engine.resumeAll();
        assertEquals(TorrentState.DOWNLOADING, list().get(0).stateCode);

        // Subscribing before the removal catches its event, and assertValue expects exactly that
        // one id.
        TestSubscriber<String> removed = infos.observeTorrents().test();
        engine.removeTorrents(Collections.singletonList(info.torrentId));
        removed.assertValue(info.torrentId);
        assertTrue(list().isEmpty());
    }

    @Test
    public void dataAlreadyOnDiskIsFoundComplete() throws Exception {
        // Saving into the folder that holds album lets the engine find every file already there,
        // so the check finds it complete and seeding.
        engine.addTorrents(Collections.singletonList(fromFile(data.getParentFile())), false);
        TorrentInfo info = list().get(0);
        assertEquals(TorrentState.SEEDING, info.stateCode);
        assertEquals(100, info.progress);
        engine.removeTorrents(Collections.singletonList(info.torrentId));
    }

    /** A renamed torrent's data keeps the name its .torrent gives it, and is deleted under that name. */
    @Test
    public void renamedTorrentIsDeletedWithItsData() throws Exception {
        engine.addTorrents(Collections.singletonList(fromFile(data.getParentFile())), false);
        String id = list().get(0).torrentId;
        // Only the display name changes, and deleting with data must still remove the folder under
        // the .torrent's own name.
        engine.setTorrentName(id, "Holiday");
        engine.deleteTorrents(Collections.singletonList(id), true);
        assertTrue(list().isEmpty());
        assertFalse(data.exists());
    }

    /** Sequential download reaches the torrent, and comes back with it when the engine starts again. */
    @Test
    public void sequentialDownloadIsSetOnTheTorrent() throws Exception {
        engine.addTorrents(Collections.singletonList(fromFile(tmp.newFolder("empty"))), false);
        String id = list().get(0).torrentId;
        engine.setSequentialDownload(id, true);
        assertTrue(sequential(id));
        engine.stop();
        engine.start();
        assertTrue(sequential(id));
        engine.setSequentialDownload(id, false);
        assertFalse(sequential(id));
        engine.removeTorrents(Collections.singletonList(id));
    }

    /**
     * Reads the flag from the session's torrent handle rather than the info list, by masking the
     * status flags with the sequential-download bit.
     */
    private boolean sequential(String id) {
        return engine.obtainSession(app).find(Sha1Hash.parseHex(id)).status().flags()
                .and_(TorrentFlags.SEQUENTIAL_DOWNLOAD).non_zero();
    }

    @Test
    public void aDamagedPieceOnDiskIsMissingUntilItsFileIsLeftOut() throws Exception {
        File one = new File(data, "one.bin");
        byte[] bytes = Files.readAllBytes(one.toPath());
        // Byte 20000 lies in piece 1 (bytes 16384 to 32767), so exactly one piece fails its hash
        // check.
        bytes[20000] ^= 1; // in the second of four pieces
        Files.write(one.toPath(), bytes);
        engine.addTorrents(Collections.singletonList(fromFile(data.getParentFile())), false);
        TorrentInfo info = list().get(0);
        assertEquals(TorrentState.DOWNLOADING, info.stateCode);
        // (50003 - 16384) * 100 / 50003 = 3361900 / 50003, which is 67 with integer division.
        assertEquals((50003 - 16384) * 100 / 50003, info.progress); // all bytes but the damaged piece
        // Leaving one.bin out leaves only the last piece (two.txt's bytes) wanted, which is had.
        engine.prioritizeFiles(info.torrentId, new in.valletor.torrent.core.model.data.Priority[]{
                in.valletor.torrent.core.model.data.Priority.IGNORE, in.valletor.torrent.core.model.data.Priority.DEFAULT});
        // With every wanted piece present, the expected state is FINISHED rather than SEEDING.
        assertEquals(TorrentState.FINISHED, list().get(0).stateCode);
        engine.removeTorrents(Collections.singletonList(info.torrentId));
    }

    /** Battery saver at 20 %: off the charger below it, or at all with the charging rule, every torrent waits. */
    @Test
    public void batteryRulesHoldTheTorrents() throws Exception {
        // Turns battery control on with a custom threshold of 20; commit writes synchronously,
        // before the torrent is added.
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_battery_control), true)
                .putBoolean(app.getString(R.string.pref_key_custom_battery_control), true)
                .putInt(app.getString(R.string.pref_key_custom_battery_control_value), 20).commit();
        engine.addTorrents(Collections.singletonList(fromFile(tmp.newFolder("empty"))), false);
        assertEquals(TorrentState.DOWNLOADING, list().get(0).stateCode);

        // Level 10 of 100 while unplugged is below the threshold, so the torrent is paused.
        battery(10, 0);
        assertEquals(TorrentState.PAUSED, list().get(0).stateCode);
        engine.resumeAll(); // the user's resume waits for the rule, too
        assertEquals(TorrentState.PAUSED, list().get(0).stateCode);
        // The same level on AC power lifts the hold, and the torrent downloads again.
        battery(10, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(TorrentState.DOWNLOADING, list().get(0).stateCode);

        // The charging-only rule then holds the torrent even at 90, since it is unplugged.
        AppUtils.getPrefs(app).edit().putBoolean(app.getString(R.string.pref_key_download_and_upload_only_when_charging), true).commit();
        battery(90, 0);
        assertEquals(TorrentState.PAUSED, list().get(0).stateCode);
        engine.removeTorrents(Collections.singletonList(list().get(0).torrentId));
    }

    /** The system's battery state, as it sends it to the receivers registered for it. */
    private void battery(int level, int plugged) {
        // A sticky broadcast is also delivered to receivers that register later, and idling the
        // main looper delivers it before the assert.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void magnetWaitsForMetadata() {
        // The display name in the magnet is URL-encoded, and the expected name is its decoded
        // form.
        String magnet = "magnet:?xt=urn:btih:c12fe1c06bba254a9dc9f519b335aa7c1367a88a&dn=Some%20Film";
        engine.addTorrents(Collections.singletonList(new AddTorrentParams(magnet, true, null, null, null,
                Uri.fromFile(tmp.getRoot()), false, false, false)), false);
        TorrentInfo info = list().get(0);
        assertEquals("Some Film", info.name);
        // With only the hash and a name known, the torrent is expected to wait for metadata.
        assertEquals(TorrentState.DOWNLOADING_METADATA, info.stateCode);
        engine.removeTorrents(Collections.singletonList(info.torrentId));
    }

    @Test
    public void badTorrentFileGoesToTheErrorStream() throws Exception {
        // Subscribing before the add catches the error it emits.
        TestSubscriber<Throwable> errors = infos.errorStream().test();
        // Overwrites the .torrent with bencode whose info value is an integer rather than a
        // dictionary, so it cannot be read as a torrent.
        Files.write(torrentFile.toPath(), "d4:infoi1ee".getBytes());
        engine.addTorrents(Collections.singletonList(fromFile(tmp.getRoot())), false);
        errors.assertValueCount(1);
        assertTrue(list().isEmpty());
    }
}
