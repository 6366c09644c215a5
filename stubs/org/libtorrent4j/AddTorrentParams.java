// Stand-in for libtorrent4j's AddTorrentParams (its natives aren't served): what a magnet URI gives
// (info hash, display name, trackers), parsed for real.
package org.libtorrent4j;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddTorrentParams {
    private Sha1Hash infoHash;
    private String name = "";
    private final List<String> trackers = new ArrayList<>();

    /**
     * Reads "magnet:?xt=urn:btih:HASH&dn=NAME&tr=URL...": HASH is 40 hex digits or 32 base32 letters.
     * Throws IllegalArgumentException without a scheme or an info hash, or with a bad hash.
     */
    public static AddTorrentParams parseMagnetUri(String uri) {
        if (uri == null || !uri.regionMatches(true, 0, "magnet:?", 0, 8))
            throw new IllegalArgumentException("not a magnet URI");
        AddTorrentParams p = new AddTorrentParams();
        for (String part : uri.substring(8).split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq), value = decode(part.substring(eq + 1));
            if (key.equals("xt") && value.regionMatches(true, 0, "urn:btih:", 0, 9) && p.infoHash == null) {
                p.infoHash = parseHash(value.substring(9));
            } else if (key.equals("dn")) {
                p.name = value;
            } else if (key.equals("tr") || key.matches("tr\\.[0-9]+")) {
                if (!p.trackers.contains(value)) p.trackers.add(value);
            }
        }
        if (p.infoHash == null) throw new IllegalArgumentException("magnet URI has no btih info hash");
        return p;
    }

    private static Sha1Hash parseHash(String s) {
        if (s.length() == 40) return new Sha1Hash(s);
        if (s.length() != 32) throw new IllegalArgumentException("bad info hash length: " + s.length());
        byte[] out = new byte[20];
        long buffer = 0;
        int bits = 0, n = 0;
        for (char c : s.toUpperCase().toCharArray()) {
            int v = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (v < 0) throw new IllegalArgumentException("not base32: " + s);
            buffer = buffer << 5 | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return new Sha1Hash(out);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public Sha1Hash getInfoHash() {
        return infoHash;
    }

    public String getName() {
        return name;
    }

    public List<String> getTrackers() {
        return Collections.unmodifiableList(trackers);
    }
}
