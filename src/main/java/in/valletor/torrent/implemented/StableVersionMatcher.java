/*
 * Int predicate whose test result is Remote_Configs.isBlockedVersionCode for the given number.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

public final class StableVersionMatcher implements IntPredicate {

    @Override
    public final boolean test(int i) {
        return Remote_Configs.isBlockedVersionCode(i);
    }

}
