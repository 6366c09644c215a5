package in.valletor.torrent.implemented;

import java.util.function.Function;

/**
 * Maps a String through Remote_Configs.removeColonsFromName.
 */
public final class RemoteConfigStringFunctionG implements Function {
    @Override
    public final Object apply(Object obj) {
        return Remote_Configs.removeColonsFromName((String) obj);
    }
}
