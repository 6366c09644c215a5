/*
 * Lets a list find an item's position and the item at a position.
 */
package in.valletor.torrent.ui;

public interface Selectable<T> {
    int getItemPosition(T item);

    T getItemKey(int position);
}
