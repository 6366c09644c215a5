package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the activity, the dialog and the button to
 * UpdateFlags.openStoreAndWarn.
 */
public final class ActivityDialogClickForwarderF implements DialogInterface.OnClickListener {
	public final Activity activity;

	public ActivityDialogClickForwarderF(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		UpdateFlags.openStoreAndWarn(activity, dialogInterface, i);
	}
}
