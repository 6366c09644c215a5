// Stand-in for libtorrent4j's Vectors (its natives aren't served): bytes into a swig byte_vector.
package org.libtorrent4j;

import org.libtorrent4j.swig.byte_vector;

public final class Vectors {
    public static byte_vector bytes2byte_vector(byte[] arr) {
        return new byte_vector(arr);
    }
}
