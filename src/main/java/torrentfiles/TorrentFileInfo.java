package torrentfiles;

/**
 * One file of a torrent as the engine reports it: index, path, size, priority, bytes done and
 * how much of it the swarm holds.
 */
public class TorrentFileInfo {
    private final int index;
    private final String name;
    private final long size;
    private final FilePriority priority;
    private final long receivedBytes;
    private final double availability;

    public TorrentFileInfo(int index, String name, long size, FilePriority priority, long receivedBytes, double availability) {
        this.index = index;
        this.name = name;
        this.size = size;
        this.priority = priority;
        this.receivedBytes = receivedBytes;
        this.availability = availability;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isFile() {
        return true;
    }

    public long getSize() {
        return size;
    }

    public FilePriority getPriority() {
        return priority;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    public double getAvailability() {
        return availability;
    }
}
