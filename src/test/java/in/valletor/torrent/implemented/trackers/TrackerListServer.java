/*
 * Serves tracker-list text over HTTPS on the loopback interface and points the app's remote config
 * at it. The constructor seeds three entries in files, generates a fresh PKCS12 key pair with the
 * JDK's keytool and builds one SSLContext whose key and trust managers both come from that store.
 * It then starts the server on a free port, makes that context HttpsURLConnection's default and
 * writes a "default_trackers" JSON value carrying the three URLs into the remote config defaults.
 * The handler answers each request from files and counts it, so a test can change a list or check
 * fetches while the server runs.
 */
package in.valletor.torrent.implemented.trackers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS server on 127.0.0.1 serving the tracker lists a test makes, with a self-signed certificate
 * (made by keytool) that HttpsURLConnection is set to trust. It points the remote-config value
 * "default_trackers" at its blacklist, fixed and default lists.
 */
final class TrackerListServer implements AutoCloseable {
    /**
     * Keyed by request path without its leading slash; the handler reads it on the server's
     * dispatch thread while a test may replace entries, hence a concurrent map.
     */
    final Map<String, String> files = new ConcurrentHashMap<>();
    /**
     * Counts every exchange, including those answered with 404.
     */
    final AtomicInteger requests = new AtomicInteger();
    private final HttpsServer server;

    TrackerListServer(String blacklist, String fixed, String defaults) throws Exception {
        files.put("blacklist.txt", blacklist);
        files.put("fixed.txt", fixed);
        files.put("default.txt", defaults);
        // keytool, KeyStore.load and KeyManagerFactory.init must all use the same store password.
        char[] password = "secret".toCharArray();
        // A new temporary directory means keytool never meets an existing store or alias, which
        // would make -genkeypair fail.
        Path store = Files.createTempDirectory("trackers-tls").resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "secret",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1").redirectErrorStream(true).start();
        // Reads all of keytool's merged output before waitFor, so the process cannot stall on a
        // full pipe.
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust comes from the same store, so the self-signed certificate is the only anchor
        // clients of this context accept.
        trust.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        // Port 0 lets the system pick a free port, which url reads back later.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // "/fixed.txt" becomes "fixed.txt"; "/" becomes "", which has no entry, so it gets a
            // 404.
            String body = files.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // With length 0 the server sends the empty 404 body with chunked encoding.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // This must follow start, and setRemoteConfig must come after server is assigned, because
        // url reads the bound port.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // Only the three URL fields depend on this server; the other settings are passed through
        // exactly as written.
        setRemoteConfig("default_trackers", "{\"V6 B203\":[{"
                + "\"default_trackers_blacklist_url_txt\":\"" + url("blacklist.txt") + "\","
                + "\"fixed_trackers_url_txt\":\"" + url("fixed.txt") + "\","
                + "\"default_trackers_url_txt\":\"" + url("default.txt") + "\","
                + "\"default trackers update from\":\"txt\",\"blacklist apply count\":300,\"enable blacklist\":true,"
                + "\"default trackers apply count\":60,\"default trackers apply count from server\":false}]}");
    }

    String url(String name) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** The remote-config stand-in serves its defaults: the test sets one in place. */
    @SuppressWarnings("unchecked")
    private static void setRemoteConfig(String key, String value) throws Exception {
        // Reads the private field "defaults" of the getInstance object by reflection; put replaces
        // any earlier value for the key.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put(key, value);
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
