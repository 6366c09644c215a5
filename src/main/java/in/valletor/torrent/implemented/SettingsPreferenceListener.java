/*
 * UpdateManager.UpdateCallback that relays each onUpdateResult call to
 * Settings3.relayProgressUpdate. It passes the held Settings3 instance first, then the three
 * values unchanged and in the same order.
 */
package in.valletor.torrent.implemented;

public final class SettingsPreferenceListener implements UpdateManager.UpdateCallback
    {

        public final Settings3 settings;


        public SettingsPreferenceListener(Settings3 settings) {
            this.settings = settings;
        }


        @Override
        public final void onUpdateResult(boolean isAdded, int size, boolean paused) {
            Settings3.relayProgressUpdate(
                    settings,
                    isAdded,
                    size,
                    paused
            );
        }


    }
