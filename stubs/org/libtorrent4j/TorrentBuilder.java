// Stand-in for libtorrent4j's TorrentBuilder (its natives aren't served): builds a .torrent for real from
// a file or folder: v1 (SHA-1 pieces), v2 (BEP 52: a SHA-256 merkle tree of 16 KiB blocks per file, the
// file tree and piece layers) or, with neither V1_ONLY nor V2_ONLY, a hybrid of both (files aligned to
// pieces by BEP 47 pad files).
package org.libtorrent4j;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.libtorrent4j.swig.create_flags_t;

public final class TorrentBuilder {
    public static final create_flags_t V2_ONLY = create_flags_t.from_int(1 << 5);
    public static final create_flags_t V1_ONLY = create_flags_t.from_int(1 << 6);

    public interface Listener {
        boolean accept(String filename);

        void progress(int piece, int total);
    }

    public static final class Result {
        private final Entry entry;

        Result(Entry entry) {
            this.entry = entry;
        }

        public Entry entry() {
            return entry;
        }
    }

    private File path;
    private String comment, creator;
    private boolean isPrivate;
    private int pieceSize;
    private Listener listener;
    private create_flags_t flags = new create_flags_t();
    private int numPieces;
    private final List<String> urlSeeds = new ArrayList<>();
    private final List<Pair<String, Integer>> trackers = new ArrayList<>();

    public TorrentBuilder path(File path) {
        this.path = path;
        return this;
    }

    public TorrentBuilder comment(String comment) {
        this.comment = comment;
        return this;
    }

    public TorrentBuilder creator(String creator) {
        this.creator = creator;
        return this;
    }

    public TorrentBuilder setPrivate(boolean value) {
        this.isPrivate = value;
        return this;
    }

    /** 0 picks a size from the total. */
    public TorrentBuilder pieceSize(int size) {
        this.pieceSize = size;
        return this;
    }

    public TorrentBuilder addUrlSeeds(List<String> urls) {
        urlSeeds.addAll(urls);
        return this;
    }

    public TorrentBuilder addTrackers(List<Pair<String, Integer>> list) {
        trackers.addAll(list);
        return this;
    }

    public TorrentBuilder flags(create_flags_t flags) {
        this.flags = flags;
        return this;
    }

    public TorrentBuilder listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Result generate() throws IOException {
        if (path == null || !path.exists()) throw new IOException("no such file: " + path);
        List<File> files = new ArrayList<>();
        collect(path, files);
        if (files.isEmpty()) throw new IOException("no files to add");
        boolean v1 = !flags.and_(V2_ONLY).non_zero(), v2 = !flags.and_(V1_ONLY).non_zero();
        long total = 0;
        for (File f : files) total += f.length();
        // A piece size given through pieceSize is used as it is, with no check that it is a power
        // of two of at least 16 KiB; libtorrent's create_torrent throws an invalid piece size
        // error for such a size when the torrent is v2 or hybrid.
        int plen = pieceSize > 0 ? pieceSize : autoPieceSize(total);
        // v2 and hybrid start each file on a piece: the pad after a file is the gap to the next one.
        long[] pads = new long[files.size()];
        long span = 0;
        for (int i = 0; i < files.size(); i++) {
            span += files.get(i).length();
            if (v2 && i < files.size() - 1 && span % plen != 0) {
                pads[i] = plen - span % plen;
                span += pads[i];
            }
        }
        numPieces = (int) ((span + plen - 1) / plen);

        PieceHasher v1Pieces = new PieceHasher(plen, v1);
        List<byte[]> roots = new ArrayList<>();
        Map<String, Entry> layers = new TreeMap<>();
        byte[] block = new byte[TorrentInfo.BLOCK_SIZE];
        for (int i = 0; i < files.size(); i++) {
            List<byte[]> leaves = new ArrayList<>();
            try (InputStream in = new FileInputStream(files.get(i))) {
                int n;
                while ((n = in.readNBytes(block, 0, block.length)) > 0) {
                    if (v2) leaves.add(TorrentInfo.sha256(block, 0, n));
                    v1Pieces.add(block, n);
                }
            }
            v1Pieces.add(new byte[(int) pads[i]], (int) pads[i]);
            byte[] root = leaves.isEmpty() ? null : TorrentInfo.merkleRoot(leaves, 0, leaves.size(), nextPowerOfTwo(leaves.size()));
            roots.add(root);
            if (root != null && files.get(i).length() > plen) {
                int perPiece = plen / TorrentInfo.BLOCK_SIZE;
                ByteArrayOutputStream layer = new ByteArrayOutputStream();
                for (int b = 0; b < leaves.size(); b += perPiece)
                    layer.write(TorrentInfo.merkleRoot(leaves, b, Math.min(perPiece, leaves.size() - b), perPiece));
                layers.put(TorrentInfo.key(root), Entry.fromBytes(layer.toByteArray()));
            }
        }
        v1Pieces.finish();

        Map<String, Entry> info = new TreeMap<>();
        info.put("name", Entry.fromString(path.getName()));
        info.put("piece length", Entry.fromLong(plen));
        if (v1) info.put("pieces", Entry.fromBytes(v1Pieces.hashes.toByteArray()));
        if (isPrivate) info.put("private", Entry.fromLong(1));
        String base = path.getAbsolutePath();
        if (v1 && path.isDirectory()) {
            List<Entry> list = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                list.add(fileEntry(files.get(i).length(), relativePath(base, files.get(i)), false));
                if (pads[i] > 0)
                    list.add(fileEntry(pads[i], new String[]{".pad", String.valueOf(pads[i])}, true));
            }
            info.put("files", Entry.fromList(list));
        } else if (v1) {
            info.put("length", Entry.fromLong(total));
        }
        if (v2) {
            info.put("meta version", Entry.fromLong(2));
            Map<String, Entry> tree = new TreeMap<>();
            for (int i = 0; i < files.size(); i++) {
                String[] parts = path.isDirectory() ? relativePath(base, files.get(i)) : new String[]{path.getName()};
                Map<String, Entry> dir = tree;
                for (int p = 0; p < parts.length - 1; p++)
                    dir = dir.computeIfAbsent(TorrentInfo.key(parts[p]), k -> Entry.fromMap(new TreeMap<>())).dictionary();
                Map<String, Entry> leaf = new TreeMap<>();
                leaf.put("length", Entry.fromLong(files.get(i).length()));
                if (roots.get(i) != null) leaf.put("pieces root", Entry.fromBytes(roots.get(i)));
                Map<String, Entry> node = new TreeMap<>();
                node.put("", Entry.fromMap(leaf));
                dir.put(TorrentInfo.key(parts[parts.length - 1]), Entry.fromMap(node));
            }
            info.put("file tree", Entry.fromMap(tree));
        }

        Map<String, Entry> root = new TreeMap<>();
        root.put("info", Entry.fromMap(info));
        if (v2) root.put("piece layers", Entry.fromMap(layers));
        root.put("creation date", Entry.fromLong(System.currentTimeMillis() / 1000));
        if (comment != null && !comment.isEmpty()) root.put("comment", Entry.fromString(comment));
        if (creator != null && !creator.isEmpty()) root.put("created by", Entry.fromString(creator));
        if (!trackers.isEmpty()) {
            root.put("announce", Entry.fromString(trackers.get(0).first));
            TreeMap<Integer, List<Entry>> tiers = new TreeMap<>();
            for (Pair<String, Integer> t : trackers)
                tiers.computeIfAbsent(t.second, k -> new ArrayList<>()).add(Entry.fromString(t.first));
            List<Entry> announceList = new ArrayList<>();
            for (List<Entry> tier : tiers.values()) announceList.add(Entry.fromList(tier));
            root.put("announce-list", Entry.fromList(announceList));
        }
        if (!urlSeeds.isEmpty()) {
            List<Entry> seeds = new ArrayList<>();
            for (String url : urlSeeds) seeds.add(Entry.fromString(url));
            root.put("url-list", Entry.fromList(seeds));
        }
        return new Result(Entry.fromMap(root));
    }

    private static String[] relativePath(String base, File f) {
        return f.getAbsolutePath().substring(base.length() + 1).split(File.separator);
    }

    private static Entry fileEntry(long length, String[] path, boolean pad) {
        List<Entry> parts = new ArrayList<>();
        for (String part : path) parts.add(Entry.fromString(part));
        Map<String, Entry> fe = new TreeMap<>();
        fe.put("length", Entry.fromLong(length));
        fe.put("path", Entry.fromList(parts));
        if (pad) fe.put("attr", Entry.fromString("p"));
        return Entry.fromMap(fe);
    }

    private static int nextPowerOfTwo(int n) {
        return n <= 1 ? 1 : Integer.highestOneBit(n - 1) << 1;
    }

    /** Cuts the data, pads included, into pieces; hashes each with SHA-1 when asked; tells the listener. */
    private final class PieceHasher {
        final ByteArrayOutputStream hashes = new ByteArrayOutputStream();
        private final byte[] piece;
        private final boolean hash;
        private int fill, done;

        PieceHasher(int plen, boolean hash) {
            this.piece = new byte[plen];
            this.hash = hash;
        }

        void add(byte[] data, int length) throws IOException {
            for (int off = 0; off < length; ) {
                int n = Math.min(length - off, piece.length - fill);
                System.arraycopy(data, off, piece, fill, n);
                fill += n;
                off += n;
                if (fill == piece.length) finish();
            }
        }

        void finish() throws IOException {
            if (fill == 0) return;
            if (hash) hashes.write(Sha1Hash.compute(piece, 0, fill).toBytes());
            fill = 0;
            if (listener != null) listener.progress(++done, numPieces);
        }
    }

    private void collect(File f, List<File> out) {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children == null) return;
            java.util.Arrays.sort(children);
            for (File c : children) collect(c, out);
        } else if (listener == null || listener.accept(f.getAbsolutePath())) {
            out.add(f);
        }
    }

    private static int autoPieceSize(long total) {
        int size = 16 * 1024;
        while (size < 16 * 1024 * 1024 && total / size > 1500) size *= 2;
        return size;
    }
}
