/*
 * Persists torrent data: torrent rows, fast-resume records and tag links go through the DAOs of
 * AppDatabase, while session state is one file named "session" in the app's external files
 * directory. The read methods catch any exception, log it through AppUtils.logCaughtCrash and
 * return null, except getAllTorrents, which returns an empty list. The torrent update, insert,
 * delete and tag writes let exceptions reach the caller. saveSession writes the file that
 * getSessionPath reports, but getSessionPath reports it only while NetworkCapsProvider is enabled.
 */
package in.valletor.torrent.core.storage;

import network.NetworkCapsProvider;

import android.content.Context;
import android.os.Build;

import in.valletor.torrent.core.model.data.entity.TagInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.implemented.AppUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

import model.FastResume;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TorrentRepositoryImpl implements TorrentRepository {

    private Context context;
    private AppDatabase database;

    public TorrentRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
    }

    @Override
    public String getSessionPath() {
        // While NetworkCapsProvider reports disabled, null is returned even if a session file
        // exists.
        if (!NetworkCapsProvider.getInstance(context).isEnabled()) {
            return null;
        }
        //check for previous session files
        final File externalAppDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and this turns that
        // into an immediate NullPointerException.
        Objects.requireNonNull(externalAppDir);
        // Same directory and file name as saveSession, which writes the file this method looks
        // for.
        File sessionFile = new File(externalAppDir.getAbsolutePath(), "session");
        if (sessionFile.exists()) {
            return sessionFile.getAbsolutePath();
        }
        return null;
    }

    @Override
    public FastResume getFastResumeById(String id) {
        try {
            // Any DAO failure is logged and becomes null, so callers cannot tell a failed query
            // from a null result.
            return database.fastResumeDao().getByTorrentId(id);
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "getFastResumeById", e);
            return null;
        }
    }

    @Override
    public void updateTorrent(Torrent torrent) {
        // Unlike the read methods, these three torrent writes do not catch exceptions.
        database.torrentDao().update(torrent);
    }

    @Override
    public void addTorrent(Torrent torrent) {
        database.torrentDao().insert(torrent);
    }

    @Override
    public void deleteTorrent(Torrent torrent) {
        database.torrentDao().delete(torrent);
    }

    @Override
    public List<Torrent> getAllTorrents() {
        List<Torrent> torrents = new ArrayList<>();
        try {
            // The list starts empty, so a failed query returns an empty list rather than null.
            torrents = database.torrentDao().getAll();
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "getAllTorrents", e);
        }
        return torrents;
    }

    @Override
    public void saveSession(byte[] data) throws IOException {
        File externalAppDir = context.getExternalFilesDir(null);
        Objects.requireNonNull(externalAppDir);
        File sessionFile = new File(externalAppDir.getAbsolutePath(), "session");
        // Commons IO creates missing parent directories and replaces any existing contents, so the
        // file holds only the latest session bytes.
        FileUtils.writeByteArrayToFile(sessionFile, data);
    }

    @Override
    public void addFastResume(FastResume resume) {
        try {
            // Failures are logged and swallowed, so the caller cannot tell whether the record was
            // stored.
            database.fastResumeDao().add(resume);
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "addFastResume", e);
        }
    }

    @Override
    public Torrent getTorrentById(String id) {
        try {
            return database.torrentDao().getById(id);
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "getTorrentById", e);
            return null;
        }
    }

    @Override
    public Single<Torrent> getTorrentByIdSingle(String id) {
        try {
            // The try covers only obtaining the Single. Errors raised after subscription go to the
            // subscriber, and a failure caught here returns null instead of a Single.
            return database.torrentDao().getByIdSingle(id);
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "getTorrentByIdSingle", e);
            return null;
        }
    }

    @Override
    public Flowable<Torrent> observeTorrentById(String id) {
        try {
            return database.torrentDao().getByIdFlowable(id);
        } catch (Exception e) {
            AppUtils.logCaughtCrash("TorrentRepositoryImpl", "observeTorrentById", e);
            // On API 33 and above the failure is also logged at debug level, with a message chosen
            // by CursorWindowErrors.isCursorWindowError. Null is returned on every API level.
            if (Build.VERSION.SDK_INT >= 33) {
                if (CursorWindowErrors.isCursorWindowError(e)) {
                    // Log the cursor window error
                    AppUtils.logDebug("TorrentRepositoryImpl", "observe Cursor window allocation failed: " + e.getMessage(), "e");
                } else {
                    // For other unexpected exceptions, log a generic error message
                    AppUtils.logDebug("TorrentRepositoryImpl", "observe An unexpected error occurred: " + e.getMessage(), "e");
                }
            }
            return null;
        }
    }

    @Override
    public void updateTorrentTags(String id, List<TagInfo> tags) {
        List<Long> tagIds = new ArrayList<>();
        // Each tag becomes the id of its TorrentTagInfo link to this torrent; an empty tag list
        // passes an empty list to the DAO.
        for (TagInfo tag : tags) {
            tagIds.add(tag.id);
        }
        // setTags receives the tag ids in the order of the given list. A null list throws
        // NullPointerException in the loop.
        database.torrentDao().setTags(id, tagIds);
    }

}
