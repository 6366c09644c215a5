/*
 * Static accessor for PackageInfo.signingInfo, a field added in API 28.
 */
package in.valletor.torrent.implemented;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;

public abstract class PackageInfoHelper {

	public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
		return packageInfo.signingInfo;
	}

}
