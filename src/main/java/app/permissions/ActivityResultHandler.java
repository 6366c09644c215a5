/*
 * Contract for starting an Intent from a Fragment, tagged with one of three ActivityResultCode
 * values.
 */
package app.permissions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface ActivityResultHandler {

    public enum ActivityResultCode {
        OK,
        CANCEL,
        BACK
    }

    void startForResult(Fragment fragment, Intent intent, ActivityResultCode activityResultCode);
}
