/*
 * Holds no state, so one instance can be reused wherever an IntPredicate over API levels is
 * accepted.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

/**
 * Int predicate that delegates to Remote_Configs.isCurrentApiLevel.
 */
public final class RemoteConfigIntPredicateE implements IntPredicate {
    /**
     * The int is passed through unchanged and the static method's answer is returned as is.
     */
    @Override
    public final boolean test(int i) {
        return Remote_Configs.isCurrentApiLevel(i);
    }
}
