/*
 * Stateless dialog button listener that passes the dialog and button index to
 * AppUpdater.onNegativeClick.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class UpdateDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface d, int i) {
        AppUpdater.onNegativeClick(d, i);
    }

}
