/*
 * Holds typed references to an image header's views plus a nested binding for an included row, set
 * once by a subclass. The constructor takes subtitle before the nested content binding, unlike the
 * field order, so callers must follow the parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    public final IncludedRowBinding content;
    public final TextView subtitle;
    public final TextView caption;

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , LinearLayout container
            , TextView subtitle
            , IncludedRowBinding content
            , TextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
        this.content = content;
        this.caption = caption;
    }
}
