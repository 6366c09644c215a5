/*
 * Reads the Throwable from the intent, turns its stack trace into the details text and shows
 * ErrorReportDialog once under a fixed tag. Dialog events from the activity-scoped
 * DialogEventViewModel go to an ErrorReportConsumer, and handleSelectedTracker acts only on events
 * for that tag. Both makeReport and the dismiss step find the dialog again by the same tag, so the
 * tag ties them together.
 */
package in.valletor.torrent.ui.errorreport;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialogs.ErrorReportConsumer;
import app.ui.dialogs.ErrorReportDialog;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.TrackerUi;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows an error (the Throwable in the EXTRA_ERROR extra) in ErrorReportDialog, with its stack
 * trace as the details. Copy puts the report, with the user's comment, on the clipboard; share
 * sends it; either closes the screen.
 */
public class ErrorReportActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR = "error";
    private static final String TAG_ERROR_DIALOG = "error_report_dialog";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; the cast throws if the extra holds something that is not
        // a Throwable.
        Throwable error = (Throwable) getIntent().getSerializableExtra(EXTRA_ERROR);
        details = error == null ? "" : Log.getStackTraceString(error);
        TrackerUi.DialogEventViewModel viewModel = new ViewModelProvider(this).get(TrackerUi.DialogEventViewModel.class);
        disposables.add(viewModel.observeEvents().subscribe(new ErrorReportConsumer(this)));
        // After re-creation the fragment manager already holds the restored dialog, so this check
        // keeps a second one from being shown.
        if (getSupportFragmentManager().findFragmentByTag(TAG_ERROR_DIALOG) == null) {
            // The message is the fixed text, a blank line, and then the error's toString.
            String message = error == null ? getString(R.string.error_report_message)
                    : getString(R.string.error_report_message) + "\n\n" + error;
            ErrorReportDialog.newInstance(getString(R.string.error), message, details)
                    .show(getSupportFragmentManager(), TAG_ERROR_DIALOG);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Positive is copy, negative is share; then the screen closes. */
    public static void handleSelectedTracker(ErrorReportActivity activity, TrackerUi.SelectedTracker event) {
        // Events from any other dialog are ignored.
        if (!TAG_ERROR_DIALOG.equals(event.dialogTag)) return;
        if (event.type == TrackerUi.EventType.POSITIVE_BUTTON_CLICKED) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.error), activity.makeReport()));
        } else if (event.type == TrackerUi.EventType.NEGATIVE_BUTTON_CLICKED) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.makeReport());
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.title_share)));
        } else {
            // Other event types return before the dismiss and finish, so the screen stays open.
            return;
        }
        // The dialog may already be gone, so null is skipped before the dismiss.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_ERROR_DIALOG);
        if (dialog != null) dialog.dismiss();
        activity.finish();
    }

    /** The user's comment, if any, then the details. */
    private String makeReport() {
        // Reads the comment field from the live dialog; if the dialog, its window or the field is
        // missing, the comment counts as empty. A comment of " fails on start " gives "fails on
        // start", a blank line, and then the trace.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_ERROR_DIALOG);
        Dialog d = dialog == null ? null : dialog.getDialog();
        EditText comment = d == null ? null : d.findViewById(R.id.comment);
        String text = comment == null ? "" : comment.getText().toString().trim();
        return text.isEmpty() ? details : text + "\n\n" + details;
    }
}
