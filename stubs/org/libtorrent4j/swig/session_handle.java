// Stand-in for libtorrent4j's swig session_handle (its natives aren't served): the native session that
// SessionHandle wraps; the stand-in's SessionManager gives its own (see SessionManager.swig).
package org.libtorrent4j.swig;

public class session_handle {
}
