/*
 * Holds typed references to a titled MaterialButtonToggleGroup and two of its MaterialButtons for
 * callers and SettingsToggleBindingImpl; it sets no values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class SettingsToggleBinding extends ViewDataBinding {
    public final MaterialButton aPdradium;
    public final MaterialButton aPd2d;
    public final LinearLayout root;
    public final MaterialButtonToggleGroup toggleButtonGroup;
    public final TextView titel;

    /**
     * The binding's root goes to the superclass and root2 to the root field. The two
     * MaterialButton arguments share a type, so swapping them compiles but stores the buttons the
     * wrong way round.
     */
    protected SettingsToggleBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton aPdradium, MaterialButton aPd2d, LinearLayout root2, MaterialButtonToggleGroup toggleButtonGroup, TextView titel) {
        super(bindingComponent, root, localFieldCount);
        this.aPdradium = aPdradium;
        this.aPd2d = aPd2d;
        this.root = root2;
        this.toggleButtonGroup = toggleButtonGroup;
        this.titel = titel;
    }
}
