/*
 * Each time it runs, passes the Settings3 instance captured at construction to Settings3.onInit.
 */
package in.valletor.torrent.implemented;

public final class SettingsInitRunnable implements Runnable {
    public final Settings3 settings;

    public SettingsInitRunnable(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        Settings3.onInit(settings);
    }
}
