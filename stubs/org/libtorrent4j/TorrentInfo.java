// Stand-in for libtorrent4j's TorrentInfo (its natives aren't served): parses .torrent (bencoded) data
// for real: name, files, piece length and hashes, trackers, info hash.
package org.libtorrent4j;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TorrentInfo {
    private final byte[] data;
    private final Map<String, Entry> root;
    private final Map<String, Entry> info;
    private final Sha1Hash infoHash;
    private final FileStorage files;
    private final byte[] pieces;
    private final int pieceLength;

    public TorrentInfo(File file) throws IOException {
        this(Files.readAllBytes(file.toPath()));
    }

    /** Throws IllegalArgumentException when the data is not a valid .torrent. */
    public TorrentInfo(byte[] data) {
        this.data = data.clone();
        Entry e = Entry.bdecode(data);
        try {
            root = e.dictionary();
            Entry infoEntry = root.get("info");
            if (infoEntry == null) throw new IllegalArgumentException("no info dictionary");
            info = infoEntry.dictionary();
            byte[] raw = infoEntry.bencode();
            infoHash = Sha1Hash.compute(raw, 0, raw.length);
            String name = require("name").string();
            long plen = require("piece length").integer();
            if (plen <= 0 || plen > Integer.MAX_VALUE) throw new IllegalArgumentException("bad piece length");
            pieceLength = (int) plen;
            pieces = require("pieces").bytes();
            List<String> paths = new ArrayList<>();
            List<Long> sizes = new ArrayList<>();
            if (info.containsKey("files")) {
                for (Entry f : info.get("files").list()) {
                    StringBuilder path = new StringBuilder(name);
                    for (Entry part : f.dictionary().get("path").list()) {
                        String p = part.string();
                        if (p.equals("..") || p.contains("/")) throw new IllegalArgumentException("bad file path");
                        path.append('/').append(p);
                    }
                    paths.add(path.toString());
                    sizes.add(f.dictionary().get("length").integer());
                }
            } else {
                paths.add(name);
                sizes.add(require("length").integer());
            }
            long[] s = new long[sizes.size()];
            long total = 0;
            for (int i = 0; i < s.length; i++) {
                s[i] = sizes.get(i);
                if (s[i] < 0) throw new IllegalArgumentException("negative file size");
                total += s[i];
            }
            files = new FileStorage(paths, s);
            if (pieces.length % 20 != 0 || pieces.length / 20 != (total + pieceLength - 1) / pieceLength)
                throw new IllegalArgumentException("piece hashes don't match the total size");
        } catch (IllegalStateException | NullPointerException ex) {
            throw new IllegalArgumentException("not a valid torrent: " + ex.getMessage(), ex);
        }
    }

    private Entry require(String key) {
        Entry e = info.get(key);
        if (e == null) throw new IllegalArgumentException("no '" + key + "' in info");
        return e;
    }

    public byte[] bencode() {
        return data.clone();
    }

    public String name() {
        return info.get("name").string();
    }

    public Sha1Hash infoHash() {
        return infoHash;
    }

    public FileStorage files() {
        return files;
    }

    public int numFiles() {
        return files.numFiles();
    }

    public long totalSize() {
        return files.totalSize();
    }

    public int pieceLength() {
        return pieceLength;
    }

    public int numPieces() {
        return pieces.length / 20;
    }

    public int pieceSize(int index) {
        long last = totalSize() - (long) index * pieceLength;
        return (int) Math.min(pieceLength, last);
    }

    public Sha1Hash hashForPiece(int index) {
        byte[] h = new byte[20];
        System.arraycopy(pieces, index * 20, h, 0, 20);
        return new Sha1Hash(h);
    }

    public String comment() {
        return root.containsKey("comment") ? root.get("comment").string() : "";
    }

    public String creator() {
        return root.containsKey("created by") ? root.get("created by").string() : "";
    }

    /** Seconds since the epoch, 0 when absent. */
    public long creationDate() {
        return root.containsKey("creation date") ? root.get("creation date").integer() : 0;
    }

    public List<AnnounceEntry> trackers() {
        List<AnnounceEntry> list = new ArrayList<>();
        if (root.containsKey("announce-list")) {
            List<Entry> tiers = root.get("announce-list").list();
            for (Entry tier : tiers)
                for (Entry url : tier.list())
                    list.add(new AnnounceEntry(url.string()));
        } else if (root.containsKey("announce")) {
            list.add(new AnnounceEntry(root.get("announce").string()));
        }
        return Collections.unmodifiableList(list);
    }
}
