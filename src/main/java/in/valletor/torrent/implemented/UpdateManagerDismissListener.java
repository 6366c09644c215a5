package in.valletor.torrent.implemented;

import android.content.DialogInterface;

/**
 * Passes a dialog dismissal to the owning UpdateManager's onDialogDismissed. This hook runs
 * however the dialog was closed, whether by a button, by cancelling or in code.
 */
public final class UpdateManagerDismissListener implements DialogInterface.OnDismissListener {
    public final UpdateManager owner;

    public UpdateManagerDismissListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.onDialogDismissed(dialog);
    }
}
