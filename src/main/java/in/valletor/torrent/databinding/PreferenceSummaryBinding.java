/*
 * Gives typed access to the summary TextView inside the preference_summary layout, which is rooted
 * at a FrameLayout. inflate creates the views without attaching them, optionally adds them to the
 * parent, then calls bind. bind finds the child by the app's own summary id. It either returns the
 * holder or, when the child is absent, reports it and throws.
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

public final class PreferenceSummaryBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView summary;

    private PreferenceSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView summary) {
        this.rootView = rootView;
        this.summary = summary;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the app's R.id.summary, not android.R.id.summary, so a child declared with
            // the framework id would not match this lookup.
            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            // Requires a FrameLayout root; otherwise this cast throws ClassCastException.
            return new PreferenceSummaryBinding((FrameLayout) rootView, summary);
        }
        // getResourceName converts the missing numeric id into a readable name, which is used in
        // both the report and the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // Throws after reporting, so a layout without summary fails here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
