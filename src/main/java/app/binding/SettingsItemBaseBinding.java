/*
 * Abstract base for a settings row binding that holds an icon, a container LinearLayout, a label
 * and a nested IncludedRowBinding. The constructor stores whatever references the subclass passes
 * in, unchecked. _localFieldCount goes to ViewDataBinding, which sizes its local field tracking
 * from it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout container;
    public final IncludedRowBinding includedBinding;
    public final android.widget.TextView label;

    protected SettingsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , android.widget.ImageView icon
                                          , android.widget.LinearLayout container
                                          , IncludedRowBinding includedBinding
                                          , android.widget.TextView label
                                         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.includedBinding = includedBinding;
        this.label = label;
    }
}
