/*
 * Listener for the permission dialog's later button; it routes the click to
 * ExactAlarmPermissionHelper.onCancelClick, which on API 31 and above reports a decline, then
 * cancels the dialog.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class ExactAlarmNegativeClickListener implements DialogInterface.OnClickListener {

    public final ExactAlarmPermissionHelper helper;

    public ExactAlarmNegativeClickListener(ExactAlarmPermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExactAlarmPermissionHelper.onCancelClick(helper, dialog, which);
    }
}
