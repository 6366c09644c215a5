// Stand-in for libtorrent4j's Priority (its natives aren't served): file and piece priorities.
package org.libtorrent4j;

public enum Priority {
    IGNORE(0), LOW(1), DEFAULT(4), TOP_PRIORITY(7);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int swig() {
        return value;
    }

    public static Priority fromSwig(int value) {
        for (Priority p : values()) if (p.value == value) return p;
        return value <= 0 ? IGNORE : value < 4 ? LOW : value < 7 ? DEFAULT : TOP_PRIORITY;
    }
}
