// Stand-in for libtorrent4j's AlertListener (its natives aren't served): hears the session's alerts of
// the types it names (all when types() is null).
package org.libtorrent4j;

import org.libtorrent4j.alerts.Alert;

public interface AlertListener {
    int[] types();

    void alert(Alert<?> alert);
}
