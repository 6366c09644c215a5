/*
 * Keeps tracker bookkeeping for torrents: an in-memory set of ids marked as pending private,
 * database lookups of private and exempted torrent ids, and preference-based settings for default
 * trackers. Database work for private and exempted ids runs in AsyncTasks that hold the Context
 * weakly and skip their work if it has been collected; in that case the two check tasks report
 * false. Check results reach a CheckIdCallback from onPostExecute on the main thread. ReadTrackers
 * uses the exempted check to decide whether to add the database trackers to a torrent, and the add
 * tasks stamp each stored row with the current date.
 */
package in.valletor.torrent.implemented.trackers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import in.valletor.torrent.implemented.Remote_Configs;
import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.implemented.trackers.storage.ExemptedDefaultTrackersTorrentIds;
import in.valletor.torrent.implemented.trackers.storage.PrivateTorrents;
import in.valletor.torrent.implemented.trackers.storage.TrackerDatabaseClient;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TrackersSupporting {
    /**
     * Held only in memory, so marks vanish when the process ends; the concurrent key set lets
     * several threads mark, unmark and check at once.
     */
    private final Set<String> pendingPrivateIds = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Lazy holder: the shared instance is built the first time getInstance reads it, and JVM class
     * initialisation makes that safe across threads. Objects made through the public constructors
     * are separate and each has its own pending set.
     */
    public static final class InstanceHolder {
        private static final TrackersSupporting instance = new TrackersSupporting();

        private InstanceHolder() {}
    }
    public interface CheckIdCallback {
        void onCheckIdResult(boolean exists);
    }

    public static TrackersSupporting getInstance() {
        return InstanceHolder.instance;
    }

    public TrackersSupporting() {}

    /**
     * The activity argument is not kept, so the result matches the no-argument constructor.
     */
    public TrackersSupporting(Activity mainActivity) {

    }

    /**
     * Reflects only marks made on this same instance, never the database.
     */
    public boolean checkPendingPrivateTorrentId(@NonNull String id) {
        return pendingPrivateIds.contains(id);
    }

    /**
     * Runs the query on the calling thread, loading every stored private id and scanning the list,
     * so the cost grows with the table. CheckPrivateTorrentIdsTask does the same lookup off the
     * main thread.
     */
    public boolean isPrivateTorrentId(@NonNull Context context, @NonNull String id) {
        return TrackerDatabaseClient.getInstance(context).getTrackerDatabase().privateTorrentDao().getAll().contains(id);
    }

    /**
     * Adding an id that is already present leaves the set unchanged, so one unmark clears it.
     */
    public void markPendingPrivateTorrentId(@NonNull String id) {
        pendingPrivateIds.add(id);
    }

    public void unmarkPendingPrivateTorrentId(@NonNull String id) {
        pendingPrivateIds.remove(id);
    }

    /**
     * Both preferences must be true. With defaults, default_trackers is true and the checkbox is
     * false, so an unset checkbox gives false.
     */
    public static boolean isDefaultTrackersCheckBoxEnabled(Context context) {
        if (Supporting2.getSharedPrefs(context).getBoolean("default_trackers", true) && Supporting2.getSharedPrefs(context).getBoolean("apply_default_trackers_checkbox", false))
            return true;
        else
            return false;
    }

    /**
     * Counter to keep track of apply default server trackers
     * @return counter
     */
    public static int getDefaultTrackersApplyCount(Context context){
        // The remote value wins when the server flag is set. Otherwise a stored count of 1, which
        // is also the default when the key is absent, falls back to the remote value, and any
        // other stored count is narrowed to int and returned. For example, flag off and stored 5
        // gives 5, while flag off and nothing stored gives the remote count.
        if (Remote_Configs.getInstance().getDefaultTrackersApplyCount_fromServer()){
            return Remote_Configs.getInstance().getDefaultTrackersApplyCount();
        }else if(Supporting2.getSharedPrefs(context).getLong("pref_key_default_server_trackers_apply_count", 1)==1){
            return Remote_Configs.getInstance().getDefaultTrackersApplyCount();
        }else {
            return (int) Supporting2.getSharedPrefs(context).getLong("pref_key_default_server_trackers_apply_count", 1);
        }
    }

    /**
     * Records the id in the private torrents table with today's date; the work is skipped if the
     * Context has been collected.
     */
    public static class AddPrivateTorrentIdTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;
        private String id;

        public AddPrivateTorrentIdTask(Context context, String id) {
            this.contextRef = new WeakReference<>(context);
            this.id = id;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                // Get the current date
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // The date uses the device's default time zone and is formatted as yyyy-MM-dd with
                // the default locale.
                String currentDate = dateFormat.format(new Date());
                // Create an instance of PrivateTorrents
                PrivateTorrents privateTorrent = new PrivateTorrents(id, currentDate);
                // Get database instance and insert the private torrent ID
                TrackerDatabaseClient.getInstance(context)
                        .getTrackerDatabase()
                        .privateTorrentDao()
                        .insert(privateTorrent);
            }
            return null;
        }
    }

    /**
     * Answers whether the id is in the private torrents table. A collected Context also yields
     * false, so the callback cannot tell that case from an absent id.
     */
    public static class CheckPrivateTorrentIdsTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<Context> contextRef;
        private String id;
        private CheckIdCallback callback;

        public CheckPrivateTorrentIdsTask(Context context, String id, CheckIdCallback callback) {
            super();
            Supporting2.globalLog("TrackersSupporting", "CheckPrivateTorrentIdsTask (ID): " + id, "d");
            this.contextRef = new WeakReference<>(context);
            this.id = id;
            this.callback = callback;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context == null) return false;
            // Fetch all private tracker torrent IDs from the database
            List<String> privateTorrents = TrackerDatabaseClient.getInstance(context)
                    .getTrackerDatabase()
                    .privateTorrentDao()
                    .getAll();
            // Check if id is in the list
            return privateTorrents.contains(id);
        }

        @Override
        public void onPostExecute(Boolean isPrivate) {
            // This runs on the main thread, and a null callback drops the result.
            if (callback != null) {
                callback.onCheckIdResult(isPrivate);
            }
        }

    }

    // Add id to exempted default trackers torrent ids database
    public static class AddExemptedTorrentIdTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;
        private String id;

        public AddExemptedTorrentIdTask(Context context, String id) {
            this.contextRef = new WeakReference<>(context);
            this.id = id;
        }

        /**
         * Inserts the id with today's date into the exempted table read by
         * CheckExemptedTorrentIdsTask, which stops ReadTrackers from adding the database tracker
         * list to that torrent.
         */
        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                // Get the current date
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currentDate = dateFormat.format(new Date());
                // Create an instance of ExemptedDefaultTrackersTorrentIds
                ExemptedDefaultTrackersTorrentIds exemptedTorrentId = new ExemptedDefaultTrackersTorrentIds(id, currentDate);
                // Get database instance and insert the exempted torrent ID
                TrackerDatabaseClient.getInstance(context)
                        .getTrackerDatabase()
                        .exemptedDefaultTrackersTorrentIdsDao()
                        .insert(exemptedTorrentId);
            }
            return null;
        }
    }

    // Delete id from exempted default trackers torrent ids database
    public static class DeleteExemptedTorrentIdTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;
        private String id;

        public DeleteExemptedTorrentIdTask(Context context, String id) {
            this.contextRef = new WeakReference<>(context);
            this.id = id;
        }

        /**
         * Removes the id from the exempted table, so later checks report it as not exempted and
         * ReadTrackers again adds the database trackers to it.
         */
        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                TrackerDatabaseClient.getInstance(context)
                        .getTrackerDatabase()
                        .exemptedDefaultTrackersTorrentIdsDao()
                        .deleteById(id);
            }
            return null;
        }
    }

    // Delete id from private tracker torrent ids database
    public static class DeletePrivateTorrentIdTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> contextRef;
        private String id;

        public DeletePrivateTorrentIdTask(Context context, String id) {
            this.contextRef = new WeakReference<>(context);
            this.id = id;
        }

        /**
         * Removes the id from the private table only; the in-memory pending set is left alone, so
         * unmarkPendingPrivateTorrentId is a separate step.
         */
        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                TrackerDatabaseClient.getInstance(context)
                        .getTrackerDatabase()
                        .privateTorrentDao()
                        .deleteById(id);
            }
            return null;
        }
    }

    //Check ID for exempted torrents IDs from default trackers
    public static class CheckExemptedTorrentIdsTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<Context> contextRef;
        private String id;
        private CheckIdCallback callback;

        public CheckExemptedTorrentIdsTask(Context context, String id, CheckIdCallback callback) {
            super();
            Supporting2.globalLog("TrackersSupporting", "CheckExemptedTorrentIdsTask (ID): " + id, "d");
            this.contextRef = new WeakReference<>(context);
            this.id = id;
            this.callback = callback;
        }

        /**
         * Works like CheckPrivateTorrentIdsTask over the exempted table: every stored id is loaded
         * and scanned. A collected Context gives false, which ReadTrackers treats as not exempted,
         * so it adds its trackers.
         */
        @Override
        public Boolean doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context == null) return false;
            // Fetch all exempted default tracker torrent IDs from the database
            List<String> exemptedTorrents = TrackerDatabaseClient.getInstance(context)
                    .getTrackerDatabase()
                    .exemptedDefaultTrackersTorrentIdsDao()
                    .getAll();
            // Check if id is in the list
            return exemptedTorrents.contains(id);
        }

        @Override
        public void onPostExecute(Boolean isExempted) {
            // A null callback drops the result.
            if (callback != null) {
                callback.onCheckIdResult(isExempted);
            }
        }

    }
}
