/*
 * Dialog button listener that passes the activity held since construction, the clicked dialog and
 * the button index to AppPrefs.onOpenSettingsClick.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogConfirmClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppPrefs.onOpenSettingsClick(activity, dialog, which);
    }
}
