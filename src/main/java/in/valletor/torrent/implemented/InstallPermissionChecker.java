/*
 * Static wrapper that reports, through PackageManager, whether this app may request package
 * installs.
 */
package in.valletor.torrent.implemented;

import android.content.pm.PackageManager;

public abstract class InstallPermissionChecker {
    public static boolean canRequestInstalls(PackageManager pm) {
        return pm.canRequestPackageInstalls();
    }
}
