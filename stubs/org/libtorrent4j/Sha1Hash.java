// Stand-in for libtorrent4j's Sha1Hash (its natives aren't served): a 20-byte SHA-1 value, as hex.
package org.libtorrent4j;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Holds a 20-byte SHA-1 value, copied in and out, made from raw bytes, 40 hex digits or a digest
 * of a byte range, compared by content and printed as lowercase hex.
 */
public final class Sha1Hash {
    private final byte[] bytes;

    private Sha1Hash(byte[] bytes) {
        if (bytes.length != 20) throw new IllegalArgumentException("a SHA-1 hash has 20 bytes");
        this.bytes = bytes.clone();
    }

    public static Sha1Hash fromBytes(byte[] bytes) {
        return new Sha1Hash(bytes);
    }

    /** Throws IllegalArgumentException unless hex is 40 hex digits. */
    public static Sha1Hash parseHex(String hex) {
        return new Sha1Hash(fromHex(hex));
    }

    static Sha1Hash compute(byte[] data, int offset, int length) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data, offset, length);
            return new Sha1Hash(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    byte[] toBytes() {
        return bytes.clone();
    }

    public String toHex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() != 40) throw new IllegalArgumentException("a SHA-1 hash has 40 hex digits");
        byte[] b = new byte[20];
        for (int i = 0; i < 20; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("not hex: " + hex);
            b[i] = (byte) (hi << 4 | lo);
        }
        return b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Sha1Hash && Arrays.equals(bytes, ((Sha1Hash) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return toHex();
    }
}
