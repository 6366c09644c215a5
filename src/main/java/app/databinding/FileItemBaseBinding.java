/*
 * Abstract view holder for a file list row. It keeps final references to an icon, a container, a
 * title, a subtitle and an optional included header binding, all assigned once by the protected
 * constructor that a concrete subclass calls after mapping the inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    public final HeaderBinding includedItem;
    @NonNull
    public final TextView subtitle;

    protected FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container, TextView title, HeaderBinding includedItem
        , TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.includedItem = includedItem;
        this.subtitle = subtitle;
    }

}
