/*
 * Calls NetworkMonitor.handleCheckComplete each time RxJava runs this Action; it keeps no state of
 * its own.
 */
package in.valletor.torrent.implemented;

import io.reactivex.functions.Action;

public final class DispatchRunnable implements Action {
    @Override
    public final void run() {
        NetworkMonitor.handleCheckComplete();
    }
}
