/*
 * Event consumer that treats each event as a TrackerUi.SelectedTracker and passes it to
 * RequestPermissions.onTrackerSelected on the captured instance.
 */
package app.permissions;

import functions.EventConsumer;

import in.valletor.torrent.ui.RequestPermissions;
import in.valletor.torrent.ui.TrackerUi;

public final class RequestPermissionsConsumer implements EventConsumer {
    public final RequestPermissions requestPermissions;

    public RequestPermissionsConsumer(RequestPermissions requestPermissions) {
        this.requestPermissions = requestPermissions;
    }

    @Override
    public final void accept(Object obj) {
        // An event of any other type fails this cast with ClassCastException.
        RequestPermissions.onTrackerSelected(this.requestPermissions, (TrackerUi.SelectedTracker) obj);
    }
}
