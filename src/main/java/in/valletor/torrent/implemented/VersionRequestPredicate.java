/*
 * Stateless IntPredicate that delegates each request code to
 * Supporting.VersionContentRequest.isLockVersion.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

public final class VersionRequestPredicate implements IntPredicate {
    @Override
    public final boolean test(final int request) {
        return Supporting.VersionContentRequest.isLockVersion(request);
    }
}
