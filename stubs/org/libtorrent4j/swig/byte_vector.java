// Stand-in for libtorrent4j's swig byte_vector (its natives aren't served): the bytes handed to the
// native calls (Vectors.bytes2byte_vector makes one).
package org.libtorrent4j.swig;

public class byte_vector {
    final byte[] data;

    public byte_vector(byte[] data) {
        this.data = data.clone();
    }
}
