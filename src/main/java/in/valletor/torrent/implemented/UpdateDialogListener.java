/*
 * Dialog button listener that hands the AppUpdater captured at construction, the dialog and the
 * button index to AppUpdater.onRetryClick.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final AppUpdater owner;

    public UpdateDialogListener(AppUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUpdater.onRetryClick(owner, dialog, which);
    }

}
