/*
 * Base for two-button confirmation dialogs. A subclass passes in the texts and cancelable flag,
 * implements the positive and negative hooks, and calls showDialog. Each showDialog call builds
 * and shows a new Material alert dialog whose buttons call those hooks. Only the positive button
 * is throttled.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseDialog {

    private Activity activity;
    private String title;
    private String message;
    String positiveButtonText;
    String negativeButtonText;
    boolean dialogCancelable;



    public BaseDialog(@NonNull Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, boolean dialogCancelable) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.dialogCancelable = dialogCancelable;
    }


    public abstract void onPositiveButtonClicked();
    public abstract void onNegativeButtonClicked();

    /**
     * resolveAttribute with resolveRefs true follows references to the final value, and the method
     * returns typedValue.data raw; this is a color only when the attribute resolves to one.
     */
    private int getAttributeColor(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }

    /**
     * Shows the dialog; positive clicks within one second of the last one are ignored
     */
    public void showDialog() {
        // A fresh holder is made on each call, so throttling applies only within one shown dialog.
        // Example: a click at 5000 ms is accepted and stored, a click at 5600 ms (a 600 ms gap) is
        // dropped, and one at 6100 ms is accepted. AtomicLong gives the listener a mutable value
        // it can capture.
        AtomicLong mLastClickTime = new AtomicLong();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity);
        materialAlertDialogBuilder.setCancelable(dialogCancelable);
        materialAlertDialogBuilder.setTitle(title);
        materialAlertDialogBuilder.setMessage(message);
        materialAlertDialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if ((SystemClock.elapsedRealtime() - mLastClickTime.get()) < 1000) {
                    return;
                }
                // The time is stored only for accepted clicks, so dropped clicks do not extend the
                // one-second window.
                mLastClickTime.set(SystemClock.elapsedRealtime());
                onPositiveButtonClicked();
            }
        });

        materialAlertDialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Negative clicks are not throttled; every one reaches the hook.
                onNegativeButtonClicked();
            }
        });
        Dialog dialog = materialAlertDialogBuilder.create();
        // Showing is skipped for a finishing activity, and then neither hook can fire.
        if (!activity.isFinishing()){
            dialog.show();
        }
    }






}
