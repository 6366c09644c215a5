/*
 * Dialog show listener that calls TrackerUi.onDialogShow when the dialog appears. It passes the
 * captured TrackerUi, the captured b_2 dialog, the boolean and the shown DialogInterface, in that
 * order.
 */
package app.permissions;

import android.content.DialogInterface;

import in.valletor.torrent.ui.TrackerUi;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final TrackerUi trackerUi;
    public final androidx.appcompat.app.b_2 dialog;
    public final boolean flag;

    public DialogShowListener(TrackerUi trackerUi, androidx.appcompat.app.b_2 dialog, boolean flag) {
        this.trackerUi = trackerUi;
        this.dialog = dialog;
        this.flag = flag;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TrackerUi.onDialogShow(this.trackerUi, this.dialog, this.flag, dialogInterface);
    }
}
