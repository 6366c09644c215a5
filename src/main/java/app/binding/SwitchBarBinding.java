/*
 * Binds a RelativeLayout that contains a MaterialToolbar, exposing the layout as container and the
 * toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;

public final class SwitchBarBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout container;
    public final MaterialToolbar toolbar;

    private SwitchBarBinding(RelativeLayout rootView, MaterialToolbar toolbar, RelativeLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public static SwitchBarBinding bind(View view) {
        // A null lookup result fails with a NullPointerException naming the toolbar's resource.
        // The view must itself be a RelativeLayout, or the cast throws ClassCastException, and it
        // serves as both root and container.
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362829);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362829)));
        }
        RelativeLayout layout = (RelativeLayout) view;
        return new SwitchBarBinding(layout, toolbar, layout);
    }
}
