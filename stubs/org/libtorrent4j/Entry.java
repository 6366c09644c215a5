// Stand-in for libtorrent4j's Entry (its natives aren't served): a bencoded value (integer, byte string,
// list or dictionary) with the bencode/bdecode rules.
package org.libtorrent4j;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Entry {
    /** Long, byte[], List<Entry> or Map<String, Entry> (keys hold one char per byte, so they sort as bytes). */
    private final Object value;

    private Entry(Object value) {
        this.value = value;
    }

    public static Entry fromString(String s) {
        return new Entry(s.getBytes(StandardCharsets.UTF_8));
    }

    public static Entry fromBytes(byte[] b) {
        return new Entry(b);
    }

    public static Entry fromLong(long n) {
        return new Entry(n);
    }

    public static Entry fromList(List<Entry> list) {
        return new Entry(new ArrayList<>(list));
    }

    public static Entry fromMap(Map<String, Entry> map) {
        return new Entry(new TreeMap<>(map));
    }

    public String string() {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    public byte[] bytes() {
        if (!(value instanceof byte[])) throw new IllegalStateException("not a string");
        return (byte[]) value;
    }

    public long integer() {
        if (!(value instanceof Long)) throw new IllegalStateException("not an integer");
        return (Long) value;
    }

    /**
     * Gives the held list itself, so adding to or removing from it changes this entry;
     * libtorrent4j's Entry.list builds a new list of fresh entries from the native value on each
     * call, so changes to that list leave the entry as it was.
     */
    @SuppressWarnings("unchecked")
    public List<Entry> list() {
        if (!(value instanceof List)) throw new IllegalStateException("not a list");
        return (List<Entry>) value;
    }

    /**
     * Gives the held TreeMap itself, so a put through it changes this entry, and TorrentBuilder
     * relies on this to nest folders in its file tree; libtorrent4j's Entry.dictionary fills a new
     * map from the native dictionary on each call, so a put into that map reaches no entry.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Entry> dictionary() {
        if (!(value instanceof Map)) throw new IllegalStateException("not a dictionary");
        return (Map<String, Entry>) value;
    }

    public byte[] bencode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encode(this, out);
        return out.toByteArray();
    }

    private static void encode(Entry e, ByteArrayOutputStream out) {
        if (e.value instanceof Long) {
            writeAscii(out, "i" + e.value + "e");
        } else if (e.value instanceof byte[]) {
            byte[] b = (byte[]) e.value;
            writeAscii(out, b.length + ":");
            out.write(b, 0, b.length);
        } else if (e.value instanceof List) {
            out.write('l');
            for (Entry item : e.list()) encode(item, out);
            out.write('e');
        } else {
            out.write('d');
            for (Map.Entry<String, Entry> kv : e.dictionary().entrySet()) {
                encode(new Entry(kv.getKey().getBytes(StandardCharsets.ISO_8859_1)), out);
                encode(kv.getValue(), out);
            }
            out.write('e');
        }
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    /** Decodes one whole bencoded value; anything malformed or left over throws IllegalArgumentException. */
    public static Entry bdecode(byte[] data) {
        int[] pos = {0};
        Entry e = decode(data, pos, 0);
        if (pos[0] != data.length) throw new IllegalArgumentException("trailing data at " + pos[0]);
        return e;
    }

    private static Entry decode(byte[] d, int[] pos, int depth) {
        if (depth > 100) throw new IllegalArgumentException("nesting too deep");
        char c = (char) at(d, pos[0]);
        if (c == 'i') {
            int end = indexOf(d, 'e', pos[0] + 1);
            String num = new String(d, pos[0] + 1, end - pos[0] - 1, StandardCharsets.US_ASCII);
            if (!num.matches("-?(0|[1-9][0-9]*)") || num.equals("-0"))
                throw new IllegalArgumentException("bad integer: " + num);
            pos[0] = end + 1;
            return new Entry(Long.parseLong(num));
        }
        if (c >= '0' && c <= '9') {
            return new Entry(decodeBytes(d, pos));
        }
        if (c == 'l') {
            pos[0]++;
            List<Entry> list = new ArrayList<>();
            while (at(d, pos[0]) != 'e') list.add(decode(d, pos, depth + 1));
            pos[0]++;
            return new Entry(list);
        }
        if (c == 'd') {
            pos[0]++;
            TreeMap<String, Entry> map = new TreeMap<>();
            while (at(d, pos[0]) != 'e') {
                if (!Character.isDigit(at(d, pos[0]))) throw new IllegalArgumentException("dictionary key is not a string");
                String key = new String(decodeBytes(d, pos), StandardCharsets.ISO_8859_1);
                map.put(key, decode(d, pos, depth + 1));
            }
            pos[0]++;
            return new Entry(map);
        }
        throw new IllegalArgumentException("unexpected '" + c + "' at " + pos[0]);
    }

    private static byte[] decodeBytes(byte[] d, int[] pos) {
        int colon = indexOf(d, ':', pos[0]);
        String len = new String(d, pos[0], colon - pos[0], StandardCharsets.US_ASCII);
        if (!len.matches("0|[1-9][0-9]{0,9}")) throw new IllegalArgumentException("bad string length: " + len);
        long n = Long.parseLong(len);
        if (colon + 1 + n > d.length) throw new IllegalArgumentException("string runs past the end");
        byte[] b = new byte[(int) n];
        System.arraycopy(d, colon + 1, b, 0, (int) n);
        pos[0] = colon + 1 + (int) n;
        return b;
    }

    private static int at(byte[] d, int i) {
        if (i >= d.length) throw new IllegalArgumentException("unexpected end of data");
        return d[i];
    }

    private static int indexOf(byte[] d, char c, int from) {
        for (int i = from; i < d.length; i++) if (d[i] == c) return i;
        throw new IllegalArgumentException("missing '" + c + "'");
    }
}
