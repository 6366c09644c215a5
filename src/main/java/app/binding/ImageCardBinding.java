/*
 * Holds final typed references to the views of an image card, filled once by a subclass
 * constructor, which must pass them in the constructor's parameter order after the binding
 * component, root view and count of observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final CardView card;
    public final LinearLayout container;
    public final TextView title;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , CardView card
            , LinearLayout container
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.title = title;
    }
}
