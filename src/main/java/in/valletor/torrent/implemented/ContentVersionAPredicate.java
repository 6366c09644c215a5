/*
 * IntPredicate that accepts a version number only when
 * Supporting.VersionContentRequest.isNotificationVersion returns true for it.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

public final class ContentVersionAPredicate implements IntPredicate {
	@Override
	public final boolean test(int version)
    {
		return Supporting.VersionContentRequest.isNotificationVersion(version);
	}
}
