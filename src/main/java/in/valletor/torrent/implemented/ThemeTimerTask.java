/*
 * Runnable that calls ThemeTimerService.scheduleAfter with the service and the millisecond value
 * captured at construction. Both are final, so every run passes the same pair.
 */
package in.valletor.torrent.implemented;

public final class ThemeTimerTask implements Runnable
    {

        public final ThemeTimerService service;

        public final long startMillis;


        public ThemeTimerTask(ThemeTimerService service, long startMillis) {
            this.service = service;
            this.startMillis = startMillis;
        }


        @Override
        public final void run() {
            ThemeTimerService.scheduleAfter(service, startMillis);
        }


    }
