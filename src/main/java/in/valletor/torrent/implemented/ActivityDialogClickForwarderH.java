/*
 * Dialog button listener that passes the activity stored at construction, the clicked dialog and
 * the button index to AdsInitBuilder.handleActivityDialogClick.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityDialogClickForwarderH implements DialogInterface.OnClickListener {
	public final Activity activity;

	public ActivityDialogClickForwarderH(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AdsInitBuilder.handleActivityDialogClick(activity, dialogInterface, i);
	}
}
