/*
 * Maps AbstractConfirmDialog's click callbacks to the abstract onPositive and onNegative that
 * subclasses implement; constructor arguments pass straight to the parent.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;

/**
 * AbstractConfirmDialog under the names its callers use: onPositive and onNegative.
 */
public abstract class ConfirmationDialog extends AbstractConfirmDialog {

    public ConfirmationDialog(Activity activity, String title, String message, String positiveText,
                              String negativeText, boolean cancelable) {
        super(activity, title, message, positiveText, negativeText, cancelable);
    }

    public abstract void onPositive();

    public abstract void onNegative();

    @Override
    public void onPositiveClick() {
        // Nothing runs before or after the subclass method.
        onPositive();
    }

    @Override
    public void onNegativeClick() {
        onNegative();
    }
}
