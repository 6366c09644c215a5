/*
 * Dismiss listener that passes the AppUpdater given at construction and the dismissed dialog to
 * AppUpdater.onDialogDismissed.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {

    public final AppUpdater owner;

    public UpdateDismissListener(AppUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppUpdater.onDialogDismissed(owner, dialog);
    }

}
