/*
 * Holds final typed references to a toggle row's views, set once by a subclass constructor.
 * Callers must pass the views in the constructor's parameter order after the component, root and
 * observed-field count; ToggleGroupBindingImpl does this from a five-slot array.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBinding2 extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final LinearLayout container;
    public final MaterialButtonToggleGroup toggleGroup;
    public final TextView label;

    protected ToggleGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton firstButton
            , MaterialButton secondButton
            , LinearLayout container
            , MaterialButtonToggleGroup toggleGroup
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.toggleGroup = toggleGroup;
        this.label = label;
    }
}
