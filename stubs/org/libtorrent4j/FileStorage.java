// Stand-in for libtorrent4j's FileStorage (its natives aren't served): the files of a torrent, laid end
// to end in the order of its info dictionary.
package org.libtorrent4j;

import java.util.List;

public final class FileStorage {
    private final List<String> paths;
    private final long[] sizes;

    FileStorage(List<String> paths, long[] sizes) {
        this.paths = paths;
        this.sizes = sizes;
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

    public long fileOffset(int index) {
        long offset = 0;
        for (int i = 0; i < index; i++) offset += sizes[i];
        return offset;
    }

    public long totalSize() {
        return fileOffset(sizes.length);
    }
}
