/*
 * Returns the default-tracker apply count. When remote config marks the count as server-driven,
 * its value wins. Otherwise the stored preference is used, except that a stored 1 (also the
 * default when the key is missing) falls back to the remote value. Example: a stored 5 gives 5.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;

import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Remote_Configs;

public abstract class TrackerApplyCount {
    public static int getApplyCount(Context context) {
        if (Remote_Configs.isDefaultTrackersApplyCountFromServer()) {
            return Remote_Configs.getDefaultTrackersApplyCount();
        }
        if (AppUtils.getPrefs(context).getLong("pref_key_default_server_trackers_apply_count", 1L) == 1) {
            return Remote_Configs.getDefaultTrackersApplyCount();
        }
        return (int) AppUtils.getPrefs(context).getLong("pref_key_default_server_trackers_apply_count", 1L);
    }
}
