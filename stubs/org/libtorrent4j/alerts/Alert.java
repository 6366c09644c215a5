// Stand-in for libtorrent4j's Alert (its natives aren't served): something the session tells its listeners.
package org.libtorrent4j.alerts;

public interface Alert<T> {
    AlertType type();
}
