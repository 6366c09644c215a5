/*
 * Abstract base for a settings toggle row binding that holds an icon, a container, a title, a
 * subtitle and a nested IncludedRowBinding. The constructor hands the component, root and local
 * field count to ViewDataBinding and then stores each argument unchecked. includedBinding is
 * therefore null whenever the subclass passes null, as SettingsToggleBinding does when the row is
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsToggleBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView title;
    public final IncludedRowBinding includedBinding;
    public final android.widget.TextView subtitle;

    protected SettingsToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , android.widget.ImageView icon
                                            , android.widget.LinearLayout container
                                            , android.widget.TextView title
                                            , IncludedRowBinding includedBinding
                                            , android.widget.TextView subtitle
                                           ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.includedBinding = includedBinding;
        this.subtitle = subtitle;
    }
}
