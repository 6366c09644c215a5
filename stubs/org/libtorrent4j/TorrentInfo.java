// Stand-in for libtorrent4j's TorrentInfo (its natives aren't served): parses .torrent (bencoded) data
// for real: name, files, piece length and hashes, trackers, info hash. v2 and hybrid torrents (BEP 52)
// give their files from the file tree, each on its own pieces, checked against the per-file SHA-256
// merkle trees (the piece layers); pad files (BEP 47) are gaps, not files.
package org.libtorrent4j;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TorrentInfo {
    /** v2 hashes files in blocks of 16 KiB. */
    static final int BLOCK_SIZE = 16 * 1024;

    final Map<String, Entry> root;
    private final Map<String, Entry> info;
    private final Sha1Hash infoHash;
    private final FileStorage files;
    private final byte[] pieces;
    private final int pieceLength;
    private final boolean v2;
    /** Per file (v2): the merkle root of its blocks, and its piece layer (null when it has one piece). */
    private final List<byte[]> roots = new ArrayList<>(), layers = new ArrayList<>();

    /** Throws IllegalArgumentException when the data is not a valid .torrent. */
    public TorrentInfo(byte[] data) {
        Entry e = Entry.bdecode(data);
        try {
            root = e.dictionary();
            Entry infoEntry = root.get("info");
            if (infoEntry == null) throw new IllegalArgumentException("no info dictionary");
            info = infoEntry.dictionary();
            byte[] raw = infoEntry.bencode();
            v2 = info.containsKey("file tree");
            infoHash = v2 && !info.containsKey("pieces") ? Sha1Hash.fromBytes(Arrays.copyOf(sha256(raw, 0, raw.length), 20))
                    : Sha1Hash.compute(raw, 0, raw.length);
            String name = require("name").string();
            long plen = require("piece length").integer();
            if (plen <= 0 || plen > Integer.MAX_VALUE || v2 && (plen < BLOCK_SIZE || Long.bitCount(plen) != 1))
                throw new IllegalArgumentException("bad piece length");
            pieceLength = (int) plen;
            pieces = v2 && !info.containsKey("pieces") ? null : require("pieces").bytes();
            List<String> paths = new ArrayList<>();
            List<Long> sizes = new ArrayList<>(), offsets = new ArrayList<>();
            if (v2) {
                Map<String, Entry> tree = require("file tree").dictionary();
                Entry only = tree.size() == 1 ? tree.get(key(name)) : null;
                boolean single = only != null && only.dictionary().containsKey("");
                Map<String, Entry> pieceLayers = root.containsKey("piece layers")
                        ? root.get("piece layers").dictionary() : Collections.emptyMap();
                walk(tree, single ? "" : name, paths, sizes, offsets, pieceLayers);
            } else if (info.containsKey("files")) {
                long offset = 0;
                for (Entry f : info.get("files").list()) {
                    long size = f.dictionary().get("length").integer();
                    Entry attr = f.dictionary().get("attr");
                    // Pad files are skipped here, so numFiles and FileStorage's file indexes leave
                    // them out, and the offsets of the files after one leave a gap. libtorrent
                    // keeps pad files in its file storage as files flagged as pads.
                    if (attr == null || !attr.string().contains("p")) {
                        StringBuilder path = new StringBuilder(name);
                        for (Entry part : f.dictionary().get("path").list()) {
                            String p = part.string();
                            if (p.equals("..") || p.contains("/")) throw new IllegalArgumentException("bad file path");
                            path.append('/').append(p);
                        }
                        paths.add(path.toString());
                        sizes.add(size);
                        offsets.add(offset);
                    }
                    offset += size;
                }
            } else {
                paths.add(name);
                sizes.add(require("length").integer());
                offsets.add(0L);
            }
            long[] s = new long[sizes.size()], o = new long[sizes.size()];
            for (int i = 0; i < s.length; i++) {
                s[i] = sizes.get(i);
                o[i] = offsets.get(i);
                if (s[i] < 0) throw new IllegalArgumentException("negative file size");
            }
            files = new FileStorage(paths, s, o);
            if (pieces != null && (pieces.length % 20 != 0 || pieces.length / 20 != (files.end() + pieceLength - 1) / pieceLength))
                throw new IllegalArgumentException("piece hashes don't match the total size");
        } catch (IllegalStateException | NullPointerException ex) {
            throw new IllegalArgumentException("not a valid torrent: " + ex.getMessage(), ex);
        }
    }

    /** Adds the files under this file-tree node, in key order, each starting on a new piece. */
    private void walk(Map<String, Entry> node, String prefix, List<String> paths, List<Long> sizes,
                      List<Long> offsets, Map<String, Entry> pieceLayers) {
        for (Map.Entry<String, Entry> kv : node.entrySet()) {
            String part = new String(kv.getKey().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (part.isEmpty() || part.equals("..") || part.contains("/")) throw new IllegalArgumentException("bad file path");
            String path = prefix.isEmpty() ? part : prefix + "/" + part;
            Map<String, Entry> child = kv.getValue().dictionary();
            if (!child.containsKey("")) {
                walk(child, path, paths, sizes, offsets, pieceLayers);
                continue;
            }
            Map<String, Entry> leaf = child.get("").dictionary();
            long size = leaf.get("length").integer();
            // Each v2 file is aligned by rounding the previous file's end up to a piece boundary,
            // with no entry for the space in between. For example, with 32768-byte pieces, a
            // 40000-byte first file puts the next file at 65536. libtorrent fills such gaps with
            // pad files that it lists among the files.
            long offset = sizes.isEmpty() ? 0 : (offsets.get(offsets.size() - 1) + sizes.get(sizes.size() - 1)
                    + pieceLength - 1) / pieceLength * pieceLength;
            byte[] fileRoot = size > 0 ? leaf.get("pieces root").bytes() : null;
            byte[] layer = null;
            if (size > pieceLength) {
                layer = pieceLayers.get(key(fileRoot)).bytes();
                if (layer.length != (size + pieceLength - 1) / pieceLength * 32)
                    throw new IllegalArgumentException("piece layer doesn't match the file size");
            }
            paths.add(path);
            sizes.add(size);
            offsets.add(offset);
            roots.add(fileRoot);
            layers.add(layer);
        }
    }

    /** Whether the piece's data (size bytes of buf, pads as zeros) matches its v1 and v2 hashes. */
    boolean checkPiece(int index, byte[] buf, int size) {
        if (pieces != null && !Sha1Hash.compute(buf, 0, size).equals(hashForPiece(index)))
            return false;
        if (!v2)
            return true;
        long start = (long) index * pieceLength;
        for (int f = 0; f < files.numFiles(); f++) {
            long local = start - files.fileOffset(f), fileSize = files.fileSize(f);
            if (local < 0 || local >= fileSize)
                continue;
            int length = (int) Math.min(pieceLength, fileSize - local);
            List<byte[]> blocks = new ArrayList<>();
            for (int b = 0; b < length; b += BLOCK_SIZE)
                blocks.add(sha256(buf, b, Math.min(length - b, BLOCK_SIZE)));
            if (layers.get(f) == null)
                return Arrays.equals(roots.get(f), merkleRoot(blocks, 0, blocks.size(), Integer.highestOneBit(blocks.size() * 2 - 1)));
            int piece = (int) (local / pieceLength);
            return Arrays.equals(Arrays.copyOfRange(layers.get(f), piece * 32, piece * 32 + 32),
                    merkleRoot(blocks, 0, blocks.size(), pieceLength / BLOCK_SIZE));
        }
        return true;
    }

    static byte[] sha256(byte[] data, int offset, int length) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(data, offset, length);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root of a tree over count leaves from leaves[from], filled with zero hashes to width (a power of 2). */
    static byte[] merkleRoot(List<byte[]> leaves, int from, int count, int width) {
        if (width == 1)
            return count > 0 ? leaves.get(from) : new byte[32];
        int half = width / 2;
        byte[] pair = new byte[64];
        System.arraycopy(merkleRoot(leaves, from, Math.min(count, half), half), 0, pair, 0, 32);
        System.arraycopy(merkleRoot(leaves, from + half, Math.max(0, count - half), half), 0, pair, 32, 32);
        return sha256(pair, 0, 64);
    }

    /** A dictionary key for these bytes (Entry keys hold one char per byte). */
    static String key(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    static String key(String text) {
        return key(text.getBytes(StandardCharsets.UTF_8));
    }

    private Entry require(String key) {
        Entry e = info.get(key);
        if (e == null) throw new IllegalArgumentException("no '" + key + "' in info");
        return e;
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
        return (int) ((files.end() + pieceLength - 1) / pieceLength);
    }

    public int pieceSize(int index) {
        long last = files.end() - (long) index * pieceLength;
        return (int) Math.min(pieceLength, last);
    }

    public Sha1Hash hashForPiece(int index) {
        byte[] h = new byte[20];
        System.arraycopy(pieces, index * 20, h, 0, 20);
        return Sha1Hash.fromBytes(h);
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

    /** The trackers of its announce-list (or announce). */
    List<AnnounceEntry> trackers() {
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
