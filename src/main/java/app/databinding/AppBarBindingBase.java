/*
 * Holds the views of a screen with an app bar, a toolbar and a coordinator layout, plus a nested
 * binding for included content. A concrete subclass passes the located views up through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBindingBase extends androidx.databinding.ViewDataBinding {

    // fields
    public final AppBarLayout appBar;
    /**
     * This is a nested binding object for the included layout, not a view.
     */
    public final AbstractScreenBinding contentInclude;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;

    protected AppBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AbstractScreenBinding contentInclude, CoordinatorLayout coordinator, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentInclude = contentInclude;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
}
