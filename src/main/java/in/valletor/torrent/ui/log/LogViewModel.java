package in.valletor.torrent.ui.log;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModel;

import in.valletor.torrent.BR;
import in.valletor.torrent.core.model.session.SessionLog;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's session log as the screen shows it: the switch turns the session's logging on and
 * off, and the filters choose which parts of the engine are listed.
 */
public class LogViewModel extends ViewModel {
    public final LogMutableParams mutableParams = new LogMutableParams();
    private final SessionLog sessionLog = SessionLog.getInstance();
    private final BehaviorProcessor<Boolean> filterChanges = BehaviorProcessor.createDefault(true);

    private final Observable.OnPropertyChangedCallback paramsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == BR.logging)
                sessionLog.setEnabled(mutableParams.isLogging());
            else
                filterChanges.onNext(true);
        }
    };

    public LogViewModel() {
        mutableParams.setLogging(sessionLog.isEnabled());
        mutableParams.addOnPropertyChangedCallback(paramsCallback);
    }

    /** The entries that pass the filters, again on each new entry and each filter change. */
    public Flowable<List<LogEntry>> observeLog() {
        return Flowable.combineLatest(sessionLog.observeEntries(), filterChanges, (entries, changed) -> filter(entries));
    }

    private List<LogEntry> filter(List<SessionLog.Entry> entries) {
        List<LogEntry> shown = new ArrayList<>();
        for (SessionLog.Entry e : entries)
            if (isShown(e.type))
                shown.add(new LogEntry(e.id, e.type.name(), e.msg, e.timeStamp));
        return shown;
    }

    private boolean isShown(SessionLog.Type type) {
        switch (type) {
            case SESSION:
                return mutableParams.isLogSessionFilter();
            case DHT:
                return mutableParams.isLogDhtFilter();
            case PEER:
                return mutableParams.isLogPeerFilter();
            case PORTMAP:
                return mutableParams.isLogPortmapFilter();
            default:
                return mutableParams.isLogTorrentFilter();
        }
    }

    /** The shown entries as text, one a line, for copy and save. */
    public static String toText(List<LogEntry> entries) {
        StringBuilder sb = new StringBuilder();
        for (LogEntry e : entries)
            sb.append(e).append('\n');
        return sb.toString();
    }

    @Override
    protected void onCleared() {
        mutableParams.removeOnPropertyChangedCallback(paramsCallback);
    }
}
