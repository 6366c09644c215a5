/*
 * Stateless dialog button listener that passes the dialog and the clicked button index straight to
 * AppPrefs.handleDialogClick.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;

public final class DialogClickForwarderG implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppPrefs.handleDialogClick(dialogInterface, i);
	}
}
