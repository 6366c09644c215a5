package converter;

import android.net.Uri;

/**
 * Uri to and from its stored text; null stays null both ways.
 */
public class TorrentConverters {
    public static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    public static Uri stringToUri(String str) {
        return str == null ? null : Uri.parse(str);
    }
}
