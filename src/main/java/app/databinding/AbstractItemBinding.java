/*
 * Abstract base for the data binding of a list item layout, holding final, typed references to the
 * item's views so callers need no lookups. The title, image, subtitle and included binding may be
 * null when a layout lacks them. Only the LinearLayout container is required.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {

    @Nullable
    public final TextView titleView;
    @Nullable
    public final ImageView imageView;
    @Nullable
    public final TextView subtitleView;
    @Nullable
    public final IncludeBinder innerBinding;
    @NonNull
    public final LinearLayout container;

    protected AbstractItemBinding(
            @Nullable Object d,
            @NonNull View root,
            int localFieldCount,
            @Nullable ImageView imageView,
            @NonNull LinearLayout container,
            @Nullable TextView titleView,
            @Nullable IncludeBinder includeBinder,
            @Nullable TextView subtitleView
    ) {
        // The binding object, root view and observed-field count go to ViewDataBinding unchanged,
        // and every view argument is stored as passed.
        super(d, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.innerBinding = includeBinder;
        this.subtitleView = subtitleView;
    }
}
