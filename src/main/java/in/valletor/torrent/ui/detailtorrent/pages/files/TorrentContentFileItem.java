/*
 * Row model for one entry of a torrent's file list. It adds priority, received bytes and
 * availability to the base FileItem fields. Instances are built from a TorrentFileInfo or rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor must handle these three fields in the
 * same order, after the base class's own data.
 */
package in.valletor.torrent.ui.detailtorrent.pages.files;

import torrentfiles.FilePriority;
import torrentfiles.TorrentFileInfo;

import android.os.Parcel;
import android.os.Parcelable;

import in.valletor.torrent.ui.FileItem;

public class TorrentContentFileItem extends FileItem {

    public FilePriority priority;
    public long receivedBytes;
    public double availability;

    public TorrentContentFileItem(TorrentFileInfo file) {
        super(file.getIndex(), file.getName(), file.isFile(), file.getSize());
        priority = file.getPriority();
        receivedBytes = file.getReceivedBytes();
        availability = file.getAvailability();
    }

    public TorrentContentFileItem(Parcel source) {
        super(source);
        // The read order must match writeToParcel: priority, then receivedBytes, then
        // availability.
        priority = (FilePriority) source.readSerializable();
        receivedBytes = source.readLong();
        availability = source.readDouble();
    }

    public boolean equalsContent(Object o) {
        // The base equals decides whether the two items are the same entry; only then are the
        // changing fields compared.
        if (!equals(o)) {
            return false;
        }
        TorrentContentFileItem item = (TorrentContentFileItem) o;
        // Availability uses exact double equality, so any change in its value counts as a content
        // change.
        return priority.equals(item.priority) &&
                receivedBytes == item.receivedBytes &&
                availability == item.availability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorrentContentFileItem{" +
                super.toString() +
                ", receivedBytes=" + receivedBytes +
                ", availability=" + availability +
                '}';
    }

    /**
     * Needed by Android to rebuild parcelled items; each item is created through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TorrentContentFileItem> CREATOR =
            new Parcelable.Creator<TorrentContentFileItem>() {
                @Override
                public TorrentContentFileItem createFromParcel(Parcel source) {
                    return new TorrentContentFileItem(source);
                }

                @Override
                public TorrentContentFileItem[] newArray(int size) {
                    return new TorrentContentFileItem[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(priority);
        dest.writeLong(receivedBytes);
        dest.writeDouble(availability);
    }
}
