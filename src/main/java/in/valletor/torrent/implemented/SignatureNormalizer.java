package in.valletor.torrent.implemented;

import java.util.function.Function;

/**
 * Maps a string through Remote_Configs.sanitizeColons. Its input must be a String, or the cast
 * throws.
 */
public final class SignatureNormalizer implements Function {
    @Override
    public final Object apply(Object value) {
        return Remote_Configs.sanitizeColons((String) value);
    }
}
