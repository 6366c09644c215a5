/*
 * Abstract holder for a log screen's views: two floating action buttons, a switch bar, a recycler
 * view with its empty text, and two relative layouts. It also keeps a LogEntry variable, which
 * subclasses set through setLogViewModel and read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;
import in.valletor.torrent.ui.customviews.SwitchBar;

public abstract class LogFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final RelativeLayout container;
    public final TextView emptyText;
    public final SwitchBar switchBar;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabClear;
    public final EmptyRecyclerView recyclerView;
    public final RelativeLayout root;
    // variables
    protected in.valletor.torrent.ui.log.LogEntry logViewModel;

    protected LogFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView emptyText, SwitchBar switchBar, FloatingActionButton fabAdd, FloatingActionButton fabClear, EmptyRecyclerView recyclerView, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyText = emptyText;
        this.switchBar = switchBar;
        this.fabAdd = fabAdd;
        this.fabClear = fabClear;
        this.recyclerView = recyclerView;
        this.root = root;
    }
    /**
     * In SwitchBarBinding this stores the value, marks it dirty and schedules a rebind. A null
     * value leaves the switch unchecked on the next pass.
     */
    public abstract void setLogViewModel(in.valletor.torrent.ui.log.LogEntry LogViewModel);

}
