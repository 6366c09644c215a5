/*
 * Activity-result callback that the ExactAlarmPermissionHelper constructor registers; when the
 * exact-alarm settings screen returns, it casts the raw result to ActivityResult and hands it,
 * with the stored callback and activity, to onPermissionResult.
 */
package in.valletor.torrent.implemented;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ExactAlarmResultForwarder implements ActivityResultCallback {
	public final ExactAlarmPermissionHelper.ExactAlarmCallback callback;

	public final ComponentActivity activity;

	public ExactAlarmResultForwarder(ExactAlarmPermissionHelper.ExactAlarmCallback callback, ComponentActivity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object result) {
		ExactAlarmPermissionHelper.onPermissionResult(callback, activity, (ActivityResult) result);
	}
}
