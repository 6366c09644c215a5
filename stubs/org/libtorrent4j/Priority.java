// Stand-in for libtorrent4j's Priority (its natives aren't served): file and piece priorities.
package org.libtorrent4j;

public enum Priority {
    IGNORE, LOW, DEFAULT, TOP_PRIORITY
}
