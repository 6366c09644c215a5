// Stand-in for libtorrent4j's AddTorrentParams (its natives aren't served): what a magnet URI gives
// (info hash, display name, trackers), parsed for real, and a torrent's resume data: written and read
// (bencoded, in libtorrent's resume-file keys) with its torrent info, save path, trackers, file
// priorities, speed limits and paused state.
package org.libtorrent4j;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AddTorrentParams {
    private Sha1Hash infoHash;
    private String name = "";
    private final List<String> trackers = new ArrayList<>();
    private TorrentInfo torrentInfo;
    String savePath;
    Priority[] filePriorities;
    int uploadLimit, downloadLimit;
    boolean paused;

    /** The .torrent's keys that resume data keeps with the info dictionary. */
    private static final String[] TORRENT_KEYS = {"info", "piece layers", "comment", "created by", "creation date"};
    /** libtorrent's numbers for IGNORE, LOW, DEFAULT and TOP_PRIORITY. */
    private static final int[] PRIORITY_LEVELS = {0, 1, 4, 7};

    public AddTorrentParams() {
    }

    /** The params of a torrent in the session: what its resume data holds. */
    AddTorrentParams(Sha1Hash infoHash, String name, TorrentInfo ti, String savePath, List<AnnounceEntry> trackers) {
        this.infoHash = infoHash;
        this.name = name;
        this.torrentInfo = ti;
        this.savePath = savePath;
        for (AnnounceEntry a : trackers) this.trackers.add(a.url());
    }

    public static byte[] writeResumeDataBuf(AddTorrentParams p) {
        Map<String, Entry> root = new TreeMap<>();
        root.put("file-format", Entry.fromString("libtorrent resume file"));
        root.put("file-version", Entry.fromLong(1));
        root.put("info-hash", Entry.fromBytes(p.infoHash.toBytes()));
        root.put("name", Entry.fromString(p.name));
        if (p.savePath != null) root.put("save_path", Entry.fromString(p.savePath));
        List<Entry> tiers = new ArrayList<>();
        for (String url : p.trackers) tiers.add(Entry.fromList(Collections.singletonList(Entry.fromString(url))));
        root.put("trackers", Entry.fromList(tiers));
        if (p.filePriorities != null) {
            List<Entry> priorities = new ArrayList<>();
            for (Priority priority : p.filePriorities) priorities.add(Entry.fromLong(PRIORITY_LEVELS[priority.ordinal()]));
            root.put("file_priority", Entry.fromList(priorities));
        }
        root.put("upload_rate_limit", Entry.fromLong(p.uploadLimit));
        root.put("download_rate_limit", Entry.fromLong(p.downloadLimit));
        root.put("paused", Entry.fromLong(p.paused ? 1 : 0));
        if (p.torrentInfo != null)
            for (String key : TORRENT_KEYS)
                if (p.torrentInfo.root.containsKey(key)) root.put(key, p.torrentInfo.root.get(key));
        return Entry.fromMap(root).bencode();
    }

    /**
     * libtorrent's read_resume_data (in libtorrent4j, swig's libtorrent.read_resume_data_ex): the params
     * that writeResumeDataBuf wrote. Throws IllegalArgumentException when the data is no resume data.
     */
    public static AddTorrentParams readResumeData(byte[] data) {
        try {
            Map<String, Entry> root = Entry.bdecode(data).dictionary();
            AddTorrentParams p = new AddTorrentParams();
            p.infoHash = new Sha1Hash(root.get("info-hash").bytes());
            p.name = root.get("name").string();
            if (root.containsKey("save_path")) p.savePath = root.get("save_path").string();
            for (Entry tier : root.get("trackers").list())
                for (Entry url : tier.list()) p.trackers.add(url.string());
            if (root.containsKey("file_priority")) {
                List<Entry> list = root.get("file_priority").list();
                p.filePriorities = new Priority[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    long level = list.get(i).integer();
                    p.filePriorities[i] = level == 0 ? Priority.IGNORE : level < 4 ? Priority.LOW
                            : level < 7 ? Priority.DEFAULT : Priority.TOP_PRIORITY;
                }
            }
            p.uploadLimit = (int) root.get("upload_rate_limit").integer();
            p.downloadLimit = (int) root.get("download_rate_limit").integer();
            p.paused = root.get("paused").integer() != 0;
            if (root.containsKey("info")) {
                Map<String, Entry> torrent = new TreeMap<>();
                for (String key : TORRENT_KEYS)
                    if (root.containsKey(key)) torrent.put(key, root.get(key));
                p.torrentInfo = new TorrentInfo(Entry.fromMap(torrent).bencode());
            }
            return p;
        } catch (IllegalStateException | NullPointerException e) {
            throw new IllegalArgumentException("not resume data: " + e.getMessage(), e);
        }
    }

    /**
     * Reads "magnet:?xt=urn:btih:HASH&dn=NAME&tr=URL...": HASH is 40 hex digits or 32 base32 letters.
     * Throws IllegalArgumentException without a scheme or an info hash, or with a bad hash.
     */
    public static AddTorrentParams parseMagnetUri(String uri) {
        if (uri == null || !uri.regionMatches(true, 0, "magnet:?", 0, 8))
            throw new IllegalArgumentException("not a magnet URI");
        AddTorrentParams p = new AddTorrentParams();
        for (String part : uri.substring(8).split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq), value = decode(part.substring(eq + 1));
            if (key.equals("xt") && value.regionMatches(true, 0, "urn:btih:", 0, 9) && p.infoHash == null) {
                p.infoHash = parseHash(value.substring(9));
            } else if (key.equals("dn")) {
                p.name = value;
            } else if (key.equals("tr") || key.matches("tr\\.[0-9]+")) {
                if (!p.trackers.contains(value)) p.trackers.add(value);
            }
        }
        if (p.infoHash == null) throw new IllegalArgumentException("magnet URI has no btih info hash");
        return p;
    }

    private static Sha1Hash parseHash(String s) {
        if (s.length() == 40) return new Sha1Hash(s);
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
        return new Sha1Hash(out);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public Sha1Hash getInfoHash() {
        return infoHash;
    }

    /** Null for a magnet link whose metadata hasn't come. */
    public TorrentInfo getTorrentInfo() {
        return torrentInfo;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public List<String> getTrackers() {
        return Collections.unmodifiableList(trackers);
    }
}
