/*
 * Two-way lookup between an int position and an item.
 */
package app.permissions;

public interface IndexedItems {
    Object getItem(int i);

    int indexOf(Object obj);
}
