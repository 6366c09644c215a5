/*
 * Stateless dialog button listener that hands the dialog and the clicked button id to the static
 * UpdateManager.cancelPrompt.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

/** @noinspection ALL*/
public final class UpdateDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateManager.cancelPrompt(dialog, which);
    }
}
