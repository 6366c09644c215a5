/*
 * Abstract holder for a list row's icon, container, label and the binding of an included layout.
 * The subclass supplies all four through the constructor, and they are fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListItemBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final ImageView icon;
    public final LinearLayout container;
    /**
     * This may be null when the row has no included view.
     */
    public final IncludeBinder actionBinding;
    public final TextView label;

    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout container, IncludeBinder actionBinding, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.actionBinding = actionBinding;
        this.label = label;
    }
}
