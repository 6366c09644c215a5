/*
 * Shows the server tracker URLs stored in the local database in a RecyclerView, lets the user
 * select rows through an action mode to copy or delete them, and refreshes the stored list from
 * remote sources. The update button wipes the server tracker and blacklist tables. Background
 * methods here then download blacklist entries into downloadedUrls and candidate URLs into
 * remoteTrackerUrls, insert up to a configured number of candidates that are not blacklisted, and
 * reload the table into trackers. The adapter reads the trackers list, and loads and deletes clear
 * and refill it on the UI thread; selectedIds holds the ids picked in the action mode. Database
 * and network work runs on AsyncTasks, plain threads or a one-thread executor, and static
 * forwarders let code outside the instance reach private members.
 */
package in.valletor.torrent.implemented.trackers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tracker.db.TrackerBlacklist;
import tracker.db.TrackerDatabaseProvider;
import tracker.db.TrackerServer;

import app.format.AppHelper;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.FragmentServerTrackerListBinding;
import in.valletor.torrent.implemented.AppPrefs;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.Remote_Configs;
import in.valletor.torrent.ui.customviews.RecyclerViewDividerDecoration;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class ServerTrackerListFragment extends Fragment implements ActionMode.Callback, TrackerListAdapter.SelectionListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so one value is shared by every instance of the fragment. It is true from a long
     * press until the selection ends, and onTrackerSelected only toggles rows while it is true.
     */
    public static boolean selectionMode = false;
    /**
     * Static label set to "select all" or "deselect all" by the select-all menu item and reset to
     * "none" when the selection ends.
     */
    public static String selectionState = "none";
    FragmentServerTrackerListBinding binding;
    Toast toast;
    TrackerListAdapter.SelectionListener adapterListener;
    /**
     * -1 means nothing is selected; otherwise it is the number of selected ids. Before per-row
     * deletes it holds the total, and the delete task whose ordinal equals it triggers the reload.
     */
    int selectedCount = -1;
    /**
     * Set when the update button is pressed while the list is scrolling. The scroll listener
     * clears it and runs the refresh once scrolling stops.
     */
    boolean refreshPending = false;
    /**
     * TrackerServer rows backing the adapter. Loads clear and refill this same list object rather
     * than replacing it, so an adapter built over it sees the change.
     */
    private List trackers = new ArrayList();
    /**
     * Ids (Long) of the selected rows, matched against TrackerServer.getId. Each new long-press
     * selection replaces it with a fresh list.
     */
    private List selectedIds = new ArrayList();
    private TrackerListAdapter trackerAdapter;
    private AppCompatActivity activity;
    private ActionMode actionMode;
    /**
     * Blacklist entries read by downloadServerList, with '#' comments and spaces stripped.
     * isUrlPresent checks candidate tracker URLs against them.
     */
    private List downloadedUrls = new ArrayList();
    /**
     * Candidate tracker URLs from the fixed list and the update source, which saveTrackersAsync
     * inserts. setRemoteTxtUrls can swap the whole list.
     */
    private List remoteTrackerUrls = new ArrayList();

    /**
     * Dialog callback that does nothing.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
        noOpDialog(dialog, which);
    }

    /**
     * Despite its name, it runs copyAllTrackersToClipboard, which reads every stored server
     * tracker from the database on the calling thread and puts them on the clipboard.
     */
    public static void refreshTrackersFromFile(ServerTrackerListFragment fragment) {
        fragment.copyAllTrackersToClipboard();
    }

    public static void downloadServerTrackers(ServerTrackerListFragment fragment) {
        fragment.downloadServerList();
    }

    public static void onUpdateClick(ServerTrackerListFragment fragment, View view) {
        fragment.onUpdateButton(view);
    }

    /**
     * Runs selectAllOrDeselect, which is where the selected rows are actually deleted.
     */
    public static void onDeleteConfirm(ServerTrackerListFragment fragment, DialogInterface dialog, int which) {
        fragment.selectAllOrDeselect(dialog, which);
    }

    public static void downloadRemoteTrackerList(ServerTrackerListFragment fragment) {
        fragment.downloadTrackerLists();
    }

    /**
     * Runs copyAllToClipboard, which only shows the "All Trackers Copied" toast; the clipboard
     * write itself is in copyAllTrackersToClipboard.
     */
    public static void copyAllTrackers(ServerTrackerListFragment fragment) {
        fragment.copyAllToClipboard();
    }

    public static void startServerFetch(ServerTrackerListFragment fragment, View view) {
        fragment.onLocalTrackersClick(view);
    }

    /**
     * The accessors below return the live fields, not copies, so changes made through them reach
     * the adapter and the selection state directly.
     */
    static AppCompatActivity getActivityRef(ServerTrackerListFragment fragment) {
        return fragment.activity;
    }

    static List getRemoteUrls(ServerTrackerListFragment fragment) {
        return fragment.downloadedUrls;
    }

    static List getRemoteTxtUrls(ServerTrackerListFragment fragment) {
        return fragment.remoteTrackerUrls;
    }

    static List getSelectedIds(ServerTrackerListFragment fragment) {
        return fragment.selectedIds;
    }

    static List getTrackers(ServerTrackerListFragment fragment) {
        return fragment.trackers;
    }

    static TrackerListAdapter getAdapter(ServerTrackerListFragment fragment) {
        return fragment.trackerAdapter;
    }

    /**
     * Replaces the candidate list object; lists fetched earlier through getRemoteTxtUrls keep
     * pointing at the old one.
     */
    static void setRemoteTxtUrls(ServerTrackerListFragment fragment, List list) {
        fragment.remoteTrackerUrls = list;
    }

    static void reloadTrackers(ServerTrackerListFragment fragment) {
        fragment.reloadTrackersInBackground();
    }

    static void loadTrackersFromDb(ServerTrackerListFragment fragment) {
        fragment.loadTrackers();
    }

    static void saveServerTrackers(ServerTrackerListFragment fragment, List list) {
        fragment.saveTrackersAsync(list);
    }

    static void applyPendingRefresh(ServerTrackerListFragment fragment) {
        fragment.showPendingTrackers();
    }

    static boolean containsUrl(ServerTrackerListFragment fragment, String str) {
        return fragment.isUrlPresent(str);
    }

    /**
     * Runs FragmentReloadRunnable on a new plain thread each call, not on an executor.
     */
    private void reloadTrackersInBackground() {
        new Thread(new FragmentReloadRunnable(this)).start();
    }

    private void fetchLocalTrackers() {
        // A one-thread pool runs FragmentRefreshRunnable. Calling shutdown right after submit lets
        // the queued task finish and then lets the pool's thread end.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.submit(new FragmentRefreshRunnable(this));
        executor.shutdown();
    }

    /**
     * Joins, in selection order, the URL of each selected id that is still in trackers, one per
     * line. Ids with no matching row add nothing, and trim drops the final newline. Example: ids
     * [7, 3] with both rows present give "url7\nurl3".
     */
    private void copySelectedTrackers() {
        StringBuilder sb = new StringBuilder();
        Iterator it = selectedIds.iterator();
        while (it.hasNext()) {
            long longValue = ((Long) it.next()).longValue();
            Iterator it2 = trackers.iterator();
            while (it2.hasNext()) {
                TrackerServer trackerServer = (TrackerServer) it2.next();
                if (trackerServer.getId() == longValue) {
                    sb.append(trackerServer.getTracker());
                    sb.append("\n");
                    break;
                }
            }
        }
        AppPrefs.copyToClipboard(activity, getString(R.string.tracker_urls), sb.toString().trim());
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back, so the user must
     * pick a button. It is shown only while the cached activity exists and is not finishing.
     */
    private void showDeleteDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.deleting));
        builder.setMessage(getString(R.string.trackers_deleting_dailaog_subject));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.delete), new DialogOptionClickListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new DialogConfirmClickListener());
        Dialog create = builder.create();
        Activity currentActivity = this.activity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            create.show();
        }
    }

    /**
     * Deletes one row in the background. i is this row's 1-based order among the deletions started
     * by selectAllOrDeselect.
     */
    private void deleteTracker(TrackerServer trackerServer, int i) {
        AppPrefs.logDebug("Default_trackers", "Deleting Selected Trackers", "d");
        class DeleteTrackerTask extends AsyncTask<Void, Void, TrackerServer> {

            /**
             * Without an activity no database can be opened. In that case the row is left in place
             * but is still returned.
             */
            public TrackerServer deleteInBackground(Void... voidArr) {
                if (ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this) != null) {
                    TrackerDatabaseProvider.getInstance(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).getDatabase().serverTrackerDao().delete(trackerServer);
                }
                return trackerServer;
            }

            public void onTrackerDeleted(TrackerServer trackerServer) {
                TrackerServer trackerServer2 = trackerServer;
                super.onPostExecute(trackerServer2);
                // Empties both shared lists at once, so the screen shows no rows until the reload.
                // Every per-row task does this, not only the last one.
                ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).clear();
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                // Only the task whose ordinal equals selectedCount reloads. Example: three
                // selected rows give tasks 1, 2 and 3, and task 3 reloads. AsyncTask.execute runs
                // tasks one after another on a serial executor, so task 3 finishes after the other
                // two.
                if (selectedCount == i) {
                    loadTrackersFromDb(ServerTrackerListFragment.this);
                }
            }

            @Override
            protected TrackerServer doInBackground(Void... voidArr) {
                return deleteInBackground(voidArr);
            }

            @Override
            protected void onPostExecute(TrackerServer result) {
                onTrackerDeleted(result);
            }
        }
        new DeleteTrackerTask().execute(new Void[0]);
    }

    /**
     * Wipes both the server tracker table and the blacklist table. enable_recycler_animations is
     * used only as a flag to drop cached row views and redraw after the wipe. reload_trackers
     * chains reloadTrackers once the wipe is done.
     */
    private void deleteTrackers(boolean enable_recycler_animations, boolean reload_trackers) {
        AppPrefs.logDebug("Default_trackers", "Deleting Trackers", "d");
        class DeleteAllTrackersTask extends AsyncTask<Void, Void, Boolean> {

            public Boolean deleteAllInBackground(Void... voidArr) {
                if (ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this) != null) {
                    TrackerDatabaseProvider.getInstance(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).getDatabase().serverTrackerDao().deleteAll();
                }
                if (ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this) != null) {
                    TrackerDatabaseProvider.getInstance(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).getDatabase().blacklistDao().deleteAll();
                }
                // The null result only reaches onAllDeleted, which does not read it.
                return null;
            }

            public void onAllDeleted(Boolean bool) {
                super.onPostExecute(bool);
                if (enable_recycler_animations) {
                    binding.recyclerView.getRecycledViewPool().clear();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                if (reload_trackers) {
                    reloadTrackers(ServerTrackerListFragment.this);
                }
            }

            @Override
            protected Boolean doInBackground(Void... voidArr) {
                return deleteAllInBackground(voidArr);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                onAllDeleted(result);
            }

            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the UI thread before the wipe, so the in-memory lists and
                // the adapter are emptied first. This includes the blacklist and candidate URLs,
                // which the next downloads refill.
                super.onPreExecute();
                ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getRemoteTxtUrls(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getRemoteTxtUrls(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getRemoteUrls(ServerTrackerListFragment.this).removeAll(ServerTrackerListFragment.getRemoteUrls(ServerTrackerListFragment.this));
                ServerTrackerListFragment.getSelectedIds(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getRemoteTxtUrls(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getRemoteUrls(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getAdapter(ServerTrackerListFragment.this).notifyDataSetChanged();
            }
        }
        new DeleteAllTrackersTask().execute(new Void[0]);
    }

    private void fetchRemoteTrackers() {
        // Runs FragmentSaveRunnable on a new thread; downloadServerList calls this as its last
        // step.
        new Thread(new FragmentSaveRunnable(this)).start();
    }

    private void loadTrackers() {
        // Reads every server tracker row off the UI thread, then refills trackers and binds a new
        // adapter on the UI thread.
        class LoadTrackersTask extends AsyncTask<Void, Void, List<TrackerServer>> {

            public List<TrackerServer> loadInBackground(Void... voidArr) {
                return TrackerDatabaseProvider.getInstance(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).getDatabase().serverTrackerDao().getAll();
            }

            public void onTrackersLoaded(List<TrackerServer> list) {
                List<TrackerServer> list2 = list;
                super.onPostExecute(list2);
                // binding can be null once the view is gone, so each view access is guarded
                // separately.
                FragmentServerTrackerListBinding viewBinding = binding;
                if (viewBinding != null) {
                    viewBinding.recyclerView.getRecycledViewPool().clear();
                }
                // The shared trackers list is replaced with the loaded rows, and a new adapter is
                // bound to it.
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).clear();
                ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this).addAll(list2);
                TrackerListAdapter trackerListAdapter = new TrackerListAdapter(ServerTrackerListFragment.this.getContext(), ServerTrackerListFragment.getTrackers(ServerTrackerListFragment.this), adapterListener);
                FragmentServerTrackerListBinding viewBinding2 = binding;
                if (viewBinding2 != null) {
                    viewBinding2.recyclerView.setAdapter(trackerListAdapter);
                }
                FragmentServerTrackerListBinding viewBinding4 = binding;
                if (viewBinding4 != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The copy-all button stays hidden while
                    // there are no rows to copy.
                    viewBinding4.progressbar.setVisibility(8);
                }
                if (list2.isEmpty()) {
                    FragmentServerTrackerListBinding viewBinding5 = binding;
                    if (viewBinding5 != null) {
                        viewBinding5.copyList.setVisibility(8);
                        return;
                    }
                    return;
                }
                FragmentServerTrackerListBinding viewBinding6 = binding;
                if (viewBinding6 != null) {
                    viewBinding6.copyList.setVisibility(0);
                }
            }

            @Override
            protected List<TrackerServer> doInBackground(Void... voidArr) {
                return loadInBackground(voidArr);
            }

            @Override
            protected void onPostExecute(List<TrackerServer> result) {
                onTrackersLoaded(result);
            }
        }
        new LoadTrackersTask().execute(new Void[0]);
    }

    /**
     * Does blocking network and database work, so it must be called off the UI thread; Android
     * throws NetworkOnMainThreadException for network calls on the main thread.
     */
    private void downloadServerList() {
        HttpsURLConnection httpsURLConnection = null;
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(Remote_Configs.getDefaultTrackersBlacklistUrl()).openConnection();
            // Allows 5 s to connect and 12 s per read. Any Exception is swallowed, and the method
            // goes on with the lines read before it.
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setReadTimeout(12000);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
            // The status code is not examined; only lines that were actually read are used.
            httpsURLConnection.getResponseCode();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // A comment-only line leaves an empty entry, which every link contains: skip it.
                    String entry = readLine.split("#")[0].replaceAll(" ", "");
                    if (!entry.isEmpty()) {
                        this.downloadedUrls.add(entry);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only an Error reaches this handler, because the handler above takes every Exception.
            // It disconnects and rethrows.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (httpsURLConnection != null) {
            httpsURLConnection.disconnect();
        }
        // toArray given an array longer than the list fills the slots after the entries with null,
        // and the str != null check below skips them. Example: 2 entries whose list string is 20
        // characters long give a 20-slot array with 18 nulls.
        String[] strArr = (String[]) this.downloadedUrls.toArray(new String[downloadedUrls.toString().length()]);
        int i = 1;
        for (String str : strArr) {
            // At most getBlacklistApplyCount entries are inserted. i advances only when an entry
            // is inserted. Example: a limit of 2 with entries [a, b, c] inserts a and b.
            if (i <= Remote_Configs.getBlacklistApplyCount() && str != null && !str.equals("")) {
                // Each entry gets its own local-time stamp in the form "yyyy-MM-dd, HH:mm:ss".
                String format = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date());
                TrackerBlacklist trackerBlacklist = new TrackerBlacklist();
                trackerBlacklist.setTracker(str);
                trackerBlacklist.setAddedDate(format);
                trackerBlacklist.setEnabled(true);
                i++;
                AppCompatActivity currentActivity = this.activity;
                // Without an activity the entry is built and counted but not stored.
                if (currentActivity != null) {
                    TrackerDatabaseProvider.getInstance(currentActivity).getDatabase().blacklistDao().insert(trackerBlacklist);
                }
            }
        }
        // The next step runs even when the download failed and nothing was inserted.
        fetchRemoteTrackers();
    }

    private void copyAllToClipboard() {
        // Cancels the previous toast so that repeated taps replace it instead of queuing behind
        // it.
        Toast toast2 = toast;
        if (toast2 != null) {
            toast2.cancel();
        }
        Toast makeText = Toast.makeText(activity, "All Trackers Copied", 0);
        toast = makeText;
        makeText.show();
    }

    /**
     * Reads the table on the calling thread and puts all URLs on the clipboard, each mapped
     * through ToStringFunction, joined by newlines and labelled "Torrent Trackers". It then posts
     * FragmentUpdateRunnable to the UI thread.
     */
    private void copyAllTrackersToClipboard() {
        ArrayList arrayList = new ArrayList();
        List<TrackerServer> all = TrackerDatabaseProvider.getInstance(activity).getDatabase().serverTrackerDao().getAll();
        String[] strArr = new String[all.size()];
        for (int i = 0; i < all.size(); i++) {
            arrayList.add(all.get(i).getTracker());
        }
        ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Torrent Trackers", (CharSequence)arrayList.stream().map(new ToStringFunction()).collect(Collectors.joining("\n"))));
        activity.runOnUiThread(new FragmentUpdateRunnable(this));
    }

    private void selectAllOrDeselect(DialogInterface dialogInterface, int i) {
        // Type 123 marks the action mode as ended by a delete, so onDestroyActionMode skips its
        // own reload and this method's flow reloads instead. The selection flags are reset before
        // finish() so that onDestroyActionMode does not clear the selection a second time.
        this.actionMode.setType(123);
        int i2 = 0;
        selectionMode = false;
        selectionState = "none";
        // When every row is selected, the whole table is wiped in one call instead of one task per
        // row. That call also empties the blacklist table, and no reload follows.
        if (trackers.size() <= selectedIds.size()) {
            deleteTrackers(true, false);
            binding.copyList.setVisibility(8);
        } else {
            binding.progressbar.setVisibility(0);
            selectedCount = selectedIds.size();
            // i3 numbers the deletions 1, 2, 3 and so on, so that deleteTracker can compare its
            // ordinal with selectedCount.
            int i3 = 0;
            while (i2 < trackers.size()) {
                try {
                    if (trackers != null && !trackers.isEmpty() && i2 < trackers.size()) {
                        TrackerServer trackerServer = (TrackerServer) trackers.get(i2);
                        if (selectedIds != null && selectedIds.contains(Long.valueOf(trackerServer.getId()))) {
                            i3++;
                            deleteTracker(trackerServer, i3);
                            trackerServer.getId();
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException unused) {
                }
                i2++;
            }
            // No selected id matched a row, so no delete task will reload; the list is reloaded
            // here instead.
            if (i3 == 0) {
                loadTrackers();
            }
        }
        this.actionMode.finish();
    }

    private static void noOpDialog(DialogInterface dialogInterface, int i) {
    }

    /**
     * Blocking like downloadServerList, so it must run off the UI thread. Lines from the
     * fixed-list URL have '#' comments and spaces stripped. Unlike the blacklist reader, a
     * comment-only line still adds an empty string here, which the save step skips.
     */
    private void downloadTrackerLists() {
        HttpsURLConnection httpsURLConnection = null;
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(Remote_Configs.getFixedTrackersUrl()).openConnection();
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setReadTimeout(12000);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
            httpsURLConnection.getResponseCode();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
            while (true) {
                String readLine2 = bufferedReader.readLine();
                if (readLine2 == null) {
                    break;
                } else if (!readLine2.isEmpty()) {
                    String replaceAll = readLine2.split("#")[0].replaceAll(" ", "");
                    this.remoteTrackerUrls.add(replaceAll);
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (httpsURLConnection != null) {
            httpsURLConnection.disconnect();
        }
        // Both tasks are created, but only the one chosen by getDefaultTrackersUpdateFrom runs:
        // "txt" reads a plain list line by line, and anything else expects JSON. Both add to
        // remoteTrackerUrls on top of the fixed-list entries.
        TrackersDownloadRequest downloadTrackersFromServer = new TrackersDownloadRequest();
        LocalTrackersFileTask getTrackersFromFile = new LocalTrackersFileTask();
        if (Remote_Configs.getDefaultTrackersUpdateFrom().equals("txt")) {
            getTrackersFromFile.execute(new String[]{Remote_Configs.getDefaultTrackersUpdateUrl()});
        } else {
            downloadTrackersFromServer.execute(new String[]{Remote_Configs.getDefaultTrackersUpdateUrl()});
        }
    }

    private void onLocalTrackersClick(View view) {
        fetchLocalTrackers();
    }

    private void onUpdateButton(View view) {
        // With no network, an error is shown. With the list idle (scroll state 0) the refresh
        // starts at once; during a scroll it is postponed through refreshPending.
        if (AppStartHelper.isNetworkAvailable(requireContext())) {
            if (binding.recyclerView.getScrollState() == 0) {
                showPendingTrackers();
            } else {
                refreshPending = true;
            }
        } else {
            AppHelper.showNetworkError(getContext());
        }
    }

    /**
     * Moves one row's id, found by adapter position, into or out of selectedIds. Emptying the
     * selection ends the action mode and resets selectedCount to -1; otherwise the title shows the
     * count.
     */
    private void toggleSelection(int i) {
        TrackerServer tracker = trackerAdapter.getTracker(i);
        if (tracker != null && actionMode != null) {
            if (selectedIds.contains(Long.valueOf(tracker.getId()))) {
                selectedIds.remove(Long.valueOf(tracker.getId()));
            } else {
                selectedIds.add(Long.valueOf(tracker.getId()));
            }
            if (selectedIds.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedIds.size()));
                selectedCount = selectedIds.size();
            } else {
                selectedCount = -1;
                actionMode.setTitle("");
                actionMode.finish();
            }
            // The adapter is handed the same list object the fragment keeps changing.
            trackerAdapter.setSelectedTrackerIds(selectedIds);
        }
    }

    /**
     * Inserts from remoteTrackerUrls; the list argument is not read.
     */
    private void saveTrackersAsync(List list) {
        class SaveAddedTrackersTask extends AsyncTask<Void, Void, Void> {

            public Void saveInBackground(Void... voidArr) {
                // Same null padding as in downloadServerList: the array is as long as the list's
                // string form, and the null check skips the extra slots.
                String[] strArr = (String[]) ServerTrackerListFragment.getRemoteTxtUrls(ServerTrackerListFragment.this).toArray(new String[remoteTrackerUrls.toString().length()]);
                int i = 1;
                for (String str : strArr) {
                    // i counts inserted rows only, so blank, null or blacklisted URLs do not use
                    // up the cap. Example: a cap of 3 with [a, "", x, b, c, d], where x is
                    // blacklisted, inserts a, b and c.
                    if (i <= TrackerApplyCount.getApplyCount(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)) && str != null && !str.equals("") && !ServerTrackerListFragment.containsUrl(ServerTrackerListFragment.this, str)) {
                        String format = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date());
                        TrackerServer trackerServer = new TrackerServer();
                        trackerServer.setTracker(str);
                        trackerServer.setAddedDate(format);
                        trackerServer.setEnabled(true);
                        i++;
                        if (ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this) != null) {
                            TrackerDatabaseProvider.getInstance(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).getDatabase().serverTrackerDao().insert(trackerServer);
                        }
                    }
                }
                return null;
            }

            public void onTrackersSaved(Void voidR) {
                super.onPostExecute(voidR);
                // Reloads from the database after saving. The load replaces the contents of the
                // trackers list.
                loadTrackersFromDb(ServerTrackerListFragment.this);
                // Stores only the day, "yyyy-MM-dd", unlike the per-row timestamps. onCreateView
                // shows it on later launches.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                AppPrefs.getPrefs(ServerTrackerListFragment.getActivityRef(ServerTrackerListFragment.this)).edit().putString("default_trackers_server_last_updated", format).apply();
                if (ServerTrackerListFragment.this.getContext() != null) {
                    FragmentServerTrackerListBinding viewBinding = binding;
                    if (viewBinding != null) {
                        viewBinding.lastUpdateTime.setText(getString(R.string.trackers_last_updated, format));
                    }
                }
            }

            @Override
            protected Void doInBackground(Void... voidArr) {
                return saveInBackground(voidArr);
            }

            @Override
            protected void onPostExecute(Void result) {
                onTrackersSaved(result);
            }
        }
        new SaveAddedTrackersTask().execute(new Void[0]);
    }

    private void showPendingTrackers() {
        // A visible progress bar means a refresh is already running, so a second press is ignored.
        // Otherwise it wipes both tables, chains reloadTrackers and sets the static
        // DefaultTrackers.defaultTrackersEnabled flag.
        if (binding.progressbar.getVisibility() == 8) {
            binding.progressbar.setVisibility(0);
            deleteTrackers(false, true);
            DefaultTrackers.defaultTrackersEnabled = true;
        }
    }

    private boolean isUrlPresent(String str) {
        // With the blacklist switched off, nothing is filtered. Otherwise str is tested against
        // each downloadedUrls entry with TextContainsPredicate on a parallel stream. When
        // downloadedUrls is empty, nothing matches.
        if (Remote_Configs.isBlacklistEnabled()) {
            return downloadedUrls.parallelStream().anyMatch(new TextContainsPredicate(str));
        }
        return false;
    }

    @Override
    public void onTrackerSelected(int i) {
        // A plain tap does nothing outside selection mode.
        if (selectionMode) {
            toggleSelection(i);
        }
    }

    @Override
    public void onTrackerLongSelected(int i, View view) {
        // A long press starts a fresh selection and the action mode, reusing actionMode if it is
        // already set. During an existing selection it toggles the row like a tap.
        if (!selectionMode) {
            selectedIds = new ArrayList();
            selectionMode = true;
            if (actionMode == null) {
                actionMode = view.startActionMode(this);
            }
        }
        toggleSelection(i);
    }

    /**
     * Only the delete item returns true; copy and select-all return false. Select-all clears the
     * selection when everything is already selected, and otherwise selects every row in trackers.
     * It then redraws the rows and sets the count in the title.
     */
    public boolean onActionItemClicked(ActionMode actionMode2, MenuItem menuItem) {
        String str = "select all";
        int itemId = menuItem.getItemId();
        if (itemId != R.id.copy_selected_trackers) {
            if (itemId == R.id.delete_tracker_url) {
                showDeleteDialog();
                return true;
            } else if (itemId == R.id.select_all_trackers) {
                if (trackers.size() <= selectedIds.size()) {
                    selectionState = "deselect all";
                    selectedIds.removeAll(selectedIds);
                    // Adding an empty list changes nothing, so the selection stays empty.
                    selectedIds.addAll(new ArrayList());
                } else {
                    selectionState = str;
                    selectedIds.removeAll(selectedIds);
                    for (int i = 0; i < trackers.size(); i++) {
                        TrackerServer trackerServer = (TrackerServer) trackers.get(i);
                        selectedIds.add(Long.valueOf(trackerServer.getId()));
                        trackerAdapter.setSelectedTrackerIds(selectedIds);
                    }
                }
                trackerAdapter.setSelectedTrackerIds(selectedIds);
                binding.recyclerView.getRecycledViewPool().clear();
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                actionMode2.setTitle(String.valueOf(selectedIds.size()));
                selectedCount = selectedIds.size();
            }
        } else {
            copySelectedTrackers();
        }
        return false;
    }

    /**
     * Stores the switch state under "default_trackers_server_auto_update", which onCreateView
     * reads back with a default of true.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton.getId() == R.id.default_tracker_autoUpdate_switch) {
            if (z) {
                AppPrefs.getPrefs(activity).edit().putBoolean("default_trackers_server_auto_update", true).apply();
            } else {
                AppPrefs.getPrefs(activity).edit().putBoolean("default_trackers_server_auto_update", false).apply();
            }
        }
    }

    public boolean onCreateActionMode(ActionMode actionMode2, Menu menu) {
        actionMode2.getMenuInflater().inflate(R.menu.default_trackers_action_mode, menu);
        return true;
    }

    /**
     * Binds the views over the shared trackers list, restores the last-update label ("Never" if
     * unset) and the switch state, and starts the first load.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (FragmentServerTrackerListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_server_tracker_list, viewGroup, false);
        // The activity is cached once. Later methods, including background ones, use it as their
        // context.
        if (activity == null) {
            activity = (AppCompatActivity) getActivity();
        }
        adapterListener = this;
        trackerAdapter = new TrackerListAdapter(getContext(), trackers, adapterListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        FragmentServerTrackerListBinding viewBinding = binding;
        viewBinding.recyclerView.setEmptyView(viewBinding.emptyViewTrackerList);
        // Reads the theme's divider drawable for the row separators. The TypedArray is recycled
        // right after the drawable is taken.
        TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.divider});
        binding.recyclerView.addItemDecoration(new RecyclerViewDividerDecoration(obtainStyledAttributes.getDrawable(0)));
        obtainStyledAttributes.recycle();
        binding.recyclerView.setAdapter(trackerAdapter);
        binding.updateList.setOnClickListener(new FragmentViewClickListener(this));
        binding.copyList.setOnClickListener(new FragmentLinkClickListener(this));
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // Apply a refresh that was postponed while the list was scrolling
                if (i == 0 && refreshPending) {
                    refreshPending = false;
                    applyPendingRefresh(ServerTrackerListFragment.this);
                }
            }
        };
        binding.recyclerView.setOnScrollListener(scrollListener);
        binding.lastUpdateTime.setText(getString(R.string.trackers_last_updated, AppPrefs.getPrefs(getContext()).getString("default_trackers_server_last_updated", "Never")));
        // The listener is attached before setChecked below, so restoring a saved state that
        // differs from the current one fires it.
        binding.defaultTrackerAutoUpdateSwitch.setOnCheckedChangeListener(new FragmentCheckedChangeListener(this));
        loadTrackers();
        binding.defaultTrackerAutoUpdateSwitch.setChecked(AppPrefs.getPrefs(activity).getBoolean("default_trackers_server_auto_update", true));
        return binding.getRoot();
    }

    /**
     * Called however the action mode ends, by finish() or by the user. A selection that is still
     * active is cleared and redrawn. Unless type 123 marks a delete, the rows are reloaded from
     * the database. The top buttons hidden in onPrepareActionMode come back.
     */
    public void onDestroyActionMode(ActionMode actionMode2) {
        actionMode = null;
        if (selectionMode) {
            selectionMode = false;
            selectionState = "none";
            selectedIds.removeAll(selectedIds);
            selectedIds.clear();
            selectedIds.addAll(new ArrayList());
            trackerAdapter.setSelectedTrackerIds(selectedIds);
            binding.recyclerView.getRecycledViewPool().clear();
            Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
        }
        if (actionMode2.getType() != 123) {
            selectedIds.removeAll(selectedIds);
            trackers.removeAll(trackers);
            selectedIds.clear();
            trackers.clear();
            binding.recyclerView.setAdapter(trackerAdapter);
            loadTrackers();
        }
        binding.topButtonsLayout.setVisibility(0);
    }

    public boolean onPrepareActionMode(ActionMode actionMode2, Menu menu) {
        // The top buttons stay hidden for as long as the action mode is shown.
        binding.topButtonsLayout.setVisibility(8);
        return true;
    }

    /**
     * Fetches a plain-text list. Each non-empty line is added to remoteTrackerUrls exactly as
     * read, without the '#' and space stripping used by the other readers.
     */
    class LocalTrackersFileTask extends AsyncTask<String, String, String> {
        int responseCode;
        HttpsURLConnection connection;

        protected String fetchTextFile(String... urls) {
            InputStream is;
            StringBuilder rawText = new StringBuilder();
            String line = "";
            URL url;
            try {
                url = new URL(urls[0]);
                connection = (HttpsURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(12000);
                is = new BufferedInputStream(connection.getInputStream());
                // The status is stored for handleTextResult; it is read after the input stream has
                // opened.
                responseCode = connection.getResponseCode();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        getRemoteTxtUrls(ServerTrackerListFragment.this).add(line);
                        rawText.append(line);
                        rawText.append("\n");
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Returns the kept lines joined by newlines, or whatever was read before an exception.
            return rawText.toString();
        }

        protected void handleTextResult(String result) {
            // responseCode stays 0 if the connection failed before the status was read, so a
            // failed fetch saves nothing and hides the progress bar again.
            if (responseCode == 200) {
                // saveTrackersAsync reads remoteTrackerUrls, where fetchTextFile added the lines.
                saveServerTrackers(ServerTrackerListFragment.this, getRemoteUrls(ServerTrackerListFragment.this));
            } else if (binding != null) {
                binding.progressbar.setVisibility(8);
            }
        }

        @Override
        protected String doInBackground(String... urls) {
            return fetchTextFile(urls);
        }

        @Override
        protected void onPostExecute(String result) {
            handleTextResult(result);
        }

        @Override
        protected void onPreExecute() {
            // Intentionally empty
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Fetches the JSON update source. Its "trackers" value, taken as a string, is decoded by Gson
     * into a list of strings.
     */
    class TrackersDownloadRequest extends AsyncTask<String, String, String> {
        HttpsURLConnection connection;
        int responseCode;

        protected String fetchContent(String... params) {
            String lastLine = null;
            URL url;
            String line = "";
            try {
                url = new URL(params[0]);
                connection = (HttpsURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(12000);
                InputStream is = new BufferedInputStream(connection.getInputStream());
                responseCode = connection.getResponseCode();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    // Each line overwrites the last, so only the final line is returned, and the
                    // JSON must fit on it. The result is null if nothing was read.
                    lastLine = line;
                }
            } catch (Exception ignored) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return lastLine;
        }

        protected void parseTrackerJson(String line) {
            try {
                JSONObject json = new JSONObject(line);
                Gson gson = new Gson();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                // Appends to remoteTrackerUrls, so entries already added from the fixed-list
                // download are kept. A null or malformed line throws, nothing is saved and the
                // progress bar is hidden again.
                ServerTrackerListFragment.getRemoteTxtUrls(ServerTrackerListFragment.this).addAll(gson.fromJson(json.getString("trackers"), listType));
                saveServerTrackers(ServerTrackerListFragment.this, getRemoteTxtUrls(ServerTrackerListFragment.this));
            } catch (Exception ignored) {
                if (binding != null) {
                    binding.progressbar.setVisibility(8);
                }
            }
            super.onPostExecute(line);
            cancel(true);
        }

        @Override
        protected String doInBackground(String... params) {
            return fetchContent(params);
        }

        @Override
        protected void onPostExecute(String result) {
            parseTrackerJson(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            // Shows the progress bar before the download. It is hidden on failure, or by the
            // reload after saving.
            binding.progressbar.setVisibility(0);
        }
    }
}
