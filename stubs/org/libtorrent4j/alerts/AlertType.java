// Stand-in for libtorrent4j's AlertType (its natives aren't served): the alerts this stand-in posts.
package org.libtorrent4j.alerts;

public enum AlertType {
    SAVE_RESUME_DATA(37);

    private final int swigValue;

    AlertType(int swigValue) {
        this.swigValue = swigValue;
    }

    public int swig() {
        return swigValue;
    }
}
