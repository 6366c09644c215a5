/*
 * Reads tracker URLs from the Tracker and TrackerServer tables on an AsyncTask background thread,
 * then passes the combined list to the TorrentManager under the given tracker URL on the UI
 * thread. The task starts only when the default_trackers preference is true, which it also is when
 * the preference is unset. The static trackerUrls keeps the latest list built, and session keeps
 * the manager used last.
 */
package in.valletor.torrent.implemented.trackers;

import engine.TorrentManager;

import android.content.Context;
import android.os.AsyncTask;

import in.valletor.torrent.implemented.AppPrefs;

import tracker.db.Tracker;
import tracker.db.TrackerDatabaseProvider;
import tracker.db.TrackerServer;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultTrackerLoader {

	static TorrentManager session;

	static List trackerUrls = new ArrayList<>();

	public static void loadDefaultTrackers(String trackerUrl, Context context) {
		class LoadTask extends AsyncTask<Void, Void, List<String>> {

			// Runs on the background thread.

			protected List<String> loadTrackers(Void... params) {
				List<String> urls = new ArrayList<>();
				// Tracker rows come first and TrackerServer rows follow, so the list keeps that
				// order; a URL present in both tables appears twice.
				List<Tracker> trackers = TrackerDatabaseProvider.getInstance(context).getDatabase().trackerDao().getAll();
				for(Tracker tracker : trackers){
					urls.add(tracker.getTracker());
				}
				List<TrackerServer> trackerServers = TrackerDatabaseProvider.getInstance(context).getDatabase().serverTrackerDao().getAll();
				for(TrackerServer tracker : trackerServers){
					urls.add(tracker.getTracker());
				}
				// Each call builds its own list; the static field holds the latest one.
				trackerUrls = urls;
				return urls;
			}


			protected void postTrackers(List<String> trackers) {
				super.onPostExecute(trackers);
				//Add default trackers.
				session = TorrentManager.getInstance(context);
				if(trackers != null){
					session.addTrackers(trackerUrl, trackers);
				}

			}

			@Override
			protected List<String> doInBackground(Void... voids) {
				return loadTrackers(voids);
			}

			@Override
			protected void onPostExecute(List<String> torrentNames) {
				postTrackers(torrentNames);
			}
		}

		LoadTask task = new LoadTask();

		// Load default trackers
		if (AppPrefs.getPrefs(context).getBoolean("default_trackers", true)) {
			task.execute();
		}
	}

}
