// Stand-in for libtorrent4j's swig error_code (its natives aren't served): where a call such as
// libtorrent.read_resume_data_ex says what went wrong; value 0 is no error.
package org.libtorrent4j.swig;

public class error_code {
    private int value;
    private String message = "";

    void assign(int value, String message) {
        this.value = value;
        this.message = message;
    }

    public int value() {
        return value;
    }

    public String message() {
        return message;
    }
}
