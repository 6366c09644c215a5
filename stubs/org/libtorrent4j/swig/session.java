// Stand-in for libtorrent4j's swig session (its natives aren't served): what SessionManager.swig gives.
package org.libtorrent4j.swig;

public class session extends session_handle {
}
