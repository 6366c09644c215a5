// Stand-in for libtorrent4j's FileStorage (its natives aren't served): the files of a torrent, laid end
// to end in the order of its info dictionary, with the gaps that pad files (BEP 47) or v2's piece
// alignment leave between them.
package org.libtorrent4j;

import java.util.List;

public final class FileStorage {
    private final List<String> paths;
    private final long[] sizes, offsets;

    FileStorage(List<String> paths, long[] sizes, long[] offsets) {
        this.paths = paths;
        this.sizes = sizes;
        this.offsets = offsets;
    }

    public int numFiles() {
        return sizes.length;
    }

    /** Path relative to the save folder, with the torrent's name as first part for a multi-file torrent. */
    public String filePath(int index) {
        return paths.get(index);
    }

    public long fileSize(int index) {
        return sizes[index];
    }

    /** Where the file starts in the torrent's pieces. */
    public long fileOffset(int index) {
        return offsets[index];
    }

    public long totalSize() {
        long total = 0;
        for (long size : sizes) total += size;
        return total;
    }

    /** Where the last file ends: the pieces cover this many bytes. */
    long end() {
        return sizes.length == 0 ? 0 : offsets[sizes.length - 1] + sizes[sizes.length - 1];
    }
}
