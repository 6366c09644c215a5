package in.valletor.torrent.implemented;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

// Use this with default implementation of just two named button w/o custom layout only
public abstract class AbstractConfirmDialog {
    private String message;
    private String title;

    private Activity activity;

    String positiveText;
    String negativeText;
    boolean cancelable;


    /**
     *  @param activity  Context on which the dialog is shown
     *  @param title  Dialog's title
     *  @param message  Textual message in the dialog
     *  @param positiveText positive button text
     *  @param negativeText negative button text
     *  @param cancelable cancellable vs. not
     * */
    public AbstractConfirmDialog(Activity activity,
                                 String title,
                                 String message,
                                 String positiveText,
                                 String negativeText,
                                 boolean cancelable) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cancelable = cancelable;
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    /**
     * Every call makes a new dialog and a new debounce timer, so the one-second guard covers taps
     * within a single dialog only.
     */
    public void show() {
        // Starts at 0, so the first tap always passes, because elapsedRealtime is far above 1000
        // after boot.
        AtomicLong lastClickTime = new AtomicLong();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime.get() < 1000) {
                    return;
                } else {
                    lastClickTime.set(SystemClock.elapsedRealtime());
                    onPositiveClick();

                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button has no debounce, so every tap calls onNegativeClick.
                onNegativeClick();

            }
        });


        Dialog dialog = builder.create();
        // Check if the activity is still running before showing the dialog
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


}
