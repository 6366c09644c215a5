/*
 * Asks Environment.isExternalStorageManager, an API 30 call, so callers guard by SDK level first.
 */
package app.permissions;

import android.os.Environment;

public abstract class StoragePermissions {
    public static boolean isAllFilesAccessGranted() {
        return Environment.isExternalStorageManager();
    }
}
