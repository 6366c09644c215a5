/*
 * Wraps a Settings3 so that running it on any thread or executor calls Settings3.runTask with that
 * instance.
 */
package in.valletor.torrent.implemented;

public final class Settings3Task implements Runnable {
    public final Settings3 settings;

    public Settings3Task(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        Settings3.runTask(settings);
    }
}
