/*
 * Keeps two process-wide tracker lists, a blacklist and a default set, fills them from remote text
 * or JSON sources and mirrors them into the tracker database. checkAndUpdateTrackers starts a
 * refresh: clearTrackerLists empties both lists and then fetchBlacklist starts a background
 * thread. downloadBlacklist and downloadDefaultTrackers do blocking HTTPS reads and must run off
 * the main thread. After the default list is downloaded, one of the two AsyncTask subclasses calls
 * resetTrackerDatabase, which deletes the stored server trackers and then inserts the list,
 * skipping blacklisted links, and records today's date. That stored date limits automatic
 * refreshes to one per day.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.valletor.torrent.implemented.AppPrefs;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.Remote_Configs;

import tracker.db.TrackerBlacklist;
import tracker.db.TrackerDatabaseProvider;
import tracker.db.TrackerServer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public abstract class Update_Trackers {
    /**
     * Blacklist entries parsed by downloadBlacklist and read by matchesBlacklist, shared by every
     * caller. Only clearTrackerLists empties it, so repeated downloads without a clear append
     * duplicates.
     */
    private static List blacklistTrackers = new ArrayList<>();
    /**
     * Tracker links gathered first from the fixed list and then from the update source;
     * saveTrackersToDatabase writes from it. It is emptied by clearTrackerLists or swapped out by
     * setDefaultTrackers.
     */
    private static List defaultTrackers = new ArrayList<>();

    /**
     * Blocking: the network read happens on the calling thread.
     */
    public static void updateBlacklist(Context context) {
        downloadBlacklist(context);
    }
    

    /**
     * Blocking read of the fixed list on the calling thread, followed by one AsyncTask for the
     * update source.
     */
    public static void updateDefaultTrackers(Context context) {
        downloadDefaultTrackers(context);
    }

    static List getBlacklistTrackers() {
        return blacklistTrackers;
    }

    static List getDefaultTrackers() {
        return defaultTrackers;
    }

    /**
     * Replaces the shared reference instead of copying, so later additions go into the list the
     * caller passed.
     */
    static void setDefaultTrackers(List trackersList) {
        defaultTrackers = trackersList;
    }

    static void fetchBlacklist(Context context) {
        startFetchThread(context);
    }

    static void resetTrackerDatabase(Context context) {
        clearTrackerDatabase(context);
    }

    static void storeDefaultTrackers(Context context) {
        saveTrackersToDatabase(context);
    }

    /**
     * Returns false whenever the remote blacklist switch is off, whatever the list holds.
     */
    static boolean isBlacklisted(String link) {
        return matchesBlacklist(link);
    }

    /**
     * Starts the runnable on a new bare thread and returns at once.
     */
    private static void startFetchThread(Context context) {
        Runnable runnable = new UpdateTrackersStartRunnable(context);
        new Thread(runnable).start();
    }

    /**
     * Does nothing without a network or when the default_trackers preference is off. With
     * automatic update on, a refresh starts when bulk is true or the stored date differs from
     * today; with automatic update off nothing happens, even when bulk is true.
     */
    public static void checkAndUpdateTrackers(Context context, boolean bulk) {
        // Check for default trackers
        boolean enabled = AppPrefs.getPrefs(context).getBoolean("default_trackers", true);
        boolean automatic = AppPrefs.getPrefs(context).getBoolean("default_trackers_server_auto_update",
                true);

        if (!AppStartHelper.isNetworkAvailable(context))
            return;

        // if trackers are not enabled
        if (!enabled)
            return;

        if (automatic) {
            // Date-only format, so the comparison below can change at most once per calendar day;
            // it matches the value saveTrackersToDatabase stores.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The default never cannot equal a yyyy-MM-dd string, so a first run always refreshes.
            String lastUpdatedDate = AppPrefs.getPrefs(context).getString("default_trackers_server_last_updated",
                    "never");

            if (bulk || !today.equals(lastUpdatedDate)) {
                clearTrackerLists(context);
            }
        }
    }

    private static void clearTrackerLists(Context context) {
        class ClearListsTask extends AsyncTask<Void, Void, Boolean> {
            @Override protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override protected Boolean doInBackground(Void... delete) {
                getDefaultTrackers().removeAll(getDefaultTrackers());
                getBlacklistTrackers().removeAll(getBlacklistTrackers());
                getDefaultTrackers().clear();
                getBlacklistTrackers().clear();

                return null;
            }

            @Override protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                // Runs on the main thread once both lists are empty, so the new fetch starts from
                // empty lists.
                fetchBlacklist(context);
            }
        }

        new ClearListsTask().execute();
    }

    private static void clearTrackerDatabase(Context context) {
        // The delete must finish before storeDefaultTrackers inserts again, or old and new rows
        // would mix; chaining through onPostExecute keeps that order.
        class ClearDatabaseTask extends AsyncTask<Void, Void, Boolean> {
            @Override protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override protected Boolean doInBackground(Void... delete) {
                // A null context skips the delete, but onPostExecute still calls
                // storeDefaultTrackers.
                if (context != null) {
                    TrackerDatabaseProvider.getInstance(context).getDatabase().serverTrackerDao().deleteAll();
                }

                return null;
            }

            @Override protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                // Now re-populate the database
                storeDefaultTrackers(context);
            }
        }

        new ClearDatabaseTask().execute();
    }

    private static void startSaveThread(Context context) {
        // downloadBlacklist calls this last, after the blacklist rows are written.
        Runnable runnable = new UpdateTrackersStopRunnable(context);
        new Thread(runnable).start();
    }

    private static void downloadBlacklist(Context context) {
        HttpsURLConnection urlConnection = null;
        BufferedInputStream inputStream;
        BufferedReader reader = null;

        try {
            // The URL comes from remote configuration; timeouts are 5 s to connect and 12 s per
            // read.
            URL url = new URL(Remote_Configs.getDefaultTrackersBlacklistUrl());
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(12000);

            inputStream = new BufferedInputStream(urlConnection.getInputStream());
            urlConnection.getResponseCode();

            reader = new BufferedReader(new InputStreamReader(inputStream));
            String tracker, line;
            while ((line = reader.readLine()) != null) {
                // skip empty lines
                if (line.isEmpty()) {
                    continue;
                }

                tracker = line.split("#")[0];
                // remove any spaces
                tracker = tracker.replaceAll(" ", "");
                // A comment-only line leaves an empty entry, which every link contains: skip it.
                if (!tracker.isEmpty())
                    blacklistTrackers.add(tracker);
            }
        } catch (Exception e) {
            // A failure stops reading but keeps the entries read so far; the database rewrite
            // below still runs with whatever the list holds.
            Log.e("Update_Trackers", "Error downloading blacklist trackers", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    AppPrefs.logDebug("Blacklist Trackers", "Update_Trackers : Error closing reader", "e");
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        if (context != null) {
            // Existing blacklist rows are removed before insertion, so the table reflects the
            // current in-memory list.
            TrackerDatabaseProvider.getInstance(context).getDatabase().blacklistDao().deleteAll();
        }

        String[] lines = new String[blacklistTrackers.size()];
        lines = (String[]) blacklistTrackers.toArray(lines);

        // i is the number of inserted rows plus one: with an apply count of 3, rows are inserted
        // for the first three non-empty entries and the fourth entry hits the break.
        int i = 1;
        for (String line : lines) {
            if (i > Remote_Configs.getBlacklistApplyCount()) {
                break;
            }

            if (line == null || line.isEmpty())
                continue;

            i++;
            // Each row gets its own timestamp, precise to the second.
            String now =
                    new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date(System.currentTimeMillis()));
            TrackerBlacklist trackerObj = new TrackerBlacklist();
            trackerObj.setTracker(line);
            trackerObj.setAddedDate(now);
            trackerObj.setEnabled(true);

            if (context != null) {
                TrackerDatabaseProvider.getInstance(context).getDatabase().blacklistDao().insert(trackerObj);
            }
        }

        // Called even after a failed download; with a null context nothing was written to the
        // database.
        startSaveThread(context);
    }

    private static void downloadDefaultTrackers(Context context) {
        HttpsURLConnection urlConnection = null;
        BufferedInputStream inputStream;
        BufferedReader reader;

        try {
            URL url = new URL(Remote_Configs.getFixedTrackersUrl());
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(12000);

            inputStream = new BufferedInputStream(urlConnection.getInputStream());
            urlConnection.getResponseCode();

            reader = new BufferedReader(new InputStreamReader(inputStream));
            String tracker, line;
            while ((line = reader.readLine()) != null) {
                // skip empty lines
                if (line.isEmpty()) {
                    continue;
                }

                tracker = line.split("#")[0];
                // remove any spaces
                tracker = tracker.replaceAll(" ", "");
                // Unlike the blacklist, an entry that ends up empty, such as one from a
                // comment-only line, is still added; saveTrackersToDatabase skips empty strings.
                defaultTrackers.add(tracker);
            }
        } catch (Exception e) {
            // Errors are only printed; the update step below runs anyway, so the fixed entries may
            // be partly or fully absent.
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        TrackersDownloadRequest downloadRequest = new TrackersDownloadRequest(context);
        TrackerTextDownloadTask downloadClass = new TrackerTextDownloadTask(context);

        // Remote configuration picks the format: the value txt selects the line-per-tracker task,
        // and anything else selects the JSON task. Both append to defaultTrackers and then reset
        // the database.
        if (Remote_Configs.getDefaultTrackersUpdateFrom().equals("txt")) {
            downloadClass.execute(Remote_Configs.getDefaultTrackersUpdateUrl());
        } else {
            downloadRequest.execute(Remote_Configs.getDefaultTrackersUpdateUrl());
        }
    }

    private static void saveTrackersToDatabase(Context context) {
        class SaveDefaultTrackersTask extends AsyncTask<Void, Void, Void> {
            @Override protected Void doInBackground(Void... params) {
                // The array is sized by the length of the list's text form, which is never less
                // than the element count. toArray fills the front, and the unused slots stay null,
                // which the null check below skips.
                String[] lines = new String[getDefaultTrackers().toString().length()];
                lines = (String[]) getDefaultTrackers().toArray(lines);

                // Counts the same way as the blacklist insert: at most the apply count of rows,
                // counting only entries that pass the filters below.
                int i = 1;
                for (String line : lines) {
                    if (i > TrackerApplyCount.getApplyCount(context)) {
                        break;
                    }

                    // The blacklist check uses the in-memory blacklist as it stands when this
                    // runs; an empty list or a disabled blacklist skips nothing here.
                    if (line == null || line.equals("") || isBlacklisted(line))
                        continue;

                    i++;
                    String now =
                            new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss")
                                    .format(new Date(System.currentTimeMillis()));
                    TrackerServer trackerObj = new TrackerServer();
                    trackerObj.setTracker(line);
                    trackerObj.setAddedDate(now);
                    trackerObj.setEnabled(true);

                    if (context != null) {
                        TrackerDatabaseProvider.getInstance(context).getDatabase().serverTrackerDao().insert(trackerObj);
                    }
                }
                return null;
            }

            @Override protected void onPostExecute(Void TrackersList) {
                super.onPostExecute(TrackersList);

                // Written on the main thread after all inserts; checkAndUpdateTrackers compares
                // this value with today to decide whether to refresh again.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                AppPrefs.getPrefs(context).edit().putString("default_trackers_server_last_updated",
                        today).apply();
            }
        }

        new SaveDefaultTrackersTask().execute();
    }

    private static boolean matchesBlacklist(final String link) {
        if (!Remote_Configs.isBlacklistEnabled()) {
            return false;
        }

        // An empty blacklist yields false; anyMatch applies the predicate built from link to the
        // entries and stops at the first match.
        Stream<String> stream = blacklistTrackers.parallelStream();

        return stream.anyMatch(new TextContainsPredicate(link));
    }

    /**
     * Fetches the JSON update source; only the final line of the response is returned, so the JSON
     * must sit on that line.
     */
    static class TrackersDownloadRequest extends AsyncTask<String, Void, String> {
        int responseCode;
        HttpsURLConnection settings;
        Context context;

        TrackersDownloadRequest(Context context) {
            this.context = context;
        }

        @Override protected void onPreExecute() {
        }

        @Override protected String doInBackground(String... params) {
            BufferedInputStream in;
            BufferedReader reader;
            // only the last line read is kept
            String previous = null;

            try {
                URL url = new URL(params[0]);

                settings = (HttpsURLConnection) url.openConnection();

                settings.setConnectTimeout(5000);
                settings.setReadTimeout(12000);

                in = new BufferedInputStream(settings.getInputStream());
                responseCode = settings.getResponseCode();

                reader = new BufferedReader(new InputStreamReader(in));

                String line;
                while ((line = reader.readLine()) != null) {
                    previous = line;
                }

                // For example, a body whose last line is the JSON object returns that line, and an
                // empty body returns null.
                return previous;
            } catch (Exception e) {
                e.printStackTrace();

                // If reading fails partway, the last line read so far, or null, goes to
                // onPostExecute.
                return previous;
            } finally {
                if (settings != null) {
                    settings.disconnect();
                }
            }
        }

        /**
         * A null or malformed body, or a missing trackers key, throws inside the try and is
         * swallowed, leaving defaultTrackers and the database untouched.
         */
        @Override protected void onPostExecute(String PublicTrackersJson) {
            try {
                JSONObject object = new JSONObject(PublicTrackersJson);

                Gson gson = new Gson();

                Type listType = new TypeToken<List<String>>() {
                }
                        .getType();
                // Appends to the list that already holds the fixed trackers.
                List<String> parsed = gson.fromJson(object.getString("trackers"), listType);
                defaultTrackers.addAll(parsed);

                // The database is rebuilt only after a successful parse, from the full list
                // including the fixed trackers.
                resetTrackerDatabase(context);
            } catch (Exception e) {
            }

            super.onPostExecute(PublicTrackersJson);
            cancel(true);
        }

        @Override protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Fetches a plain-text source with one tracker per line.
     */
    static class TrackerTextDownloadTask extends AsyncTask<String, Void, String> {
        int responseCode;
        HttpsURLConnection settings;
        Context context;

        TrackerTextDownloadTask(Context context) {
            this.context = context;
        }

        @Override protected void onPreExecute() {
        }

        @Override protected String doInBackground(String... params) {
            BufferedInputStream in;
            BufferedReader reader;

            StringBuilder trackerLines = new StringBuilder();
            try {
                URL url = new URL(params[0]);

                settings = (HttpsURLConnection) url.openConnection();

                settings.setConnectTimeout(5000);
                settings.setReadTimeout(12000);

                in = new BufferedInputStream(settings.getInputStream());
                responseCode = settings.getResponseCode();

                reader = new BufferedReader(new InputStreamReader(in));

                String tracker;
                while ((tracker = reader.readLine()) != null) {
                    if (tracker.isEmpty())
                        continue;

                    // Lines are added as read, without the # cutting and space removal applied to
                    // the fixed list, and they go into the shared list from the background thread.
                    getDefaultTrackers().add(tracker);
                    trackerLines.append(tracker);
                    trackerLines.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (settings != null) {
                    settings.disconnect();
                }
            }

            // The collected text is returned, but onPostExecute ignores it and works from
            // defaultTrackers.
            return trackerLines.toString();
        }

        @Override protected void onPostExecute(String result) {
            // Runs even when the download failed, so the database is rebuilt from whatever
            // defaultTrackers holds, for example only the fixed trackers.
            resetTrackerDatabase(context);
        }

        @Override protected void onCancelled() {
            super.onCancelled();
        }
    }
}
