/*
 * Runnable that calls Settings3.onBillingRetryStatic for the held Settings3 instance each time it
 * runs.
 */
package in.valletor.torrent.implemented;

public final class SettingsRunner implements Runnable
    {

        public final Settings3 settings;


        public SettingsRunner(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void run() {
            Settings3.onBillingRetryStatic(settings);
        }


    }
