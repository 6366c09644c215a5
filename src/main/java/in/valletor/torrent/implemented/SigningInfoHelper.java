/*
 * Static wrapper returning SigningInfo.getApkContentsSigners, the signers of the APK's current
 * contents, from API 28.
 */
package in.valletor.torrent.implemented;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class SigningInfoHelper {

	public static Signature[] getApkContentSigners(SigningInfo signingInfo) {
		return signingInfo.getApkContentsSigners();
	}

}
