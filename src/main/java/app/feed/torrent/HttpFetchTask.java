/*
 * Fetches a URL, following redirects by hand and reporting outcomes to an optional FetchListener.
 * run opens one connection per hop, applies the timeouts and the SSL socket factory from
 * AppHelper, and lets the listener see each connection before its response is read. It then acts
 * on the response code: 200 ends with onResponse, 301, 302 and 303 move on to the next hop, and
 * any other code ends with onHttpError.
 */
package app.feed.torrent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import app.format.AppHelper;

public class HttpFetchTask implements Runnable {
	private URL url;
	private SSLContext sslContext;
	private FetchListener listener;
	
	private static final int MAX_REDIRECTS = 5;
	/**
	 * This is 20 seconds, applied separately to connecting and to reading.
	 */
	private static final int TIMEOUT = 20 * 1000;
	
	public HttpFetchTask(String url) throws MalformedURLException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		this.url = new URL(url);
		this.sslContext = AppHelper.getSSLContext();
	}
	
	public interface FetchListener {
		void onConnected(HttpURLConnection conn);
		void onResponse(HttpURLConnection conn) throws IOException;
		void onRedirect(String url);
		void onIOException(IOException e);
		void onHttpError(HttpURLConnection conn, int responseCode, String responseMessage);
		void onTooManyRedirects();
	}
	
	public void setListener(FetchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		int loop = 0;
		// loop++ < 5 admits loop values 0 to 4, so at most five requests are made, and five
		// redirects in a row end in onTooManyRedirects.
		while (loop++ < MAX_REDIRECTS) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) this.url.openConnection();
				// Redirects are handled here so that a relative Location is resolved against the
				// current URL and 301 responses can be reported.
				conn.setInstanceFollowRedirects(false);
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				
				if (conn instanceof HttpsURLConnection) {
					((HttpsURLConnection) conn).setSSLSocketFactory(this.sslContext.getSocketFactory());
				}

				// This is called before getResponseCode, so the listener can still set request
				// properties on conn.
				if (this.listener != null) {
					this.listener.onConnected(conn);
				}
				
				int responseCode = conn.getResponseCode();
				switch (responseCode) {
					case HttpURLConnection.HTTP_OK:
						if (this.listener != null) {
							// The body must be read inside onResponse, because the finally block
							// disconnects as soon as this returns.
							this.listener.onResponse(conn);
						}
						return;

					case HttpURLConnection.HTTP_MOVED_PERM:
					case HttpURLConnection.HTTP_MOVED_TEMP:
					case HttpURLConnection.HTTP_SEE_OTHER:
						String location = conn.getHeaderField("Location");
						URL redirectUrl = new URL(this.url, location);
						this.url = redirectUrl;
						// notify about permanent redirects
						if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
							if (this.listener != null) {
								this.listener.onRedirect(redirectUrl.toString());
							}
						}
						break;
						
					// Any other code, 307 and 308 included, is reported as an HTTP error.
					default:
						if (this.listener != null) {
							this.listener.onHttpError(conn, responseCode, conn.getResponseMessage());
						}
						return;
				}

			} catch (IOException e) {
				// An IOException thrown by onResponse also ends up here.
				if (this.listener != null) {
					this.listener.onIOException(e);
				}
				return;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		
		// max redirects reached
		if (this.listener != null) {
			this.listener.onTooManyRedirects();
		}
	}
}
