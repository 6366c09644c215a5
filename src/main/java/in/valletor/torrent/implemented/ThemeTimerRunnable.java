/*
 * Both fields are final, so every run repeats the same scheduling request with identical
 * arguments, and one instance can be posted again without changing its delay.
 */
package in.valletor.torrent.implemented;

/**
 * Calls ThemeTimerService.scheduleAfter with the delay in milliseconds fixed at construction.
 */
public final class ThemeTimerRunnable implements Runnable {
    public final ThemeTimerService service;
    public final long delayMillis;

    public ThemeTimerRunnable(ThemeTimerService service, long delayMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        ThemeTimerService.scheduleAfter(service, delayMillis);
    }
}
