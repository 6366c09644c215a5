/*
 * Stateless activity-result callback that casts each result to ActivityResult and passes it to
 * Developer_Ads_Test.handleActivityResult.
 */
package in.valletor.torrent.implemented;

import androidx.activity.result.ActivityResult;

public final class DeveloperAdsResultListener implements androidx.activity.result.ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        Developer_Ads_Test.handleActivityResult((ActivityResult) obj);
    }
}
