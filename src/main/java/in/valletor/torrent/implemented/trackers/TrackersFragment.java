/*
 * Shows the stored trackers in a RecyclerView and lets the user add URLs through a
 * TrackerInputDialog, edit one by tapping it, and long-press to select several for copying or
 * deleting from a contextual ActionMode. Each database change runs in an AsyncTask, and most of
 * them end in loadTrackers. That method re-reads all rows, refills the trackers list and the two
 * URL lists used for duplicate checks, and installs a new adapter. Add-dialog button presses
 * arrive as events from an activity-scoped view model, which is subscribed in onStart and cleared
 * in onStop. Selection lives in selectedIds, the static inSelectionMode and selectionState flags,
 * and selectedCount, which the delete tasks use to tell when the last one has finished.
 */
package in.valletor.torrent.implemented.trackers;

import app.binding.FragmentTrackersBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.AppHelper;

import trackerdb.Tracker;
import trackerdb.TrackerDatabase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.decoration.DividerDecoration;

import normalizer.UrlNormalizer;

import exceptions.NormalizeException;

import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.ui.TrackerInputDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TrackersFragment extends Fragment implements ActionMode.Callback, TrackerAdapter2.TrackerClickListener {
    private static final String ADD_TRACKERS_DIALOG = "add_trackers_dialog";
    /**
     * Static, so the flag is shared by every instance. A first long-press sets it, and deletion or
     * the end of the action mode clears it.
     */
    public static boolean inSelectionMode;
    /**
     * Holds "none", "select all" or "deselect all". The select-all menu item writes it, and it
     * goes back to "none" on delete or when selection mode ends.
     */
    public static String selectionState = "none";
    FragmentTrackersBinding binding;
    /**
     * Set to this in onCreateView and passed to every adapter that loadTrackers builds.
     */
    TrackerAdapter2.TrackerClickListener listener;
    /**
     * Holds the dialog-event subscription. It is cleared in onStop, so dialog events are handled
     * only between onStart and onStop.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ActionMode actionMode;
    private AppCompatActivity activity;
    /**
     * updateTrackerUrls refills both lists with the loaded URLs. addTrackers also appends each
     * newly inserted URL to trackerUrls, so isUniqueUrl rejects a repeat later in the same batch.
     */
    List<String> trackerUrls, existingUrls;
    private TrackerAdapter2 adapter;
    private TrackerInputDialog.TrackerDialogViewModel viewModel;
    private TrackerInputDialog addTrackersDialog;
    /**
     * The rows shown in the list. This same list object is handed to the adapters, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<Tracker> trackers;
    private List<Long> selectedIds;
    /**
     * Is -1 when nothing is selected and otherwise the selection size. During deletion it holds
     * the number of deletes dispatched, which each DeleteTrackerTask compares against its own
     * order number.
     */
    int selectedCount;


    public TrackersFragment() {
        trackers = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedCount = -1;
        trackerUrls = new ArrayList<>();
        existingUrls = new ArrayList<>();
    }

    /**
     * Used as the edit field's key listener. Returning true for Enter consumes that key so the
     * single-line field never receives it, while every other key passes through.
     */
    private static boolean isEnterKeyEvent(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void handleDialogEvent(TrackerInputDialog.DialogEvent event) {
        // Events without a tag cannot be matched to a dialog, so they are ignored.
        if (event.tag == null) {
            return;
        }

        // event types by their declaration order
        switch (event.type.ordinal()) {
            // Cases 0 and 1 both store the entered trackers and differ only in the flag passed.
            // Case 2 closes the dialog, and case 3 attaches the watcher that clears validation
            // marks.
            case 0:
                if (event.tag.equals(ADD_TRACKERS_DIALOG) && addTrackersDialog != null) {
                    addTrackersFromInput(false);
                }
                break;
            case 1:
                if (event.tag.equals(ADD_TRACKERS_DIALOG) && addTrackersDialog != null) {
                    addTrackersFromInput(true);
                }
                break;
            case 2:
                if (event.tag.equals(ADD_TRACKERS_DIALOG) && addTrackersDialog != null) {
                    addTrackersDialog.dismiss();
                }
                break;
            case 3:
                if (event.tag.equals(ADD_TRACKERS_DIALOG) && addTrackersDialog != null) {
                    clearErrorOnTextChange();
                }
                break;
        }
    }

    /**
     * Splits the dialog text into pieces and validates every piece. Only when all pieces pass does
     * it dismiss the dialog, normalize each piece, and hand the results to addTrackers. On failure
     * the dialog stays open with the errors marked.
     */
    private void addTrackersFromInput(boolean enableDefaultTrackers) {
        Dialog dialog = addTrackersDialog.getDialog();
        // getDialog is null when the dialog fragment has no dialog, and then nothing is read.
        if (dialog == null) {
            return;
        }

        TextInputEditText edit = (TextInputEditText) dialog.findViewById(R.id.uris);
        TextInputLayout layout = (TextInputLayout) dialog.findViewById(R.id.uris_entry_layout);

        Editable editable = edit.getText();
        if (editable == null) {
            return;
        }

        String values = editable.toString();
        // The pieces keep their text order, which validateTrackerInput relies on to compute the
        // character offsets of invalid entries.
        List<String> urls = Arrays.asList(values.split(AppHelper.getSeparatorPattern()));

        if (validateTrackerInput(urls, layout, edit)) {
            addTrackersDialog.dismiss();

            UrlNormalizer.Options options = new UrlNormalizer.Options();
            // Non-strict normalization. A piece that throws NormalizeException is dropped, and the
            // rest are still added.
            options.strict = false;

            List<String> encodedUrls = new ArrayList<>(urls.size());
            for (String url : (urls)) {
                // Empty pieces, such as those between two adjacent separators, produce no URL.
                if (TextUtils.isEmpty(url)) continue;

                try {
                    encodedUrls.add(UrlNormalizer.normalize(url, options));
                } catch (NormalizeException e) {
                    // URLs that cannot be normalized are skipped
                }
            }
            // Clearing trackerUrls first means isUniqueUrl checks against existingUrls plus
            // whatever this batch has already added.
            trackerUrls.clear();
            if (enableDefaultTrackers) {
                addTrackers(encodedUrls);
            } else {
                addTrackers(encodedUrls);
            }
        }
    }

    private void showAddTrackersDialog() {
        FragmentManager fm = getChildFragmentManager();
        // If a dialog with this tag is already attached, nothing happens, so repeated taps on the
        // add button never stack dialogs.
        Fragment dialog = fm.findFragmentByTag(ADD_TRACKERS_DIALOG);
        if (dialog != null) {
            return;
        }

        addTrackersDialog = TrackerInputDialog.newInstance(
                getString(R.string.pref_trackers_add_title),
                getString(R.string.add_url_hint),
                R.layout.dialog_edit_text_tracker_address,
                getString(R.string.use_default_trackers),
                null,
                getString(R.string.cancel), false);
        // The tag is what handleDialogEvent matches events against.
        addTrackersDialog.show(fm, ADD_TRACKERS_DIALOG);
    }

    private boolean validateTrackerInput(List<String> trackerUrls, TextInputLayout layout, TextInputEditText editor) {
        // Null input returns false without showing any error.
        if (trackerUrls == null || layout == null) {
            return false;
        }

        if (trackerUrls.isEmpty()) {
            layout.setErrorEnabled(true);
            layout.setError(getString(R.string.tracker_list_empty));
            layout.requestFocus();
            return false;
        }

        boolean validTrackers = true;

        // Offset of the current piece in the editor text, advanced by its length plus one
        // separator character. For pieces "ab" and "xyz", the first is coloured over 0..2 and the
        // second over 3..6.
        int position = 0;
        for (String url : trackerUrls) {
            // Every invalid piece is coloured with the theme's colorError, and checking continues
            // so that all bad entries get marked. If the editor text is null, a piece is not
            // flagged.
            if (!AppHelper.isValidUrl(url) && editor.getText() != null) {
                TypedValue errorColor = new TypedValue();
                TypedArray array = activity.obtainStyledAttributes(errorColor.data, new int[]{R.attr.colorError});
                editor.getText().setSpan(new ForegroundColorSpan(array.getColor(0, 0)),
                        position, position + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                array.recycle();
                validTrackers = false;
            }
            position += url.length() + 1;
        }

        if (validTrackers) {
            layout.setErrorEnabled(false);
            layout.setError(null);
        } else {
            layout.setErrorEnabled(true);
            layout.setError(getString(R.string.invalid_tracker_list));
            layout.requestFocus();
        }

        return validTrackers;
    }

    /**
     * Builds one URL per line in selection order by looking each selected id up in trackers. Ids
     * with no matching row add nothing, and trim drops the final newline before the text goes to
     * the clipboard.
     */
    private void shareSelectedTrackers() {
        final StringBuilder text = new StringBuilder();
        for (long sl : selectedIds) {
            for (Tracker sla : trackers) {
                if (sla.getId() == sl) {
                    text.append(sla.getUrl())
                            .append("\n");
                    break;
                }
            }
        }
        String selectedTrackers = text.toString().trim();
        AppUtils.copyToClipboard(activity, getString(R.string.tracker_title), selectedTrackers);
    }

    private void showDeleteConfirmation() {
        DialogInterface.OnClickListener deleteConfirmListener = this::deleteSelectedTrackers;
        DialogInterface.OnClickListener ignoreClickListener = TrackersFragment::ignoreClick;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.delete_dialog));
        builder.setMessage(getString(R.string.delete_Trackers_dialog));

        // With cancel disabled, only the Yes or Cancel buttons can close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.yes), deleteConfirmListener);
        builder.setNegativeButton(getString(R.string.cancel), ignoreClickListener);

        Dialog dialog = builder.create();
        // The dialog is shown only while the activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Deletes one row in the background, then removes it from the in-memory lists on the main
     * thread. The parameter is the 1-based order of this delete among those dispatched. For three
     * selected rows, selectedCount is 3 and the tasks get 1, 2 and 3. AsyncTask.execute runs tasks
     * one after another, so the task numbered 3 finishes last and triggers the single reload.
     */
    private void deleteTracker(final Tracker tracker, final int selectedCount) {


        @SuppressLint("StaticFieldLeak")
        class DeleteTrackerTask extends AsyncTask<Void, Void, Tracker> {
            @Override
            protected Tracker doInBackground(Void... voids) {
                TrackerDatabase.getInstance(activity).dao().trackerDao().delete(tracker);
                return tracker;
            }

            @Override
            protected void onPostExecute(Tracker tracker) {
                super.onPostExecute(tracker);
                selectedIds.remove(tracker.getId());
                trackers.remove(tracker);
                trackerUrls.remove(tracker.getUrl());
                existingUrls.remove(tracker.getUrl());
                AppUtils.logDebug("Default_Trackers", "Selected Deleted : " + tracker.getUrl(), "d");
                AppUtils.logDebug("Default_Trackers", "url List : " + trackerUrls.toString(), "d");
                AppUtils.logDebug("Default_Trackers", "urlExisting List : " + existingUrls.toString(), "d");
                // reload once the last selected tracker is deleted
                if (TrackersFragment.this.selectedCount == selectedCount) {
                    loadTrackers();
                }


            }
        }
        DeleteTrackerTask ut = new DeleteTrackerTask();
        ut.execute();


    }

    private void deleteSelectedTrackers(DialogInterface dialog, int id) {
        // Type 123 tells onDestroyActionMode to skip its own clear-and-reload, because this method
        // handles reloading.
        actionMode.setType(123);
        // Clearing the flag before finish also makes onDestroyActionMode skip its selection-reset
        // block.
        inSelectionMode = false;
        selectionState = "none";
        // When the selection covers every row, all rows are wiped with one deleteAll instead of
        // one delete per row.
        if (this.trackers.size() <= selectedIds.size()) {
            clearTrackers(true);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            int selectedCountTemp = 0;
            // Set before any task is dispatched, so each task compares its number with the final
            // total.
            this.selectedCount = selectedIds.size();
            try {
                for (int l = 0; l < this.trackers.size(); ++l) {
                    if (this.trackers == null || this.trackers.size() == 0)
                        continue;
                    Tracker item = (Tracker) this.trackers.get(l);
                    if (this.selectedIds != null && this.selectedIds.contains(item.getId())) {
                        selectedCountTemp++;
                        deleteTracker(item, selectedCountTemp);
                        long id2 = item.getId();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // If no listed row matched a selected id, no delete task will reload, so the list is
            // reloaded here.
            if (selectedCountTemp == 0) {
                loadTrackers();
            }
        }
        actionMode.finish();
    }

    /**
     * Empties all in-memory lists in onPreExecute on the main thread, then deletes every row in
     * the background. With reload true it drops recycled views and redraws the adapter over the
     * now-empty trackers list, without re-reading the database.
     */
    private void clearTrackers(boolean reload) {
        @SuppressLint("StaticFieldLeak")
        class ClearTrackersTask extends AsyncTask<Void, Void, Boolean> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                selectedIds.removeAll(selectedIds);
                selectedIds.addAll(new ArrayList<>());
                trackers.removeAll(trackers);
                trackerUrls.removeAll(trackerUrls);
                existingUrls.removeAll(existingUrls);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                TrackerDatabase.getInstance(activity).dao().trackerDao().deleteAll();
                return null;
            }

            @Override
            protected void onPostExecute(Boolean trackers) {
                super.onPostExecute(trackers);
                if (reload) {

                    binding.recyclerView.getRecycledViewPool().clear();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }

            }
        }
        ClearTrackersTask ut = new ClearTrackersTask();
        ut.execute();
    }

    /**
     * All the work happens in onPreExecute, which runs synchronously on the calling thread when
     * execute is called. Both URL lists are therefore refilled in row order before execute
     * returns. The background and post steps do nothing further.
     */
    private void updateTrackerUrls(List<Tracker> trackers) {
        @SuppressLint("StaticFieldLeak")
        class ReloadTrackerUrlsTask extends AsyncTask<Void, Void, List<String>> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                trackerUrls.removeAll(trackerUrls);
                existingUrls.removeAll(existingUrls);
                int n = trackers.size();
                String[] trackersBuild = new String[n];
                for (int i = 0; i < n; i++) {
                    Tracker entry = (Tracker) trackers.get(i);
                    trackerUrls.add(entry.getUrl());
                    existingUrls.add(entry.getUrl());
                }
            }

            @Override
            protected List<String> doInBackground(Void... voids) {
                return trackerUrls;
            }

            @Override
            protected void onPostExecute(List<String> trackerUrls) {
                super.onPostExecute(trackerUrls);


            }
        }
        ReloadTrackerUrlsTask ut = new ReloadTrackerUrlsTask();
        ut.execute();
    }

    private void loadTrackers() {
        @SuppressLint("StaticFieldLeak")
        class LoadTrackersTask extends AsyncTask<Void, Void, List<Tracker>> {
            @Override
            protected List<Tracker> doInBackground(Void... voids) {
                // Reads every row of the tracker table off the main thread.
                List<Tracker> tasks = TrackerDatabase.getInstance(activity).dao().trackerDao().getAll();
                return tasks;
            }

            @Override
            protected void onPostExecute(List<Tracker> trackers) {
                super.onPostExecute(trackers);
                // The URL lists are refreshed from the freshly read rows before trackers is
                // refilled. Any selection is dropped because the ids may no longer exist.
                updateTrackerUrls(trackers);
                selectedIds.removeAll(selectedIds);
                TrackersFragment.this.trackers.removeAll(TrackersFragment.this.trackers);
                selectedIds.clear();
                TrackersFragment.this.trackers.clear();
                TrackersFragment.this.trackers.addAll(trackers);

                // A new adapter over the refilled list replaces the one in the RecyclerView, and
                // the progress bar shown during deletion is hidden.
                TrackerAdapter2 trackerAdapter = new TrackerAdapter2(getContext(), TrackersFragment.this.trackers, listener);
                binding.recyclerView.setAdapter(trackerAdapter);
                binding.progressBar.setVisibility(View.GONE);

            }
        }
        LoadTrackersTask ut = new LoadTrackersTask();
        ut.execute();
    }

    private void clearErrorOnTextChange() {
        Dialog dialog = addTrackersDialog.getDialog();
        if (dialog == null) {
            return;
        }

        TextInputEditText edit = (TextInputEditText) dialog.findViewById(R.id.uris);
        TextInputLayout layout = (TextInputLayout) dialog.findViewById(R.id.uris_entry_layout);

        // After any edit, the error text is cleared and every ForegroundColorSpan is removed, so
        // the red marks from validateTrackerInput disappear once the user types.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                layout.setErrorEnabled(false);
                layout.setError(null);

                editable = edit.getText();
                if (editable != null) {
                    ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                    for (ForegroundColorSpan span : spans) {
                        editable.removeSpan(span);
                    }
                }
            }
        });
    }

    private static void ignoreClick(DialogInterface dialog, int which) {
    }

    private void onAddPressed(View v) {
        showAddTrackersDialog();
    }

    private void saveEditedTracker(TextInputEditText edit, Tracker tracker,
                                   AlertDialog dialog, TextInputLayout layout, View v) {
        // An empty trimmed value does nothing and leaves the dialog open.
        String url = edit.getText().toString().trim();
        if (!TextUtils.isEmpty(url)) {
            if (AppHelper.isValidUrl(url)) {
                // This is true only when the URL was changed and isUniqueUrl rejects it. An
                // unchanged URL saves as is, and a changed URL already present in either URL list
                // shows the duplicate error.
                if (!tracker.getUrl().equals(url) && !(isUniqueUrl(url) && !tracker.getUrl().equals(url))) {
                    layout.setErrorEnabled(true);
                    layout.setError(getString(R.string.duplicate_tracker_entry));
                    layout.requestFocus();
                    return;
                }

                // The update runs asynchronously, so the dialog closes before the reload finishes.
                updateTracker(tracker, url);
                dialog.dismiss();
            } else {
                layout.setErrorEnabled(true);
                layout.setError(getString(R.string.invalid_tracker_list));
                layout.requestFocus();
            }
        }
    }

    private void showEditDialog(Tracker tracker) {
        DialogInterface.OnClickListener dismissListener = TrackersFragment::dismissDialog;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.pref_trackers_edit_title));

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_edit_text_tracker_address, null);
        TextInputEditText edit = (TextInputEditText) view.findViewById(R.id.uris);
        TextInputLayout layout = (TextInputLayout) view.findViewById(R.id.uris_entry_layout);
        edit.setText(tracker.getUrl());
        edit.setSingleLine(true);
        edit.setMaxLines(1);
        edit.setHorizontallyScrolling(true);
        edit.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edit.setOnKeyListener(TrackersFragment::isEnterKeyEvent);
        builder.setView(view);

        // No listener is given here. A builder listener would make AlertDialog dismiss on every
        // press, while the listener set below keeps the dialog open when validation fails.
        builder.setPositiveButton(getString(R.string.save), null);
        builder.setNegativeButton(getString(R.string.cancel), dismissListener);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the button only after show has run, so the listener is attached here.
        dialog.getButton(Dialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> saveEditedTracker(edit, tracker, dialog, layout, v));
    }

    @Override
    public void onItemClicked(int position) {
        // In selection mode a tap toggles the row. Otherwise it opens the edit dialog for that
        // row.
        if (inSelectionMode) {
            toggleSelection(position);
            return;
        }

        Tracker tracker = adapter.getItem(position);
        if (tracker != null) {
            showEditDialog(tracker);
        }
    }

    @Override
    public void onItemLongClicked(int position, View view) {
        if (!inSelectionMode) {
            // A fresh list is started so that no earlier selection carries over. startActionMode
            // with this as callback then leads to onCreateActionMode and onPrepareActionMode.
            selectedIds = new ArrayList<>();
            inSelectionMode = true;
            if (actionMode == null) {
                actionMode = view.startActionMode(this);
            }
        }

        // Also runs on the first long-press, so the pressed row becomes the first selected row.
        toggleSelection(position);

    }

    @Override
    public void onStart() {
        super.onStart();
        subscribeEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposable.clear();
    }

    private void subscribeEvents() {
        // viewModel is assigned in onCreateView, which runs before onStart, so it is set by the
        // time this subscribes.
        Disposable rxEvents = viewModel.observeEvents().subscribe(this::handleDialogEvent);
        disposable.add(rxEvents);
    }

    private void toggleSelection(int position) {
        // Does nothing when the row is missing or no action mode is active.
        Tracker item = (Tracker) adapter.getItem(position);
        if (item != null && actionMode != null) {
            if (selectedIds.contains(item.getId())) {
                selectedIds.remove(item.getId());
            } else {
                selectedIds.add(item.getId());
            }
            if (selectedIds.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedIds.size()));
                this.selectedCount = selectedIds.size();
            } else {
                // When the last row is deselected the action mode is finished, and
                // onDestroyActionMode then resets the selection and reloads. For example, select
                // two rows and deselect both.
                actionMode.setTitle("");
                actionMode.finish();
                this.selectedCount = -1;
            }
            // Gives the adapter the current ids so that selected rows are drawn as selected.
            adapter.setSelectedIds(selectedIds);
        }

    }

    private void addTrackers(List<String> urls) {

        @SuppressLint("StaticFieldLeak")
        class AddTrackersTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // The array is sized by the length of the list's string form, which is never
                // smaller than the list size. toArray therefore fills it in place and leaves the
                // extra slots null, and the null check skips them.
                String[] array = new String[urls.toString().length()];
                List<String> tempTrackers = urls;
                for (String url : tempTrackers.toArray(array)) {
                    // For input "a", "a", only the first is inserted, because the first pass
                    // appends it to trackerUrls.
                    if (url != null && !url.isEmpty() && isUniqueUrl(url)) {
                        trackerUrls.add(url);
                        // Each inserted row is stamped with the current local time in the
                        // "yyyy-MM-dd, HH:mm:ss" pattern and stored as enabled.
                        String currentDateAndTime = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date());
                        // adding to database
                        Tracker t = new Tracker();
                        t.setUrl(url);
                        t.setDateAdded(currentDateAndTime);
                        t.setEnabled(true);
                        TrackerDatabase.getInstance(getContext()).dao()
                                        .trackerDao().insert(t);
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                // Reloading after the inserts refills the list and rebuilds both URL lists from
                // the database.
                loadTrackers();
                // After any add, the static DefaultTrackers.defaultTrackersEnabled flag is set to
                // true.
                if (!DefaultTrackers.defaultTrackersEnabled) {
                    DefaultTrackers.defaultTrackersEnabled = true;
                }
            }
        }
        AddTrackersTask ut = new AddTrackersTask();
        ut.execute();
    }

    private void updateTracker(Tracker tracker, String url) {
        @SuppressLint("StaticFieldLeak")
        class UpdateTrackerTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // The URL is set on the same Tracker object that the list holds, then that row is
                // updated by the DAO.
                tracker.setUrl(url);
                TrackerDatabase.getInstance(getContext()).dao().trackerDao().update(tracker);
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                loadTrackers();

            }
        }
        UpdateTrackerTask ut = new UpdateTrackerTask();
        ut.execute();
    }

    private boolean isUniqueUrl(String url) {
        // Exact string comparison against both the URLs added in this batch and the URLs already
        // stored.
        return !trackerUrls.contains(url) && !existingUrls.contains(url);
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionMode, MenuItem item) {
        int itemId = item.getItemId();
        // Delete only opens the confirmation dialog. The rows are removed when Yes is pressed.
        if (itemId == R.id.menu_torrent_remove_trackers) {

            showDeleteConfirmation();
            return true;

        } else if (itemId == R.id.menu_torrent_trackers_copy) {
            shareSelectedTrackers();
        } else if (itemId == R.id.menu_torrent_trackers_select_all) {
            // Acts as a toggle. When every row is already selected it clears the selection, and
            // otherwise it selects every row by adapter position. With 5 rows and 5 selected the
            // title becomes "0", and the action mode stays open.
            if (this.trackers.size() <= selectedIds.size()) {
                selectionState = "deselect all";
                selectedIds.removeAll(selectedIds);
                selectedIds.addAll(new ArrayList<>());
            } else {
                selectionState = "select all";
                selectedIds.removeAll(selectedIds);
                for (int i = 0; i < this.trackers.size(); i++) {
                    Tracker item2 = (Tracker) this.adapter.getItem(i);
                    selectedIds.add(item2.getId());
                    adapter.setSelectedIds(selectedIds);
                }

            }
            adapter.setSelectedIds(selectedIds);
            // Recycled views are dropped so that every row is rebound with its new selection
            // state.
            binding.recyclerView.getRecycledViewPool().clear();
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            actionMode.setTitle(String.valueOf(selectedIds.size()));
            this.selectedCount = selectedIds.size();
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_fragment_torrent_trackers_contextual, menu);
        return true;
    }

    /**
     * Caches the activity, builds the list with the theme's dividerDrawable, gets the
     * activity-scoped dialog view model, and starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trackers,
                container, false);
        if (activity == null) {
            activity = (AppCompatActivity) getActivity();
        }
        listener = this;
        // This adapter is built over the shared trackers list before any rows exist. loadTrackers
        // fills the list and installs its own adapter.
        adapter = new TrackerAdapter2(getContext(), trackers, listener);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(rvLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.setEmptyView(binding.emptyView);
        TypedValue tv = new TypedValue();
        int[] attribute = new int[]{R.attr.dividerDrawable};
        TypedArray array = activity.obtainStyledAttributes(tv.data, attribute);

        binding.recyclerView.addItemDecoration(new DividerDecoration(array.getDrawable(0)));
        array.recycle();

        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(this::onAddPressed);
        viewModel = new ViewModelProvider(activity)
                .get(TrackerInputDialog.TrackerDialogViewModel.class);

        loadTrackers();
        return binding.getRoot();

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the reference lets the next long-press start a new action mode.
        actionMode = null;

        // Still true when the mode ends through its close control or through deselecting the last
        // row. It is false when deleteSelectedTrackers ended the mode.
        if (inSelectionMode) {

            inSelectionMode = false;
            selectionState = "none";
            selectedIds.removeAll(selectedIds);
            selectedIds.addAll(new ArrayList<>());
            binding.recyclerView.getRecycledViewPool().clear();
            Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
            adapter.setSelectedIds(selectedIds);

        }

        // type 123 marks an action mode finished by deleting trackers
        if (mode.getType() != 123) {
            selectedIds.removeAll(selectedIds);
            trackers.removeAll(trackers);
            selectedIds.clear();
            trackers.clear();
            // The original adapter is reinstalled over the emptied list until the reload installs
            // a new one.
            binding.recyclerView.setAdapter(adapter);
            loadTrackers();
        }

        // Restores the add button that onPrepareActionMode hid.
        binding.addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // The add button stays hidden while the contextual action mode is active.
        binding.addButton.setVisibility(View.GONE);
        return true;
    }


}
