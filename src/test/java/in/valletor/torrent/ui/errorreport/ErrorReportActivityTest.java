/*
 * Checks the error report flow from an uncaught exception on an app thread through to the report
 * dialog and its two exits. A helper throws on a new thread, takes the activity intent that the
 * crash handling started, and runs ErrorReportActivity with it. The dialog is then found by its
 * fragment tag. One test unfolds the details, adds a comment and copies the report to the
 * clipboard. The other shares the report through a chooser, and each test expects the activity to
 * finish afterwards.
 */
package in.valletor.torrent.ui.errorreport;

import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import in.valletor.torrent.R;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportActivityTest {
    /** The error goes uncaught on a thread of the app; the app's start (MainApplication) opens the report. */
    private ErrorReportActivity start(RuntimeException error) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw error;
        });
        thread.start();
        // Joining waits until the thread has died, so its uncaught handler has run and started the
        // activity before the intent is read.
        thread.join();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume, using the intent the crash
        // produced.
        ActivityController<ErrorReportActivity> c = Robolectric.buildActivity(ErrorReportActivity.class, intent).setup();
        // Idling the main looper lets the dialog fragment's pending transaction run, so the dialog
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static AlertDialog dialog(ErrorReportActivity activity) {
        // The tag must match the one the activity uses when it shows the dialog. Otherwise f is
        // null and the next line throws.
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_report_dialog");
        return (AlertDialog) f.getDialog();
    }

    @Test
    public void showsTheErrorAndCopiesItsDetailsWithTheComment() throws InterruptedException {
        ErrorReportActivity activity = start(new IllegalStateException("disk full"));
        AlertDialog dialog = dialog(activity);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("disk full"));

        // The details start folded; the header unfolds them.
        ExpandableLayout details = dialog.findViewById(R.id.expandable_layout);
        assertEquals(false, details.isExpanded());
        tap(dialog.findViewById(R.id.expansion_header));
        assertTrue(details.isExpanded());
        // The first child of the expandable layout is the text view that holds the report details.
        String shown = ((TextView) details.getChildAt(0)).getText().toString();
        assertTrue(shown.contains("IllegalStateException: disk full"));
        // The exception was created inside this test method, so its stack trace names this test
        // class.
        assertTrue(shown.contains("ErrorReportActivityTest"));

        ((EditText) dialog.findViewById(R.id.comment)).setText("while adding a torrent");
        // Queued main-thread work runs before the button is tapped, so the comment is settled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text puts the comment first, then a blank line, then the error details.
        assertTrue(copied.startsWith("while adding a torrent\n\n"));
        assertTrue(copied.contains("IllegalStateException: disk full"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheReport() throws InterruptedException {
        ErrorReportActivity activity = start(new RuntimeException("boom"));
        tap(dialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button starts a chooser, and the actual ACTION_SEND intent travels inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("RuntimeException: boom"));
        assertTrue(activity.isFinishing());
    }
}
