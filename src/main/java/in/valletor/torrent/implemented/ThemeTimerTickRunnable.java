package in.valletor.torrent.implemented;

/**
 * Stateless; each run calls ThemeTimerService.applyThemeIfForeground.
 */
public final class ThemeTimerTickRunnable implements Runnable {
    @Override
    public final void run() {
        ThemeTimerService.applyThemeIfForeground();
    }
}
