// Stand-in for androidx.paging's PagingData (paging-runtime isn't served): a fixed list of items
// handed to a PagingDataAdapter in one page.
package androidx.paging;

import java.util.ArrayList;
import java.util.List;

public final class PagingData<T> {
    final List<T> items;

    private PagingData(List<T> items) {
        this.items = items;
    }

    public static <T> PagingData<T> from(List<T> items) {
        return new PagingData<>(new ArrayList<>(items));
    }
}
