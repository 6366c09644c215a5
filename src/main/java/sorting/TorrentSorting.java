package sorting;

/**
 * How the torrent list is ordered; Column.none keeps the engine's order.
 */
public class TorrentSorting extends Sorting {
    public enum Column { none, name, dateAdded, size, status }

    public final Column column;

    public TorrentSorting(Column column, Direction direction) {
        super(direction);
        this.column = column;
    }
}
