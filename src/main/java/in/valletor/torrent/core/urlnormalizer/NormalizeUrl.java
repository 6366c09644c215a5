package in.valletor.torrent.core.urlnormalizer;

import in.valletor.torrent.core.exception.NormalizeUrlException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Brings a URL to one form, so that two spellings of the same address compare equal: trimmed,
 * scheme and host in lower case, the scheme's default port and the fragment dropped.
 */
public final class NormalizeUrl {
    public static class Options {
        /** Decode percent-escapes in the path. */
        public boolean decode = true;
    }

    private NormalizeUrl() {
    }

    public static String normalize(String url, Options options) throws NormalizeUrlException {
        try {
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                throw new URISyntaxException(url, "no scheme or host");
            }
            scheme = scheme.toLowerCase(Locale.ROOT);
            int port = uri.getPort();
            if ((port == 80 && scheme.equals("http")) || (port == 443 && scheme.equals("https"))) {
                port = -1;
            }
            String path = options.decode ? uri.getPath() : uri.getRawPath();
            String query = uri.getRawQuery();
            return scheme + "://" + (uri.getRawUserInfo() == null ? "" : uri.getRawUserInfo() + "@")
                    + host.toLowerCase(Locale.ROOT) + (port == -1 ? "" : ":" + port)
                    + (path == null ? "" : path) + (query == null ? "" : "?" + query);
        } catch (URISyntaxException e) {
            throw new NormalizeUrlException("Can't normalize " + url, e);
        }
    }
}
