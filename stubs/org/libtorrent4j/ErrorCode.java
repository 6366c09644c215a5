// Stand-in for libtorrent4j's ErrorCode (its natives aren't served): what a swig error_code said.
package org.libtorrent4j;

import org.libtorrent4j.swig.error_code;

public final class ErrorCode {
    private final int value;
    private final String message;

    public ErrorCode(error_code ec) {
        value = ec.value();
        message = ec.message();
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return value != 0;
    }
}
