/*
 * Base type for a header binding that holds only two view references, a container layout and a
 * summary text, and has no bindable variable; a subclass locates the views and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMetaInfoHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView summaryText;

    protected AbstractMetaInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.summaryText = summaryText;
    }

}
