/*
 * Task failure listener that holds a download listener and a callback from construction. When the
 * task fails, it passes both, followed by the exception, to the static
 * DownloadClickListener.onFailureCallback.
 */
package in.valletor.torrent.implemented;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeveloperAdsFailureListener implements OnFailureListener {
    public final Developer_Ads_Test.DownloadClickListener downloadListener;
    public final ads.DeveloperAdsCallback callback;

    public DeveloperAdsFailureListener(Developer_Ads_Test.DownloadClickListener downloadListener, ads.DeveloperAdsCallback callback) {
        this.downloadListener = downloadListener;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        Developer_Ads_Test.DownloadClickListener.onFailureCallback(downloadListener, callback, exception);
    }
}
