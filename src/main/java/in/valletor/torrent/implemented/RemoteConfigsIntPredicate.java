/*
 * IntPredicate that passes each int to Remote_Configs.isBlockedVersionCodeAlt and returns that
 * result unchanged.
 */
package in.valletor.torrent.implemented;

import java.util.function.IntPredicate;

/** @noinspection ALL*/
public final class RemoteConfigsIntPredicate implements IntPredicate {
    @Override
    public final boolean test(int value) {
        return Remote_Configs.isBlockedVersionCodeAlt(value);
    }
}
