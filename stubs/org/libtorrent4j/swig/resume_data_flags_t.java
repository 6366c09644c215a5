// Stand-in for libtorrent4j's swig resume_data_flags_t (its natives aren't served): the bit flags that
// TorrentHandle.saveResumeData takes (SAVE_INFO_DICT).
package org.libtorrent4j.swig;

public class resume_data_flags_t {
    private final int bits;

    public resume_data_flags_t() {
        this(0);
    }

    private resume_data_flags_t(int bits) {
        this.bits = bits;
    }

    public static resume_data_flags_t from_int(int bits) {
        return new resume_data_flags_t(bits);
    }

    public boolean non_zero() {
        return bits != 0;
    }

    public resume_data_flags_t and_(resume_data_flags_t other) {
        return new resume_data_flags_t(bits & other.bits);
    }
}
