/*
 * Stateless dialog click listener. Each click passes the dialog and its which code to
 * AppUtils.onDismissPressed, so one instance can serve several dialogs.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener
    {

        public DialogDismissClickListener() {}


        @Override
        public final void onClick(DialogInterface dialog, int which) {
            AppUtils.onDismissPressed(dialog, which);
        }


    }
