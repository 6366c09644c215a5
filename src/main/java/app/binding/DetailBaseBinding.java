/*
 * Holds the views of a detail row layout as public final fields: an icon, a container, an optional
 * included row binding and a title. A concrete subclass finds these views and passes them to the
 * constructor. The constructor stores them once, after the base ViewDataBinding has been set up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout container;

    /**
     * Null when the inflated layout has no included row, because subclasses pass null in that
     * case.
     */
    @Nullable
    public final IncludedRowBinding includedRow;

    @NonNull
    public final TextView title;


    protected DetailBaseBinding(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                ImageView icon,
                                LinearLayout container,
                                IncludedRowBinding includedRow,
                                TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.container = container;
        this.includedRow = includedRow;
        this.title = title;
    }

}
