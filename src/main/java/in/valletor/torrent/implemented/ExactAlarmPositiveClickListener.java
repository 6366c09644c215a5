/*
 * Listener for the permission dialog's positive button; it routes the click to
 * ExactAlarmPermissionHelper.onOpenSettingsClick, which on API 31 and above launches the
 * exact-alarm settings screen, then cancels the dialog.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class ExactAlarmPositiveClickListener implements DialogInterface.OnClickListener {

    public final ExactAlarmPermissionHelper helper;

    public ExactAlarmPositiveClickListener(ExactAlarmPermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExactAlarmPermissionHelper.onOpenSettingsClick(helper, dialog, which);
    }
}
