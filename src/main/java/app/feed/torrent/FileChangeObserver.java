/*
 * Base for watchers notified only when files are created in or moved into a path.
 */
package app.feed.torrent;

import android.os.FileObserver;

public abstract class FileChangeObserver extends FileObserver {
  public FileChangeObserver(String path) {
    super(path, FileObserver.CREATE | FileObserver.MOVED_TO);
  }
}
