/*
 * Reports whether the app may request package installs by delegating to
 * PackageManager.canRequestPackageInstalls.
 */
package in.valletor.torrent.implemented;

import android.content.pm.PackageManager;

public abstract class InstallPermissionHelper {
    public static boolean isPackageInstallAllowed(PackageManager pm) {
        return pm.canRequestPackageInstalls();
    }
}
