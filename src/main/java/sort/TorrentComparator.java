/*
 * Compares two TorrentInfos on the sorting's column in ascending order and negates the result for
 * DESC, so one comparator serves both directions.
 */
package sort;

import java.util.Comparator;

import in.valletor.torrent.core.model.data.TorrentInfo;
import sorting.Sorting;
import sorting.TorrentSorting;

/**
 * Orders TorrentInfos by the sorting's column (names ignore case), reversed for DESC.
 */
public class TorrentComparator implements Comparator<TorrentInfo> {
    private final TorrentSorting sorting;

    public TorrentComparator(TorrentSorting sorting) {
        this.sorting = sorting;
    }

    @Override
    public int compare(TorrentInfo a, TorrentInfo b) {
        int c;
        switch (sorting.column) {
            case name:
                c = a.name.compareToIgnoreCase(b.name);
                break;
            case dateAdded:
                c = Long.compare(a.dateAdded, b.dateAdded);
                break;
            case size:
                c = Long.compare(a.totalBytes, b.totalBytes);
                break;
            case status:
                c = a.stateCode.compareTo(b.stateCode);
                break;
            // Column none lands here: every pair is equal, so a stable sort keeps the incoming
            // order.
            default:
                c = 0;
        }
        // E.g. sizes 10 and 20 give -1 ascending and 1 for DESC.
        return sorting.direction == Sorting.Direction.DESC ? -c : c;
    }
}
