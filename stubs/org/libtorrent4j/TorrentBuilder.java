// Stand-in for libtorrent4j's TorrentBuilder (its natives aren't served): builds a v1 .torrent for real
// from a file or folder, hashing its pieces with SHA-1.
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

public final class TorrentBuilder {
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

    public TorrentBuilder listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Result generate() throws IOException {
        if (path == null || !path.exists()) throw new IOException("no such file: " + path);
        List<File> files = new ArrayList<>();
        collect(path, files);
        if (files.isEmpty()) throw new IOException("no files to add");
        long total = 0;
        for (File f : files) total += f.length();
        int plen = pieceSize > 0 ? pieceSize : autoPieceSize(total);
        int numPieces = (int) ((total + plen - 1) / plen);

        ByteArrayOutputStream hashes = new ByteArrayOutputStream();
        byte[] piece = new byte[plen];
        int fill = 0, done = 0;
        for (File f : files) {
            try (InputStream in = new FileInputStream(f)) {
                int n;
                while ((n = in.read(piece, fill, plen - fill)) > 0) {
                    fill += n;
                    if (fill == plen) {
                        hashes.write(Sha1Hash.compute(piece, 0, fill).toBytes());
                        fill = 0;
                        if (listener != null) listener.progress(++done, numPieces);
                    }
                }
            }
        }
        if (fill > 0) {
            hashes.write(Sha1Hash.compute(piece, 0, fill).toBytes());
            if (listener != null) listener.progress(++done, numPieces);
        }

        Map<String, Entry> info = new TreeMap<>();
        info.put("name", Entry.fromString(path.getName()));
        info.put("piece length", Entry.fromLong(plen));
        info.put("pieces", Entry.fromBytes(hashes.toByteArray()));
        if (isPrivate) info.put("private", Entry.fromLong(1));
        if (path.isDirectory()) {
            List<Entry> list = new ArrayList<>();
            String base = path.getAbsolutePath();
            for (File f : files) {
                List<Entry> parts = new ArrayList<>();
                for (String part : f.getAbsolutePath().substring(base.length() + 1).split(File.separator))
                    parts.add(Entry.fromString(part));
                Map<String, Entry> fe = new TreeMap<>();
                fe.put("length", Entry.fromLong(f.length()));
                fe.put("path", Entry.fromList(parts));
                list.add(Entry.fromMap(fe));
            }
            info.put("files", Entry.fromList(list));
        } else {
            info.put("length", Entry.fromLong(total));
        }

        Map<String, Entry> root = new TreeMap<>();
        root.put("info", Entry.fromMap(info));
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
