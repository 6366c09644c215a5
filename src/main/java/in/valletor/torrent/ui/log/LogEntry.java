package in.valletor.torrent.ui.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the log list: when, from which part of the engine (tag) and what.
 */
public class LogEntry {
    public final long id;
    public final String tag;
    public final String msg;
    public final long timeStamp;

    public LogEntry(long id, String tag, String msg, long timeStamp) {
        this.id = id;
        this.tag = tag;
        this.msg = msg;
        this.timeStamp = timeStamp;
    }

    public String getTimeStampAsString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeStamp));
    }

    /** The line that copy and save write. */
    @Override
    public String toString() {
        return getTimeStampAsString() + " [" + tag + "] " + msg;
    }
}
