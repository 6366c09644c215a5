/*
 * Dialog button listener that passes the Activity captured at construction, the dialog and the
 * pressed button index to AppUtils.onOpenLinkPressed.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenLinkClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        AppUtils.onOpenLinkPressed(this.activity, dialog, which);
    }
}
