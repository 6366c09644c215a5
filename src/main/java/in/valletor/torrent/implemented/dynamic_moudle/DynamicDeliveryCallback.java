/*
 * Receives per-module events from the download helper: downloading, downloaded, installed, or
 * failed with a readable message.
 */
package in.valletor.torrent.implemented.dynamic_moudle;

public interface DynamicDeliveryCallback {
    void onFailed(String moduleName, String errorCode);

    void onDownloading(String moduleName);

    void onDownloadCompleted(String moduleName);

    void onInstallSuccess(String moduleName);
}
