/*
 * Stateless IntPredicate that tests each int request code by delegating to
 * Supporting.VersionContentRequest.isNotificationVersion.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

public final class VersionRequestAltPredicate implements IntPredicate {
    @Override
    public final boolean test(final int request) {
        return Supporting.VersionContentRequest.isNotificationVersion(request);
    }
}
