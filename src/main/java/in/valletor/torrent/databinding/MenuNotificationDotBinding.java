/*
 * Holds the badge TextView of the menu_notification_dot layout, whose root is a FrameLayout.
 * inflate creates the layout and hands the root to bind. bind finds the cart_badge child and
 * returns a holder; a layout without that child is reported and raises an exception instead of
 * producing a binding.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class MenuNotificationDotBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cartBadge;

    /**
     * Private, so instances come only from bind, after the badge has been found.
     */
    private MenuNotificationDotBinding(@NonNull FrameLayout rootView, @NonNull TextView cartBadge) {
        this.rootView = rootView;
        this.cartBadge = cartBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuNotificationDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuNotificationDotBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the optional addView runs before bind; the parent only
        // shapes the root's LayoutParams here.
        View root = inflater.inflate(R.layout.menu_notification_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuNotificationDotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the failure path below can name the missing
            // view.
            id = R.id.cart_badge;
            TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
            if (cartBadge == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws ClassCastException at this
            // cast.
            return new MenuNotificationDotBinding((FrameLayout) rootView, cartBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // A missing badge throws after the report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
