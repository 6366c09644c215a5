/*
 * Dialog button listener that hands the dialog and the pressed button index to
 * AppUtils.onCancelPressed.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        AppUtils.onCancelPressed(dialog, which);
    }
}
