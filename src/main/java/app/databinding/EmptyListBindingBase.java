/*
 * Abstract holder for a list screen's empty-state text and its recycler view. A subclass locates
 * both views and passes them to the constructor, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class EmptyListBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final TextView emptyText;
    public final EmptyRecyclerView recyclerView;

    protected EmptyListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, EmptyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
