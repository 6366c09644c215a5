/*
 * Casts each argument to String and returns that same string through toString; a non-String
 * argument throws ClassCastException.
 */
package in.valletor.torrent.implemented.trackers;

import java.util.function.Function;

public final class ToStringFunction implements Function {
    public ToStringFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((String) obj).toString();
    }
}
