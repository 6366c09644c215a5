/*
 * Click listener that captures the edit dialog's state when it is built: the fragment, the input
 * field and its layout, the tracker being edited and the dialog itself. On each click it hands all
 * of them plus the clicked view to the static AddTrackersFragment.onEditConfirm, so the handler
 * works on the same widgets and tracker the dialog was created with.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tracker.db.Tracker;

public final class EditConfirmClickListener implements View.OnClickListener {
    public EditConfirmClickListener(AddTrackersFragment onEditConfirm, TextInputEditText textInputEditText, Tracker tracker,
        AlertDialog alertDialog, TextInputLayout textInputLayout) {
        fragment = onEditConfirm;
        editText = textInputEditText;
        this.tracker = tracker;
        dialog = alertDialog;
        inputLayout = textInputLayout;
    }

    public final AddTrackersFragment fragment;

    public final TextInputEditText editText;

    public final Tracker tracker;

    public final AlertDialog dialog;

    public final TextInputLayout inputLayout;

    @Override
    public final void onClick(View view) {
        AddTrackersFragment.onEditConfirm(fragment, editText, tracker, dialog, inputLayout, view);
    }
}
