package in.valletor.torrent.implemented;

import android.content.DialogInterface;

/**
 * Passes a dialog button click, with its dialog and which-button value, to the static
 * UpdateManager.cancelDialog.
 */
public final class UpdateManagerCancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateManager.cancelDialog(dialog, which);
    }
}
