/*
 * Runnable whose run calls Settings3.onAdsRefreshBridge with the Settings3 instance captured at
 * construction, so that call can be scheduled as a task.
 */
package in.valletor.torrent.implemented;

public final class SettingsRefreshRunner implements Runnable
        {
            public final Settings3 settings;

            public SettingsRefreshRunner(Settings3 settings) {
                this.settings = settings;
            }
            @Override
            public final void run() {
                Settings3.onAdsRefreshBridge(settings);
            }
        }
