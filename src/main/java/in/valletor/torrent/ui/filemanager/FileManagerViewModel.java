package in.valletor.torrent.ui.filemanager;

import android.os.Environment;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file manager's state: the folder shown (curDir) and its entries, folders first; in the file
 * chooser mode files are listed too.
 */
public class FileManagerViewModel extends ViewModel {
    public FileManagerConfig config;
    public final ObservableField<String> curDir = new ObservableField<>();

    void init(FileManagerConfig config) {
        if (this.config != null)
            return;
        this.config = config;
        File dir = config.path == null ? null : new File(config.path);
        while (dir != null && !dir.isDirectory())
            dir = dir.getParentFile();
        if (dir == null)
            dir = Environment.getExternalStorageDirectory();
        curDir.set(dir.getAbsolutePath());
    }

    /** The entries of the folder shown, sorted by name, folders first. */
    List<File> list() {
        List<File> result = new ArrayList<>();
        File[] files = new File(curDir.get()).listFiles();
        if (files == null)
            return result;
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File f : files)
            if (f.isDirectory() || config.showMode == FileManagerConfig.FILE_CHOOSER_MODE)
                result.add(f);
        return result;
    }

    void openDir(File dir) {
        curDir.set(dir.getAbsolutePath());
    }

    /** False at the top of the file system. */
    boolean upDir() {
        File parent = new File(curDir.get()).getParentFile();
        if (parent == null)
            return false;
        curDir.set(parent.getAbsolutePath());
        return true;
    }
}
