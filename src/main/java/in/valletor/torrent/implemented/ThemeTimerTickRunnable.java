/*
 * Holds no fields, so a single instance can be shared and posted again for every tick.
 */
package in.valletor.torrent.implemented;

/**
 * Stateless; each run calls ThemeTimerService.restartAppIfForeground.
 */
public final class ThemeTimerTickRunnable implements Runnable {
    @Override
    public final void run() {
        ThemeTimerService.restartAppIfForeground();
    }
}
