/*
 * Runs an HTTP server on a loopback address with a port the system picks, and answers each request
 * by looking up its path in a map that put fills, so paths with no body get a 404. The URL that
 * put and url return is built from the bound port, so it is valid only while this instance is
 * open. rss builds a feed document to serve, and close stops the server.
 */
package app.feed.torrent;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A local HTTP server for feed tests: serves the bodies (text or bytes) put under a path, 404 for the rest. */
public class FeedServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, so it is a concurrent
     * map; a later put on the same path replaces the body for the next request.
     */
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();

    public FeedServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body;
            // A length of -1 tells HttpServer that no body follows, so a 404 sends only headers;
            // the empty array written after it adds nothing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String put(String path, String body) {
        return put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public String put(String path, byte[] body) {
        bodies.put(path, body);
        return url(path);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** An RSS 2.0 document whose items are given as {title, pubDate, enclosure url} triples. */
    public static String rss(String title, String... items) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\" "
                + "xmlns:t=\"http://xmlns.ezrss.it/0.1/\"><channel><title>" + title
                + "</title><link>http://example.org/</link><description>d</description>");
        // Items are read three at a time, so their count must be a multiple of three; the third
        // value is appended as raw XML, so it is a whole element such as an enclosure or link, not
        // a bare URL.
        for (int i = 0; i < items.length; i += 3) {
            sb.append("<item><title>").append(items[i]).append("</title><pubDate>").append(items[i + 1])
                    .append("</pubDate>").append(items[i + 2]).append("</item>");
        }
        return sb.append("</channel></rss>").toString();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges in progress.
        server.stop(0);
    }
}
