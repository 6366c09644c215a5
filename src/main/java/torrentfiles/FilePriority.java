package torrentfiles;

import in.valletor.torrent.core.model.data.Priority;

import java.io.Serializable;

/**
 * The priority a file of a torrent is downloaded with, as the files page shows and changes it.
 * The order of Type gives the label the list shows (normal, maximum, high, ignore).
 */
public class FilePriority implements Serializable {
    public enum Type { NORMAL, MAXIMUM, HIGH, IGNORE }

    private final Type type;

    public FilePriority(Type type) {
        this.type = type;
    }

    public FilePriority(Priority priority) {
        this(priority == Priority.IGNORE ? Type.IGNORE : priority == Priority.TOP_PRIORITY ? Type.HIGH : Type.NORMAL);
    }

    public Type getType() {
        return type;
    }

    /** The engine's priority for this one. */
    public Priority toPriority() {
        switch (type) {
            case IGNORE:
                return Priority.IGNORE;
            case NORMAL:
                return Priority.DEFAULT;
            default:
                return Priority.TOP_PRIORITY;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePriority && ((FilePriority) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
