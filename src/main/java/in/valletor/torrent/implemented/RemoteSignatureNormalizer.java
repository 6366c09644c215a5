/*
 * Raw Function that casts its input to String and returns Remote_Configs.removeColons of it.
 */
package in.valletor.torrent.implemented;

import java.util.function.Function;

public final class RemoteSignatureNormalizer implements Function {

    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.removeColons((String) obj);
    }

}
