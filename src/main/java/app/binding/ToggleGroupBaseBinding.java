/*
 * Holds the views of a toggle group row as public final fields: a container, a title, a toggle
 * group and its two buttons. The subclass constructor sets each field once, and the subclass
 * decides which inflated view goes into which field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    @NonNull
    public final MaterialButton firstButton;

    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final MaterialButton secondButton;


    /**
     * The arguments arrive already cast by the subclass; this constructor only stores them after
     * the base class is set up.
     */
    protected ToggleGroupBaseBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     LinearLayout container,
                                     TextView title,
                                     MaterialButton firstButton,
                                     MaterialButtonToggleGroup toggleGroup,
                                     MaterialButton secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
        this.title = title;
        this.firstButton = firstButton;
        this.toggleGroup = toggleGroup;
        this.secondButton = secondButton;
    }

}
