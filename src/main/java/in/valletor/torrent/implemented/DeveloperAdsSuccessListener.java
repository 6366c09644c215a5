/*
 * Task success listener that casts the task result to Integer and passes it, with the held
 * download listener, to onSuccessCallback. A result of another type throws ClassCastException
 * before that call.
 */
package in.valletor.torrent.implemented;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeveloperAdsSuccessListener implements OnSuccessListener {
    public final Developer_Ads_Test.DownloadClickListener downloadListener;

    public DeveloperAdsSuccessListener(Developer_Ads_Test.DownloadClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public final void onSuccess(Object code) {
        Developer_Ads_Test.DownloadClickListener.onSuccessCallback(downloadListener, (Integer) code);
    }
}
