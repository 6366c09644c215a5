package in.valletor.torrent.ui.filemanager;

import java.io.Serializable;

/** How the file manager opens: at which folder, and whether a file or a folder is chosen. */
public class FileManagerConfig implements Serializable {
    public static final int FILE_CHOOSER_MODE = 0;
    public static final int DIR_CHOOSER_MODE = 1;

    public String path;
    public int showMode;

    public FileManagerConfig(String path, int showMode) {
        this.path = path;
        this.showMode = showMode;
    }
}
