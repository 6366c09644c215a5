/*
 * Exposes the TimePicker that forms the whole preference_dialog_time layout. Because the root is
 * the picker itself, bind only checks for null and casts. getRoot and timePicker therefore return
 * the same view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class PreferenceDialogTimeBinding implements ViewBinding {

    @NonNull
    private final TimePicker rootView;

    @NonNull
    public final TimePicker timePicker;

    private PreferenceDialogTimeBinding(@NonNull TimePicker rootView,
                                        @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public TimePicker getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the picker is neither attached nor given LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams only. The root is added to it afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.preference_dialog_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceDialogTimeBinding bind(@NonNull View rootView) {
        // A null root is reported and then thrown.
        if (rootView == null) {
            BindingErrorReporter.report("rootView");
            throw new NullPointerException("rootView");
        }

        // A root that is not a TimePicker throws ClassCastException here.
        TimePicker timePicker = (TimePicker) rootView;

        return new PreferenceDialogTimeBinding((TimePicker) rootView, timePicker);
    }
}
