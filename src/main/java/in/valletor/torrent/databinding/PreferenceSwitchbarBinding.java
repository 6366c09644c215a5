/*
 * Binds the preference_switchbar layout: a FrameLayout root holding the app's SwitchBar view. bind
 * looks up the switchButton child and builds the holder. When that child is missing, the id's
 * resource name goes to BindingErrorReporter.report and is then thrown in a NullPointerException,
 * so callers never receive a binding without the switch.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.customviews.SwitchBar;

import unnamed.BindingErrorReporter;

public final class PreferenceSwitchbarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as SwitchBar, so the view at R.id.switchButton must be that class or a subclass.
     * findChildViewById is generic, so the cast happens at the assignment in bind; a view of
     * another type would throw ClassCastException there.
     */
    @NonNull
    public final SwitchBar switchButton;

    private PreferenceSwitchbarBinding(@NonNull FrameLayout rootView,
                                       @NonNull SwitchBar switchButton) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceSwitchbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceSwitchbarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only; addView below attaches the root when
        // requested.
        View root = inflater.inflate(R.layout.preference_switchbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceSwitchbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.switchButton;
            SwitchBar switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            return new PreferenceSwitchbarBinding((FrameLayout) rootView, switchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // Thrown after the report, as bind is marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
