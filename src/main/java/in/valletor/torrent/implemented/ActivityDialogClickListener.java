/*
 * Dialog click listener that passes the activity captured at construction, the dialog and the
 * pressed button's which code to AppUtils.onSettingsPressed.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener
    {

        public final Activity activity;


        public ActivityDialogClickListener(Activity activity) {
            this.activity = activity;
        }


        @Override
        public final void onClick(DialogInterface dialog, int which) {
            AppUtils.onSettingsPressed(activity, dialog, which);
        }


    }
