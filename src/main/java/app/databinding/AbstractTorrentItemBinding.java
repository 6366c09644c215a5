/*
 * Base type for an item binding that holds an icon, a container layout, two text views and the
 * nested binding of an included search bar, and has no bindable variable of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTorrentItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IncludeEditTorrentSearchBinding searchBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The included layout arrives as its own binding object rather than a view, so its views are
     * reached through searchBar.
     */
    protected AbstractTorrentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, LinearLayout container, TextView titleText, IncludeEditTorrentSearchBinding searchBar, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.searchBar = searchBar;
        this.subtitleText = subtitleText;
    }

}
