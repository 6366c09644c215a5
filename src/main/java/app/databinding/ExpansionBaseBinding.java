/*
 * Abstract base for an expandable section binding. It stores seven view references passed in by a
 * subclass, plus a title string that subclasses write through setTitle and read when binding. This
 * class never reads title itself.
 */
package app.databinding;

import android.view.View;

public abstract class ExpansionBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText cardView;
    public final android.widget.TextView caption;
    public final android.view.View expandable;
    public final android.view.View expandableHeader;
    public final net.cachapa.expandablelayout.ExpandableLayout expansionLayout;
    public final in.valletor.torrent.ui.customviews.ExpansionHeader label;
    public final com.google.android.material.textfield.TextInputLayout menuButton;
    /**
     * Holds the last value given to setTitle; it is null until the first call.
     */
    protected String title;

    protected ExpansionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText cardView, android.widget.TextView caption, android.view.View expandable, android.view.View expandableHeader, net.cachapa.expandablelayout.ExpandableLayout expansionLayout, in.valletor.torrent.ui.customviews.ExpansionHeader label, com.google.android.material.textfield.TextInputLayout menuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.caption = caption;
        this.expandable = expandable;
        this.expandableHeader = expandableHeader;
        this.expansionLayout = expansionLayout;
        this.label = label;
        this.menuButton = menuButton;
    }
    /**
     * The subclass shown stores the value in title, marks it dirty, notifies observers and
     * schedules a rebind, so the text reaches the caption on the next pass.
     */
    public abstract void setTitle(String title);
}
