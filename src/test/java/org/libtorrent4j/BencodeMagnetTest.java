package org.libtorrent4j;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The bencode and magnet rules the engine rests on, and a built torrent read back. */
public class BencodeMagnetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void bencodeRoundTripsAndSortsKeys() {
        Entry e = Entry.bdecode(b("d3:zzzi-3e1:al4:spami0eee"));
        assertEquals(-3, e.dictionary().get("zzz").integer());
        assertEquals("spam", e.dictionary().get("a").list().get(0).string());
        assertArrayEquals(b("d1:al4:spami0ee3:zzzi-3ee"), e.bencode());
    }

    @Test
    public void malformedBencodeIsRejected() {
        for (String bad : new String[]{"i03e", "i-0e", "ie", "5:abc", "l", "d1:ae", "di1e1:ae", "i1ei2e", "x"})
            assertThrows(bad, IllegalArgumentException.class, () -> Entry.bdecode(b(bad)));
    }

    @Test
    public void magnetGivesHashNameAndTrackers() {
        AddTorrentParams p = AddTorrentParams.parseMagnetUri(
                "magnet:?xt=urn:btih:C12FE1C06BBA254A9DC9F519B335AA7C1367A88A&dn=My%20File&tr=udp%3A%2F%2Ft.example%3A80&tr=http://t2/a");
        assertEquals("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", p.getInfoHash().toHex());
        assertEquals("My File", p.getName());
        assertEquals(Arrays.asList("udp://t.example:80", "http://t2/a"), p.getTrackers());
        // base32 form of the same hash
        assertEquals(p.getInfoHash(), AddTorrentParams.parseMagnetUri(
                "magnet:?xt=urn:btih:YEX6DQDLXISUVHOJ6UM3GNNKPQJWPKEK").getInfoHash());
    }

    @Test
    public void badMagnetsAreRejected() {
        for (String bad : new String[]{"http://x", "magnet:?dn=a", "magnet:?xt=urn:btih:1234", "magnet:?xt=urn:btih:" + "zz".repeat(20)})
            assertThrows(bad, IllegalArgumentException.class, () -> AddTorrentParams.parseMagnetUri(bad));
    }

    @Test
    public void builtTorrentParsesAndDiskCheckFindsPieces() throws Exception {
        File dir = tmp.newFolder("album");
        byte[] data = new byte[40000];
        new java.util.Random(1).nextBytes(data);
        Files.write(new File(dir, "a.bin").toPath(), data);
        Files.write(new File(dir, "b.txt").toPath(), b("hello"));
        TorrentBuilder builder = new TorrentBuilder().path(dir).pieceSize(16384).flags(TorrentBuilder.V1_ONLY).comment("c")
                .addTrackers(Collections.singletonList(new Pair<>("udp://t:1", 0)));
        TorrentInfo ti = new TorrentInfo(builder.generate().entry().bencode());

        assertEquals("album", ti.name());
        assertEquals(40005, ti.totalSize());
        assertEquals(3, ti.numPieces());
        assertEquals("album/b.txt", ti.files().filePath(1));
        assertEquals("udp://t:1", ti.trackers().get(0).url());

        SessionManager s = new SessionManager();
        s.start();
        s.download(ti, tmp.getRoot());
        TorrentHandle h = s.find(ti.infoHash());
        assertEquals(TorrentStatus.State.SEEDING, h.status().state());

        data[20000] ^= 1; // corrupts the second piece
        Files.write(new File(dir, "a.bin").toPath(), data);
        h.forceRecheck();
        assertEquals(TorrentStatus.State.DOWNLOADING, h.status().state());
        assertEquals(2, h.status().numPieces());
        // ignoring a.bin leaves only the last piece (b.txt's bytes) wanted, which is had
        h.prioritizeFiles(new Priority[]{Priority.IGNORE, Priority.DEFAULT});
        assertEquals(TorrentStatus.State.FINISHED, h.status().state());
    }
}
