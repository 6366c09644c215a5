package dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's Material alert dialog builder, with the setters its permission dialogs call.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setMessageText(CharSequence message) {
        setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveAction(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }
}
