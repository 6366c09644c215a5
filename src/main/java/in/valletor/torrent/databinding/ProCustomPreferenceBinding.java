/*
 * Binds the pro_custom_preference layout, a LinearLayout holding an image plus title and summary
 * texts. The two texts are found under the framework ids android.R.id.title and
 * android.R.id.summary. bind checks the three children in a fixed order and returns the holder
 * only if all of them exist. Otherwise the first absent id is reported and thrown as a
 * NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ProCustomPreferenceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Named after the layout id ImageView01, the only child here looked up with the app's own
     * R.id.
     */
    @NonNull
    public final ImageView ImageView01;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    private ProCustomPreferenceBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ImageView01, @NonNull TextView summary,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.ImageView01 = ImageView01;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is done afterwards, so bind always gets
        // the inflated root; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.pro_custom_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProCustomPreferenceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ImageView01;
            ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
            if (ImageView01 == null) {
                break missingId;
            }
            // A framework id, not an app id: the layout must declare @android:id/summary for this
            // lookup to succeed, and the same holds for title below.
            id = android.R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ProCustomPreferenceBinding((LinearLayout) rootView, ImageView01, summary,
                    title);
        }
        // For a framework id the resource name carries the android package, so a missing title
        // reads android:id/title.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
