/*
 * IntPredicate that accepts a version number only when
 * Supporting.VersionContentRequest.isLockVersion returns true for it.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

public final class ContentVersionBPredicate implements IntPredicate {
	@Override
	public final boolean test(int version)
    {
		return Supporting.VersionContentRequest.isLockVersion(version);
	}
}
