/*
 * Holds typed references to the seven views of a card layout so subclasses and callers reach them
 * without lookups; it sets no values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsCardBinding extends ViewDataBinding {
    public final MaterialCardView cpuShare;
    public final TextView cpuShareTxt;
    /**
     * Typed as a plain View, so callers must cast it before using any subclass method.
     */
    public final View subtitle;
    public final TextView sliderTxt;
    public final LinearLayout root;
    public final TextView titel;
    public final TextView totalCoresTxt;

    /**
     * The root argument is the binding's root view passed to the superclass, while root2 is the
     * LinearLayout stored in the root field.
     */
    protected SettingsCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cpuShare, TextView cpuShareTxt, View subtitle, TextView sliderTxt, LinearLayout root2, TextView titel, TextView totalCoresTxt) {
        super(bindingComponent, root, localFieldCount);
        this.cpuShare = cpuShare;
        this.cpuShareTxt = cpuShareTxt;
        this.subtitle = subtitle;
        this.sliderTxt = sliderTxt;
        this.root = root2;
        this.titel = titel;
        this.totalCoresTxt = totalCoresTxt;
    }
}
