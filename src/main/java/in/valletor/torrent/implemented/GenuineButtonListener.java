package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The tamper warning's "Get Genuine" button: hands the click to AppSignatureValidator.onWarningDismissed.
 */
public final class GenuineButtonListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GenuineButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppSignatureValidator.onWarningDismissed(activity, dialog, which);
    }
}
