/*
 * Abstract holder for a row container and two text views. A subclass locates them and passes them
 * in, they never change afterwards, and no binding variables are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    protected TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
