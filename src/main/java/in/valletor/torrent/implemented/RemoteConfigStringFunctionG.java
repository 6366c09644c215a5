/*
 * Stateless, so one instance can be reused in stream maps; the input must be a String or the cast
 * fails.
 */
package in.valletor.torrent.implemented;

import java.util.function.Function;

/**
 * Maps a String through Remote_Configs.sanitizeColons.
 */
public final class RemoteConfigStringFunctionG implements Function {
    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.sanitizeColons((String) obj);
    }
}
