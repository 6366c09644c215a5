/*
 * A Parcelable value for one file-list row, written to and read from a Parcel field by field in a
 * fixed order; equality ignores size.
 */
package in.valletor.torrent.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One entry of a file list: its index in the torrent, name, size and whether it is a folder.
 * Two items are the same entry when index, name and kind match.
 */
public class FileItem implements Parcelable {
    public int index;
    public String name;
    public boolean isDir;
    public long size;

    /**
     * isFile is inverted into isDir, so passing true makes a file entry.
     */
    public FileItem(int index, String name, boolean isFile, long size) {
        this.index = index;
        this.name = name;
        this.isDir = !isFile;
        this.size = size;
    }

    /**
     * Reads in the order writeToParcel writes: int, string, byte, long; changing one side alone
     * scrambles every later field.
     */
    public FileItem(Parcel source) {
        index = source.readInt();
        name = source.readString();
        isDir = source.readByte() != 0;
        size = source.readLong();
    }

    public static final Parcelable.Creator<FileItem> CREATOR = new Parcelable.Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel source) {
            return new FileItem(source);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeByte((byte) (isDir ? 1 : 0));
        dest.writeLong(size);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileItem)) return false;
        FileItem item = (FileItem) o;
        // size is not compared, so a row whose size changed still counts as the same entry.
        return index == item.index && isDir == item.isDir && name.equals(item.name);
    }

    @Override
    public int hashCode() {
        // Hashes index and name only, and equals compares both, so equal items hash alike; index 2
        // with name "a" gives 31*2+97 = 159.
        return 31 * index + name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "FileItem{index=" + index + ", name='" + name + "', isDir=" + isDir + ", size=" + size + '}';
    }
}
