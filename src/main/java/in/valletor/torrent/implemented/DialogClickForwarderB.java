/*
 * Stateless dialog button listener that passes the dialog and the clicked button's index to
 * AppUpdater.onCancelClick.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class DialogClickForwarderB implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUpdater.onCancelClick(dialogInterface, i);
    }
}
