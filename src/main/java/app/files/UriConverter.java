/*
 * Converts between Uri objects and strings, and rewrites a tree Uri into a storage-style path by
 * plain text replacement.
 */
package app.files;

import android.net.Uri;

import in.valletor.torrent.implemented.AppUtils;

public abstract class UriConverter {

	public UriConverter() {
	}

	public static String uriToPath(Uri uri) {
		if (uri == null) {
			return null;
		}
		String uriString = uri.toString().replace("/tree/downloads", "/storage/emulated/0/Download")
				.replace("/tree/", "/storage/").replace(":", "/").replace("/primary/", "/emulated/0/")
				.replace("/storage/raw/","");
		AppUtils.logDebug("FileManagerDialog Class", "converted uriString: " + uriString, "d");

		return uriString;

	}

	public static String uriToString(Uri uri) {
		return uri.toString();
	}

	public static Uri parseUri(String str) {
		return Uri.parse(str);
	}

}
