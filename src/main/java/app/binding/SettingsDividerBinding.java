/*
 * Base for settings row bindings. It holds the image, the container layout, the title and subtitle
 * views and the included row binding, and passes the component, root and observable count up to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsDividerBinding extends ViewDataBinding {
    public final IncludedRowBinding includedBinding;
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The parameter order differs from the field order, so subclasses must pass image, container,
     * title, included row and then subtitle.
     */
    protected SettingsDividerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout containerLayout, TextView titleView, IncludedRowBinding includedBinding, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.includedBinding = includedBinding;
        this.subtitleView = subtitleView;
    }
}
