package in.valletor.torrent.implemented;

import android.content.DialogInterface;

/** @noinspection ALL*/
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager target;

    public UpdateDialogClickListener(UpdateManager target){
        this.target = target;
    }

    /**
     * Passes the dialog and clicked button id unchanged to UpdateManager.onInstallConfirmed for
     * the captured manager.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        target.onInstallConfirmed(dialog, which);
    }
}
