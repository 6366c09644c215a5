/*
 * Stateless Runnable that calls the static ThemeTimerService.restartAppIfForeground each time it
 * runs.
 */
package in.valletor.torrent.implemented;

public final class ThemeTimerCleanupRunner implements Runnable
    {

        public ThemeTimerCleanupRunner() {}


        @Override
        public final void run() {
            ThemeTimerService.restartAppIfForeground();
        }


    }
