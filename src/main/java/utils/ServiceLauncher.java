package utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import app.feed.torrent.HttpFetchTask;
import exceptions.FetchException;

/**
 * App helpers: the feed fetch's members.
 */
public class ServiceLauncher {
    private static final Pattern HASH = Pattern.compile("^([0-9a-fA-F]{40}|[a-zA-Z2-7]{32})$");

    /** Fetches a URL, following redirects; null when the response has no content. */
    public static byte[] fetchUrl(Context context, String url) throws FetchException {
        final byte[][] response = new byte[1][];
        final FetchException[] error = new FetchException[1];
        HttpFetchTask task;
        try {
            task = new HttpFetchTask(url);
        } catch (Exception e) {
            throw new FetchException(e);
        }
        task.setListener(new HttpFetchTask.FetchListener() {
            @Override
            public void onConnected(HttpURLConnection conn) {
            }

            @Override
            public void onResponse(HttpURLConnection conn) throws IOException {
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    response[0] = out.size() == 0 ? null : out.toByteArray();
                }
            }

            @Override
            public void onRedirect(String newUrl) {
            }

            @Override
            public void onIOException(IOException e) {
                error[0] = new FetchException(e);
            }

            @Override
            public void onHttpError(HttpURLConnection conn, int responseCode, String responseMessage) {
                error[0] = new FetchException("HTTP " + responseCode + (responseMessage == null ? "" : " " + responseMessage));
            }

            @Override
            public void onTooManyRedirects() {
                error[0] = new FetchException("Too many redirects");
            }
        });
        task.run();
        if (error[0] != null) {
            throw error[0];
        }
        return response[0];
    }

    /** An info hash: 40 hex digits, or 32 in base32. */
    public static boolean isHash(String hash) {
        return hash != null && HASH.matcher(hash).matches();
    }

    public static String makeHashUrl(String hash) {
        return "magnet:?xt=urn:btih:" + hash;
    }

    /** TLS with the platform's trusted certificates. */
    public static SSLContext getSSLContext() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }
}
