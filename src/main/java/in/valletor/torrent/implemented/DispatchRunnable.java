package in.valletor.torrent.implemented;

import functions.BootstrapRunnable;

public final class DispatchRunnable implements BootstrapRunnable {
    @Override
    public final void run() {
        // Runs the reschedule as a bootstrap step.
        NetworkMonitor.triggerReschedule();
    }
}
