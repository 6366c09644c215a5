package in.valletor.torrent.implemented.trackers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import engine.TorrentManager;
import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.implemented.Supporting3;
import in.valletor.torrent.implemented.trackers.storage.Tracker;
import in.valletor.torrent.implemented.trackers.storage.TrackerDatabaseClient;
import in.valletor.torrent.implemented.trackers.storage.TrackerServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stored trackers from the database and adds them to the given torrent.
 */
public class ReadTrackers {
    /**
     * This static list is not filled by getList; each call collects the URLs in a list of its own,
     * so the list returned to the engine holds only the current database contents.
     */
    static List<String> urlsStore = new ArrayList<String>();
    static TorrentManager engine;

    @SuppressLint("StaticFieldLeak")
    public static void getList(@NonNull String id, Context context) {
        // The database reads run off the main thread in doInBackground; the engine calls happen in
        // onPostExecute, on the main thread.
        class GetTrackers extends AsyncTask<Void, Void, List<String>> {
            Context context1;
            String id;

            public GetTrackers(Context context, String id) {
                context1 = context;
                this.id = id;
            }

            @Override
            public List<String> doInBackground(Void... voids) {
                //Loading local trackers from the database
                List<Tracker> tempList = TrackerDatabaseClient.getInstance(context1).getTrackerDatabase().trackerDao().getAll();
                List<String> urls = new ArrayList<String>();
                int ii = tempList.size();
                // These arrays are allocated but never filled or read; only urls collects the
                // URLs.
                String[] urlsStore1 = new String[ii];
                for (int i = 0; i < ii; i++) {
                    Tracker tracker = tempList.get(i);
                    // Local trackers go in first, so the combined list holds the local URLs before
                    // the server URLs.
                    urls.add(tracker.getTracker());
                }
                //Loading server trackers from the database
                List<TrackerServer> tempList1 = TrackerDatabaseClient.getInstance(context1).getTrackerDatabase().trackerServerDao().getAll();
                ii = tempList1.size();
                String[] urlsStore2 = new String[ii];
                for (int i = 0; i < ii; i++) {
                    TrackerServer tracker = tempList1.get(i);
                    urls.add(tracker.getTracker());
                }
                // This returns a list owned by this task alone, so later calls do not change what
                // the callback below holds.
                return urls;
            }

            @Override
            public void onPostExecute(List<String> trackers) {
                super.onPostExecute(trackers);
                //Adding trackers to the torrent
                engine = TorrentManager.getInstance(context1);
                if (engine != null) {
                    // First add saved trackers from storage
                    List<String> savedTrackers = Supporting3.getInstance(context1).getSavedTrackers(id);
                    if (savedTrackers != null && !savedTrackers.isEmpty()) {
                        try {
                            engine.addTrackers(id, savedTrackers);
                        } catch (Exception e) {
                            Supporting2.globalLog("ReadTrackers", "failed to add saved trackers for id: " + id + " - " + e, "e");
                        }
                    } else {
                        Supporting2.globalLog("ReadTrackers", "no saved trackers to add for id: " + id, "d");
                    }
                    // This reads the saved trackers a second time, only for the log.
                    Supporting2.globalLog("ReadTrackers", "read saved trackers: " + Supporting3.getInstance(context1).getSavedTrackers(id), "d");
 
                    //If setting for assigning default trackers is enabled, then check if this torrent is exempted from the default/common trackers, then assign default trackers
                    if (Supporting2.getSharedPrefs(context1).getBoolean("default_trackers", true)) {
                        // The exemption lookup is a second async task, so the default trackers are
                        // added after, and separately from, the saved ones.
                        TrackersSupporting.CheckExemptedTorrentIdsTask ca = new TrackersSupporting.CheckExemptedTorrentIdsTask(context1, id, isExempted -> {
                            if (!isExempted) {
                                engine.addTrackers(id, trackers);
                            }
                        });
                        ca.execute();
                    }
                }
            }
        }
        GetTrackers ga = new GetTrackers(context, id);
        ga.execute();
    }
}
