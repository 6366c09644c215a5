// Stand-in for libtorrent4j's swig create_flags_t (its natives aren't served): the bit flags that
// TorrentBuilder.flags takes (V1_ONLY, V2_ONLY).
package org.libtorrent4j.swig;

public class create_flags_t {
    private final int bits;

    public create_flags_t() {
        this(0);
    }

    private create_flags_t(int bits) {
        this.bits = bits;
    }

    public static create_flags_t from_int(int bits) {
        return new create_flags_t(bits);
    }

    public boolean non_zero() {
        return bits != 0;
    }

    public create_flags_t and_(create_flags_t other) {
        return new create_flags_t(bits & other.bits);
    }
}
