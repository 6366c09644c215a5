// Stand-in for androidx.paging's PagingDataAdapter (paging-runtime isn't served): a RecyclerView
// adapter that shows the items of the PagingData last submitted, diffed against the ones before.
package androidx.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncListDiffer<T> differ;

    protected PagingDataAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    /** Shows the data's items; nothing is shown once the lifecycle is destroyed. */
    public void submitData(@NonNull Lifecycle lifecycle, @NonNull PagingData<T> pagingData) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)
            differ.submitList(pagingData.items);
    }

    protected T getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    /** The items shown now. */
    public List<T> snapshot() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
