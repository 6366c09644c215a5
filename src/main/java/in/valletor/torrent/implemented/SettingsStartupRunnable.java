/*
 * Each time it runs, passes the Settings3 instance captured at construction to
 * Settings3.onStartup.
 */
package in.valletor.torrent.implemented;

public final class SettingsStartupRunnable implements Runnable {
    public final Settings3 settings;

    public SettingsStartupRunnable(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        Settings3.onStartup(settings);
    }
}
