/*
 * Stateless, so one instance can be reused in stream maps; the input must be a String or the cast
 * fails.
 */
package in.valletor.torrent.implemented;

import java.util.function.Function;

/**
 * Maps a String through Remote_Configs.removeColons.
 */
public final class RemoteConfigStringFunctionF implements Function {
    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.removeColons((String) obj);
    }
}
