/*
 * Hands out one shared instance that accepts only file-scheme Uris and returns their path,
 * rejecting every other Uri with UnknownUriException.
 */
package filesystem;

import android.content.Context;
import android.net.Uri;

import exceptions.UnknownUriException;

/**
 * File-system facade: turns the file Uris that the file manager hands out into file paths.
 */
public class NetworkStateProvider {
    private static volatile NetworkStateProvider instance;

    public static NetworkStateProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkStateProvider.class) {
                if (instance == null)
                    instance = new NetworkStateProvider();
            }
        }
        return instance;
    }

    public String makeFilePath(Uri uri) throws UnknownUriException {
        // A content Uri and a file Uri with no path both throw; the message names the Uri, or
        // null.
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null)
            throw new UnknownUriException("Unknown Uri: " + uri);
        return uri.getPath();
    }
}
