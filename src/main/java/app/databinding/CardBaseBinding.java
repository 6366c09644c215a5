/*
 * Abstract holder for a card layout's views: a subclass locates the five views and passes them to
 * this constructor, which keeps them as public final references next to the state that
 * ViewDataBinding manages.
 */
package app.databinding;

import android.view.View;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View cardRoot;
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    public final android.widget.CheckBox menuButton;
    public final android.widget.TextView subtitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each view argument is assigned to the
     * field of the same name with no null check, so a null passed in stays null.
     */
    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cardRoot, android.widget.ImageView icon, android.widget.TextView label, android.widget.CheckBox menuButton, android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.icon = icon;
        this.label = label;
        this.menuButton = menuButton;
        this.subtitle = subtitle;
    }
}
