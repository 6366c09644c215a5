package in.valletor.torrent.implemented;

import java.util.function.Function;

/**
 * Maps a String through Remote_Configs.removeColonsFromId.
 */
public final class RemoteConfigStringFunctionF implements Function {
    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.removeColonsFromId((String) obj);
    }
}
