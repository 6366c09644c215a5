/*
 * Raw Function that casts each input to String and returns Remote_Configs.stripColons of it, so a
 * non-String input throws ClassCastException.
 */
package in.valletor.torrent.implemented;

import java.util.function.Function;

/** @noinspection ALL*/
public final class RemoteConfigsStringFunction implements Function {
    @Override
    public final Object apply(Object value) {
        return Remote_Configs.stripColons((String) value);
    }
}
