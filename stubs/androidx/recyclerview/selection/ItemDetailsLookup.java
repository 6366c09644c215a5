// Stand-in for androidx.recyclerview.selection's ItemDetailsLookup (recyclerview-selection isn't
// served): what the files adapter implements to tell a selection tracker which row a touch is on.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
