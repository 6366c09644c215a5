/*
 * Raw Function that casts its input to String and returns Remote_Configs.stripColons applied to
 * it.
 */
package in.valletor.torrent.implemented;

import java.util.function.Function;

public final class RemoteSignatureNormalizerLegacy implements Function {

    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.stripColons((String) obj);
    }

}
