/*
 * Reads tracker URLs from both the tracker table and the server-tracker table on a background
 * thread, then, back on the main thread, hands the combined list to the TorrentManager for the
 * given name and keeps that manager in the static trackerService field. The work runs only when
 * the "default_trackers" preference is true, and a missing preference counts as true.
 */
package in.valletor.torrent.implemented.trackers;

import engine.TorrentManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import trackerdb.ServerTracker;
import trackerdb.Tracker;
import trackerdb.TrackerDatabase;

import in.valletor.torrent.implemented.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load collects its URLs into a fresh list, so URLs from earlier calls are not passed along
 * again.
 */
public abstract class TrackerLoader {
    static TorrentManager trackerService;
    static List cachedUrls = new ArrayList();


    public static void loadDefaultTrackers(String name, Context context) {
        @SuppressLint("StaticFieldLeak")
        class LoadTrackersTask extends AsyncTask<Void, Void, List> {
            @Override
            protected List doInBackground(Void... voids) {
                // This local list shadows the static cachedUrls field, which this method leaves
                // untouched.
                List cachedUrls = new ArrayList();
                List trackers = TrackerDatabase.getInstance(context).dao().trackerDao().getAll();
                for (Tracker tracker : (Tracker[]) trackers.toArray(new Tracker[trackers.size()])) {
                    cachedUrls.add(tracker.getUrl());
                }

                // Server-tracker URLs are appended after the tracker-table URLs, and setTrackers
                // receives them in that order.
                List serverTrackers = TrackerDatabase.getInstance(context).dao().serverDao().getAll();
                for (ServerTracker strackers : (ServerTracker[]) serverTrackers.toArray(new ServerTracker[serverTrackers.size()])) {
                    cachedUrls.add(strackers.getUrl());
                }
                return cachedUrls;
            }

            @Override
            protected void onPostExecute(List trackerUrls2) {
                super.onPostExecute(trackerUrls2);

                TorrentManager mTorrentManager = TorrentManager.getInstance(context);
                trackerService = mTorrentManager;
                if (trackerUrls2 != null) {
                    trackerService.setTrackers(name, trackerUrls2);
                }

            }
        }
        LoadTrackersTask ut = new LoadTrackersTask();
        // When the preference is false the task is built but never executed, so setTrackers is not
        // called.
        if (AppUtils.getPrefs(context).getBoolean("default_trackers", true)) {
            ut.execute();
        }
    }
}
