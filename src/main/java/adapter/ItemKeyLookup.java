package adapter;

import androidx.annotation.NonNull;

/**
 * What a key provider asks of a list adapter: the item at a position and the position of an item.
 */
public interface ItemKeyLookup {
    Object getItemAt(int position);

    int getPosition(@NonNull Object item);
}
