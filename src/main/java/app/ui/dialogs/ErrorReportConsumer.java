/*
 * Result callback for an error-report screen: it casts each result to TrackerUi.SelectedTracker
 * and hands it, with its activity, to ErrorReportActivity.handleSelectedTracker.
 */
package app.ui.dialogs;

import functions.ResultCallback;

import in.valletor.torrent.ui.TrackerUi;
import in.valletor.torrent.ui.errorreport.ErrorReportActivity;

public final class ErrorReportConsumer implements ResultCallback {
    public final ErrorReportActivity activity;

    public ErrorReportConsumer(ErrorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // A result of any other type fails here with a ClassCastException.
        ErrorReportActivity.handleSelectedTracker(this.activity, (TrackerUi.SelectedTracker) obj);
    }
}
