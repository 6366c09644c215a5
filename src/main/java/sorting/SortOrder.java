package sorting;

/**
 * The list's current sorting.
 */
public class SortOrder {
    public final TorrentSorting sorting;

    public SortOrder(TorrentSorting sorting) {
        this.sorting = sorting;
    }
}
