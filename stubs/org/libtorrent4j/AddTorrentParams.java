// Stand-in for libtorrent4j's AddTorrentParams (its natives aren't served): what a torrent is added with
// (its swig add_torrent_params): a magnet URI's info hash, display name and trackers, parsed for real,
// or a .torrent's TorrentInfo; and a torrent's resume data, written (bencoded, in libtorrent's
// resume-file keys) with its save path, trackers, file priorities, speed limits, paused state and,
// when saved with it, its info dictionary (swig's libtorrent.read_resume_data_ex reads it back).
package org.libtorrent4j;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.libtorrent4j.swig.add_torrent_params;

public final class AddTorrentParams {
    private final add_torrent_params p;

    /** The .torrent's keys that resume data keeps with the info dictionary. */
    private static final String[] TORRENT_KEYS = {"info", "piece layers", "comment", "created by", "creation date"};
    /** libtorrent's numbers for IGNORE, LOW, DEFAULT and TOP_PRIORITY. */
    private static final int[] PRIORITY_LEVELS = {0, 1, 4, 7};

    public AddTorrentParams(add_torrent_params p) {
        this.p = p;
    }

    public AddTorrentParams() {
        this(new add_torrent_params());
    }

    public add_torrent_params swig() {
        return p;
    }

    public static byte[] writeResumeDataBuf(AddTorrentParams params) {
        add_torrent_params p = params.p;
        Map<String, Entry> root = new TreeMap<>();
        root.put("file-format", Entry.fromString("libtorrent resume file"));
        root.put("file-version", Entry.fromLong(1));
        root.put("info-hash", Entry.fromBytes(p.info_hash.toBytes()));
        root.put("name", Entry.fromString(p.name));
        if (p.save_path != null) root.put("save_path", Entry.fromString(p.save_path));
        List<Entry> tiers = new ArrayList<>();
        for (String url : p.trackers) tiers.add(Entry.fromList(Collections.singletonList(Entry.fromString(url))));
        root.put("trackers", Entry.fromList(tiers));
        if (p.file_priorities != null) {
            List<Entry> priorities = new ArrayList<>();
            for (Priority priority : p.file_priorities) priorities.add(Entry.fromLong(PRIORITY_LEVELS[priority.ordinal()]));
            root.put("file_priority", Entry.fromList(priorities));
        }
        root.put("upload_rate_limit", Entry.fromLong(p.upload_limit));
        root.put("download_rate_limit", Entry.fromLong(p.download_limit));
        root.put("paused", Entry.fromLong(p.paused ? 1 : 0));
        if (p.ti != null)
            for (String key : TORRENT_KEYS)
                if (p.ti.root.containsKey(key)) root.put(key, p.ti.root.get(key));
        return Entry.fromMap(root).bencode();
    }

    /**
     * Reads "magnet:?xt=urn:btih:HASH&dn=NAME&tr=URL...": HASH is 40 hex digits or 32 base32 letters.
     * Throws IllegalArgumentException without a scheme or an info hash, or with a bad hash.
     */
    public static AddTorrentParams parseMagnetUri(String uri) {
        if (uri == null || !uri.regionMatches(true, 0, "magnet:?", 0, 8))
            throw new IllegalArgumentException("not a magnet URI");
        add_torrent_params p = new add_torrent_params();
        for (String part : uri.substring(8).split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq), value = decode(part.substring(eq + 1));
            if (key.equals("xt") && value.regionMatches(true, 0, "urn:btih:", 0, 9) && p.info_hash == null) {
                p.info_hash = parseHash(value.substring(9));
            } else if (key.equals("dn")) {
                p.name = value;
            } else if (key.equals("tr") || key.matches("tr\\.[0-9]+")) {
                if (!p.trackers.contains(value)) p.trackers.add(value);
            }
        }
        if (p.info_hash == null) throw new IllegalArgumentException("magnet URI has no btih info hash");
        return new AddTorrentParams(p);
    }

    private static Sha1Hash parseHash(String s) {
        if (s.length() == 40) return Sha1Hash.parseHex(s);
        if (s.length() != 32) throw new IllegalArgumentException("bad info hash length: " + s.length());
        byte[] out = new byte[20];
        long buffer = 0;
        int bits = 0, n = 0;
        for (char c : s.toUpperCase().toCharArray()) {
            int v = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (v < 0) throw new IllegalArgumentException("not base32: " + s);
            buffer = buffer << 5 | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return Sha1Hash.fromBytes(out);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The torrent's info hash: its TorrentInfo's, else the one given (a magnet link's). */
    public InfoHash getInfoHashes() {
        return new InfoHash(p.ti != null ? p.ti.infoHash() : p.info_hash);
    }

    /** Null for a magnet link whose metadata hasn't come. */
    public TorrentInfo getTorrentInfo() {
        return p.ti;
    }

    public void setTorrentInfo(TorrentInfo ti) {
        p.ti = ti;
    }

    public void setSavePath(String savePath) {
        p.save_path = savePath;
    }

    public String getName() {
        return p.name;
    }
}
