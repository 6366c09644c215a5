package in.valletor.torrent.implemented;

/**
 * Wraps Settings3.onBillingRetryBridge for the held settings instance, so the retry can be posted
 * or scheduled as a task.
 */
public final class Settings3BillingRetryRunnable implements Runnable {
    public final Settings3 settings;

    public Settings3BillingRetryRunnable(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        Settings3.onBillingRetryBridge(settings);
    }
}
