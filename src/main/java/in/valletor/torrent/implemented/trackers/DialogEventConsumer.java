/*
 * Result callback that casts each received object to TrackerUi.SelectedTracker and passes it, with
 * the fragment stored at construction, to AddTrackersFragment.dispatchDialogEvent.
 */
package in.valletor.torrent.implemented.trackers;

import callback.ResultCallback;

import in.valletor.torrent.ui.TrackerUi;

public final class DialogEventConsumer implements ResultCallback {
    public DialogEventConsumer(AddTrackersFragment dispatchDialogEvent) {
        fragment = dispatchDialogEvent;
    }

    public final AddTrackersFragment fragment;

    @Override
    public final void accept(Object obj) {
        // A result of any other type fails this cast with a ClassCastException.
        AddTrackersFragment.dispatchDialogEvent(fragment, (TrackerUi.SelectedTracker) obj);
    }
}
