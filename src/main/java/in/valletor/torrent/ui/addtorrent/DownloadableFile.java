package in.valletor.torrent.ui.addtorrent;

import org.libtorrent4j.FileStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.valletor.torrent.core.model.data.Priority;

/**
 * One node of a torrent's file tree on the add screen: a file (with its index in the torrent) or a
 * folder; selecting a folder selects everything under it.
 */
public class DownloadableFile {
    public final String name;
    public final int index;
    public final DownloadableFile parent;
    private final Map<String, DownloadableFile> children = new LinkedHashMap<>();
    private long size;
    private boolean selected = true;

    DownloadableFile(String name, int index, DownloadableFile parent) {
        this.name = name;
        this.index = index;
        this.parent = parent;
    }

    /** The tree of a torrent's files, each path split at '/'. */
    static DownloadableFile build(FileStorage files) {
        DownloadableFile root = new DownloadableFile("", -1, null);
        for (int i = 0; i < files.numFiles(); i++) {
            String[] parts = files.filePath(i).split("/");
            DownloadableFile dir = root;
            for (int p = 0; p < parts.length - 1; p++) {
                DownloadableFile next = dir.children.get(parts[p]);
                if (next == null) {
                    next = new DownloadableFile(parts[p], -1, dir);
                    dir.children.put(parts[p], next);
                }
                dir = next;
            }
            DownloadableFile file = new DownloadableFile(parts[parts.length - 1], i, dir);
            file.size = files.fileSize(i);
            dir.children.put(file.name + "\u0000" + i, file);
            for (DownloadableFile d = dir; d != null; d = d.parent)
                d.size += file.size;
        }
        return root;
    }

    public boolean isFile() {
        return index >= 0;
    }

    public long getSize() {
        return size;
    }

    public List<DownloadableFile> getChildren() {
        return new ArrayList<>(children.values());
    }

    /** A folder counts as selected while any file under it is. */
    public boolean isSelected() {
        if (isFile())
            return selected;
        for (DownloadableFile child : children.values())
            if (child.isSelected())
                return true;
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        for (DownloadableFile child : children.values())
            child.setSelected(selected);
    }

    public long getSelectedSize() {
        if (isFile())
            return selected ? size : 0;
        long sum = 0;
        for (DownloadableFile child : children.values())
            sum += child.getSelectedSize();
        return sum;
    }

    /** IGNORE for each file left out, DEFAULT for the others. */
    void fillPriorities(Priority[] priorities) {
        if (isFile())
            priorities[index] = selected ? Priority.DEFAULT : Priority.IGNORE;
        for (DownloadableFile child : children.values())
            child.fillPriorities(priorities);
    }
}
