/*
 * Keeps a bounded in-memory log of engine messages for the process and pushes a copy of the whole
 * list to subscribers after each append. log records only while enabled, drops the oldest entry
 * once the count passes MAX_ENTRIES, and publishes outside the lock. observeEntries sends the
 * current snapshot first, then each later list.
 */
package in.valletor.torrent.core.model.session;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.FlowableProcessor;

/**
 * The session's log, kept while logging is on: the last MAX_ENTRIES messages, each with the part of
 * the engine it comes from.
 */
public class SessionLog {
    public enum Type { SESSION, DHT, PEER, PORTMAP, TORRENT }

    public static class Entry {
        public final long id;
        public final Type type;
        public final String msg;
        public final long timeStamp;

        public Entry(long id, Type type, String msg, long timeStamp) {
            this.id = id;
            this.type = type;
            this.msg = msg;
            this.timeStamp = timeStamp;
        }
    }

    /**
     * The 1001st append removes the oldest entry, so ids in the deque stay consecutive but need
     * not start at 0.
     */
    static final int MAX_ENTRIES = 1000;
    private static final SessionLog INSTANCE = new SessionLog();

    private final ArrayDeque<Entry> entries = new ArrayDeque<>();
    /**
     * Serialized so onNext calls from several threads, made outside the lock, reach subscribers
     * one at a time; with no subscriber, a published list is simply dropped.
     */
    private final FlowableProcessor<List<Entry>> changes = PublishProcessor.<List<Entry>>create().toSerialized();
    private boolean enabled;
    /**
     * Keeps counting across disabling and trimming, so ids stay unique for the process.
     */
    private long nextId;

    public static SessionLog getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Kept only while logging is on. */
    public void log(Type type, String msg) {
        List<Entry> list;
        synchronized (this) {
            if (!enabled)
                return;
            entries.addLast(new Entry(nextId++, type, msg, System.currentTimeMillis()));
            if (entries.size() > MAX_ENTRIES)
                entries.removeFirst();
            // The copy is taken under the lock so subscribers get a list no later append can
            // change.
            list = new ArrayList<>(entries);
        }
        changes.onNext(list);
    }

    public synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }

    /** The entries now, then again after each new one. */
    public Flowable<List<Entry>> observeEntries() {
        // getEntries runs at subscription, not here; a message logged between that snapshot and
        // subscribing to changes still shows up in the next emission, since each one is the full
        // list.
        return changes.startWith(Flowable.fromCallable(this::getEntries));
    }
}
