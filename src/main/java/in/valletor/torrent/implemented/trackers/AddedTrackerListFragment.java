/*
 * Lists the stored tracker URLs and lets the user add, edit, copy and delete them. getTrackers
 * reads every row through the tracker DAO on an AsyncTask, refills trackersList in place and calls
 * getOnlyTrackers, which copies the URL strings into urlsStore and urlsStoreExisting for the
 * duplicate check in verifyExistingTrackers. New URLs come from a BaseAlertDialog whose button
 * events arrive through an activity-scoped SharedViewModel; the subscription is made in onStart
 * and cleared in onStop, and accepted text is validated, normalized and passed to saveTask, which
 * inserts and reloads. A long-click starts an ActionMode in which selectedIds holds tracker ids,
 * and deleting either clears the whole table or deletes row by row, reloading after the last
 * delete.
 */
package in.valletor.torrent.implemented.trackers;

import app.format.AppHelper;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.core.exception.NormalizeUrlException;
import in.valletor.torrent.core.urlnormalizer.NormalizeUrl;
import in.valletor.torrent.databinding.FragmentAddedTrackerListBinding;
import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.ui.BaseAlertDialog;
import in.valletor.torrent.ui.customviews.RecyclerViewDividerDecoration;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import tracker.db.Tracker;
import tracker.db.TrackerDatabaseProvider;
import unnamed.TextOffsetHelper;

/**
 * Serves as its own ActionMode callback and as the adapter's click listener, so both row taps and
 * the contextual action bar come back to this fragment.
 */
public class AddedTrackerListFragment extends Fragment implements ActionMode.Callback,
        TrackersListAdapter.ClickListener {

    /**
     * Set in onCreateView; every AsyncTask callback below reaches the views through it.
     */
    FragmentAddedTrackerListBinding binding;
    private static final String TAG_ADD_TRACKERS_DIALOG = "add_trackers_dialog";
    private AppCompatActivity activity;
    private TrackersListAdapter trackersListAdapter;
    /**
     * Holds the dialog-event subscription, which lives only from onStart to onStop.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private BaseAlertDialog.SharedViewModel dialogViewModel;
    /**
     * Stays null until the add button is first pressed, so the event handlers skip dialog events
     * until then.
     */
    private BaseAlertDialog addTrackersDialog;
    /**
     * Handed to the adapters and refilled in place rather than replaced, so any adapter built from
     * it sees the current rows.
     */
    private List<Tracker> trackersList = new ArrayList<>();
    /**
     * Holds database ids of selected trackers, not list positions; the adapter receives it through
     * setSelectedIds.
     */
    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this fragment; true from the first
     * long-click until the action mode ends.
     */
    public static boolean isMultiSelect = false;
    /**
     * Static marker set to "select all", "deselect all" or "none" by the action-mode handlers.
     */
    public static String selectionType = "none";
    private ActionMode actionMode;
    /**
     * Number of selected ids at the last selection change, or -1 when none; deleteSelectedTrackers
     * compares it with each delete's running count to spot the last one.
     */
    int pos = -1;
    /**
     * Database URLs plus the links saved in the current batch; addTrackers clears it just before
     * saving.
     */
    List<String> urlsStore = new ArrayList<>();
    /**
     * Second copy of the database URLs; addTrackers does not clear it, so stored URLs stay visible
     * to the duplicate check while urlsStore is emptied.
     */
    List<String> urlsStoreExisting = new ArrayList<>();
    TrackersListAdapter.ClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_added_tracker_list, container, false, null);
        // Cached once and used later by the background tasks and theme lookups.
        if (activity == null) activity = (AppCompatActivity) getActivity();

        listener = this;
        // getTrackers later sets a new adapter on the RecyclerView, but this reference keeps the
        // first one, which shares trackersList, so getItem on it still returns the loaded rows.
        trackersListAdapter = new TrackersListAdapter(getContext(), trackersList, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setEmptyView(binding.emptyViewTrackerList);

        // Set Divider. The color of the divider is taken from the theme attribute.
        TypedArray a = activity.obtainStyledAttributes(new TypedValue().data,
                new int[]{ R.attr.divider });
        // Reads the divider drawable from the current theme; the TypedArray must be recycled once
        // the drawable is taken, as on the next line.
        binding.recyclerView.addItemDecoration(new RecyclerViewDividerDecoration(a.getDrawable(0)));
        a.recycle();
        binding.recyclerView.setAdapter(trackersListAdapter);

        binding.addTracker.setOnClickListener(v -> {
            addTrackersDialog();
        });

        // Scoped to the activity, so everything that asks the same activity for this class gets
        // one shared instance; it must exist before onStart subscribes to it.
        dialogViewModel = new ViewModelProvider(activity)
                .get(BaseAlertDialog.SharedViewModel.class);

       // The load is asynchronous; the progress bar is hidden only when it finishes.
       getTrackers();
        return binding.getRoot();
    }


    /**
     * Creates a dialog only if no fragment with this tag is already in the child manager, so
     * repeated taps cannot stack dialogs.
     */
    private void addTrackersDialog() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(TAG_ADD_TRACKERS_DIALOG) == null) {
            addTrackersDialog = BaseAlertDialog.newInstance(getString(R.string.add_trackers),
                    getString(R.string.dialog_add_trackers), R.layout.dialog_multiline_text_input,
                    getString(R.string.add), null, getString(R.string.cancel), false);
            addTrackersDialog.show(fm, TAG_ADD_TRACKERS_DIALOG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing on every start pairs with the clear in onStop, so dialog events are handled
        // only while the fragment is started.
        subscribeAlertDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the subscriptions but leaves the container usable, so the next onStart
        // can add to it again.
        disposables.clear();
    }

    /**
     * Events with a null tag, another tag, or a type not listed are ignored.
     */
    private void subscribeAlertDialog() {
        Observable<BaseAlertDialog.Event> alertDialogListener = dialogViewModel.observeEvents();

        disposables.add(alertDialogListener.subscribe(
                event -> {
                    if (event.dialogTag != null) {
                        switch (event.type) {
                            case NEUTRAL_BUTTON_CLICKED:
                                if (event.dialogTag.equals(TAG_ADD_TRACKERS_DIALOG)) {
                                    if (addTrackersDialog != null)
                                        addTrackersDialog.dismiss();
                                }
                                break;
                            // Both the negative and the positive event call addTrackers, which
                            // hands the URLs to saveTask in either case.
                            case NEGATIVE_BUTTON_CLICKED:
                                if (event.dialogTag.equals(TAG_ADD_TRACKERS_DIALOG)) {
                                    if (addTrackersDialog != null) addTrackers(true);
                                }
                                break;
                            case POSITIVE_BUTTON_CLICKED:
                                if (event.dialogTag.equals(TAG_ADD_TRACKERS_DIALOG)) {
                                    if (addTrackersDialog != null) addTrackers(false);
                                }
                                break;
                            // The dialog's views exist only once it is shown, so the text watcher
                            // is attached on this event instead of at creation.
                            case DIALOG_SHOWN:
                                if (event.dialogTag.equals(TAG_ADD_TRACKERS_DIALOG)) {
                                    if (addTrackersDialog != null) initAddTrackersDialog();
                                }
                                break;
                        }
                    }
                }));
    }

    private void initAddTrackersDialog() {
        Dialog dialog = addTrackersDialog.getDialog();
        // A DialogFragment whose dialog is not created yet has nothing to attach to.
        if (dialog == null) return;
        TextInputEditText field = dialog.findViewById(R.id.multiline_text_input_dialog);
        TextInputLayout fieldLayout = dialog.findViewById(R.id.layout_multiline_text_input_dialog);

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit removes the error message set by checkAddTrackersField.
                fieldLayout.setErrorEnabled(false);
                fieldLayout.setError(null);

                Editable text = field.getText();
                if (text != null) {
                    // Clear the highlighting when editing tracker text.
                    ForegroundColorSpan[] spans = text.getSpans(0, text.length(),
                            ForegroundColorSpan.class);
                    // Removes every error-colour span over the whole text, so marks on invalid
                    // URLs do not linger after the user edits them.
                    for (ForegroundColorSpan span: spans)
                        text.removeSpan(span);
                }
            }
        });
    }

    /**
     * Returns true only if the list is non-empty and every entry passes AppHelper.isValidUrl.
     * On failure it shows an error on the layout and moves focus to it. A null list or null layout
     * returns false with no error shown.
     */
    private boolean checkAddTrackersField(List<String> urls, TextInputLayout fieldLayout,
                                          TextInputEditText field) {
        if (urls == null || fieldLayout == null) return false;
        if (urls.isEmpty()) {
            fieldLayout.setErrorEnabled(true);
            fieldLayout.setError(getString(R.string.error_empty_link));
            fieldLayout.requestFocus();
            return false;
        }

        boolean valid = true;
        // Start index in the field text of the URL being checked; a span covers offset up to
        // offset plus the URL's length.
        int offset = 0;

        for (String url: urls) {
            // The loop keeps going after the first failure so that every invalid entry gets
            // marked.
            if (!AppHelper.isValidUrl(url) && field.getText() != null) {
                TypedValue typedValue = new TypedValue();
                TypedArray a = activity.obtainStyledAttributes(typedValue.data,
                        new int[]{ R.attr.colorError }); // from theme attr
                // The theme's colorError is read for each invalid URL, with 0 as the fallback if
                // the attribute is missing.
                int color = a.getColor(0, 0);
                a.recycle();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the entry from
                // taking the error colour.
                field.getText().setSpan(new ForegroundColorSpan(color), offset, offset + url.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valid = false;
            }
            // The start of the next URL is computed by TextOffsetHelper from the current offset
            // and this URL.
            offset = TextOffsetHelper.advanceOffset(1, offset, url);
        }
        if (valid) {
            fieldLayout.setErrorEnabled(false);
            fieldLayout.setError(null);
        } else {
            fieldLayout.setErrorEnabled(true);
            fieldLayout.setError(getString(R.string.error_invalid_link));
            fieldLayout.requestFocus();
        }
        return valid;
    }

    /**
     * Reads the dialog text, validates it, then dismisses the dialog and saves the normalized
     * URLs.
     */
    private void addTrackers(boolean addDefaultTrackers) {

        Dialog dialog = addTrackersDialog.getDialog();
        if (dialog == null) return;
        TextInputEditText field = dialog.findViewById(R.id.multiline_text_input_dialog);;
        TextInputLayout fieldLayout = dialog.findViewById(R.id.layout_multiline_text_input_dialog);

        Editable text = field.getText();
        // getText() can return null, in which case nothing is validated or saved.
        if (text == null) return;

        // Arrays.asList gives a fixed-size list backed by the split array, enough here because it
        // is only read.
        List<String> urls = Arrays.asList(text.toString().split(AppHelper.getSeparatorPattern()));
        if (!checkAddTrackersField(urls, fieldLayout, field)) {
            return;
        }

        // Dismissed only after validation passes, so on failure the dialog stays open with the
        // invalid entries marked.
        addTrackersDialog.dismiss();

        NormalizeUrl.Options normalizeUrlOptions = new NormalizeUrl.Options();
        normalizeUrlOptions.decode = false;

        List<String> trackers = new ArrayList<>(urls.size());
        for (String url: urls) {
            // String.split drops trailing empty strings but keeps ones in the middle, so empty
            // entries are skipped here.
            if (TextUtils.isEmpty(url)) continue;
            try {
                url = NormalizeUrl.normalize(url, normalizeUrlOptions);
                trackers.add(url);

            } catch (NormalizeUrlException ignored) {}
        }
        urlsStore.clear();
        if (addDefaultTrackers) {
            saveTask(trackers);

        } else {
            saveTask(trackers);
        }
    }

    @Override
    public void onItemClicked(@NonNull int item) {
        // In multi-select mode a tap toggles the row; otherwise it opens the edit dialog.
        if (isMultiSelect) {
            multiSelect(item);
        } else {
            Tracker tracker = trackersListAdapter.getItem(item);
            if (tracker != null) showEditTrackerDialog(tracker);
        }
    }

    /**
     * Edits one tracker's URL in a single-line dialog that stays open until the input is valid or
     * the user cancels.
     */
    private void showEditTrackerDialog(Tracker tracker) {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getContext());

        builder.setTitle(getString(R.string.edit_tracker_title));
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_multiline_text_input,
                null);
        TextInputEditText field = v.findViewById(R.id.multiline_text_input_dialog);
        TextInputLayout fieldLayout = v.findViewById(R.id.layout_multiline_text_input_dialog);;

        // Single-line dialog.
        field.setText(tracker.getTracker());
        field.setSingleLine(true);
        field.setMaxLines(1);
        field.setHorizontallyScrolling(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Returning true for Enter consumes the key, so no line break reaches the single-line
        // field.
        field.setOnKeyListener((v1, keyCode, e) -> keyCode == KeyEvent.KEYCODE_ENTER);

        builder.setView(v);
        // A null listener here, with the real one attached after show(), stops the dialog from
        // closing automatically when validation fails.
        builder.setPositiveButton(getString(R.string.save), null);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the button only after show(), which is why this comes after it.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v1 -> {
            String newTrackerUrl = field.getText().toString().trim();
            // Blank input is ignored and the dialog stays open with no message.
            if (!TextUtils.isEmpty(newTrackerUrl)) {
                if (AppHelper.isValidUrl(newTrackerUrl)) {
                    if (tracker.getTracker().equals(newTrackerUrl) || verifyExistingTrackers(newTrackerUrl)) {
                        updateTracker(tracker, newTrackerUrl);
                        dialog.dismiss();
                    } else {
                        fieldLayout.setErrorEnabled(true);
                        fieldLayout.setError(getString(R.string.tracker_duplicate_exist));
                        fieldLayout.requestFocus();
                    }
                } else {
                    fieldLayout.setErrorEnabled(true);
                    fieldLayout.setError(getString(R.string.error_invalid_link));
                    fieldLayout.requestFocus();
                }
            }
        });



    }

    /**
     * The first long-click resets the selection and starts the action mode; every long-click then
     * toggles the pressed row.
     */
    @Override
    public void onItemLongClicked(@NonNull int item, View view) {
        if (!isMultiSelect) {
            selectedIds = new ArrayList<>();
            isMultiSelect = true;

            if (actionMode == null) {
                // startActionMode calls onCreateActionMode and onPrepareActionMode on this
                // fragment before returning.
                actionMode = view.startActionMode(this);
            }
        }
        multiSelect(item);
    }

    /**
     * Extracts the URL strings in the background, then replaces both URL lists on the main thread.
     */
    private void getOnlyTrackers(List<Tracker> url) {

        class GetTrackers extends AsyncTask<Void, Void, List<String>> {

            @Override
            protected List<String> doInBackground(Void... voids) {
                List<String> loaded = new ArrayList<>(url.size());

                Tracker[] trackersList = new Tracker[url.size()];

                // Iterates over url.size() entries, one per tracker row.
                for (int i = 0; i < trackersList.length; i++) {
                    Tracker urlName = url.get(i);
                    loaded.add(urlName.getTracker());
                }

                return loaded;
            }

            @Override
            protected void onPostExecute(List<String> trackerList) {
                super.onPostExecute(trackerList);
                // Each list is emptied before refilling, so both end up holding exactly the
                // database URLs.
                urlsStore.removeAll(urlsStore);
                urlsStoreExisting.removeAll(urlsStoreExisting);
                urlsStore.addAll(trackerList);
                urlsStoreExisting.addAll(trackerList);
            }
        }

        GetTrackers gt = new GetTrackers();
        gt.execute();
    }

    /**
     * Reads all trackers in the background and rebuilds the list on the main thread; every save,
     * update, and most deletes end by calling it.
     */
    private void getTrackers() {
        class GetTrackers extends AsyncTask<Void, Void, List<Tracker>> {

            @Override
            protected List<Tracker> doInBackground(Void... voids) {
                List<Tracker> trackerList = TrackerDatabaseProvider
                        .getInstance(activity)
                        .getDatabase()
                        .trackerDao()
                        .getAll();
                return trackerList;
            }

            @Override
            protected void onPostExecute(List<Tracker> trackerList) {
                super.onPostExecute(trackerList);
                // Both URL lists are rebuilt from the same rows as the visible list.
                getOnlyTrackers(trackerList);
                selectedIds.removeAll(selectedIds);
                trackersList.removeAll(trackersList);
                selectedIds.clear();
                trackersList.clear();
                // Refilled in place, so trackersListAdapter, which holds this list, sees the new
                // rows too.
                trackersList.addAll(trackerList);

                // A new adapter makes the RecyclerView rebind every row from trackersList.
                TrackersListAdapter siteListAdapter = new TrackersListAdapter(getContext(), trackersList, listener);

                binding.recyclerView.setAdapter(siteListAdapter);
                // Hides the bar that deleteAlert shows for row-by-row deletes, and the one shown
                // at startup.
                binding.progressbar.setVisibility(View.GONE);
            }
        }

        GetTrackers gt = new GetTrackers();
        gt.execute();
    }

    /**
     * Deletes every tracker row, then clears all in-memory lists; with isReboot the views are
     * rebuilt.
     */
    private void deleteTrackers(boolean isReboot) {
        class GetTrackers extends AsyncTask<Void, Void, Boolean> {

            @Override
            protected Boolean doInBackground(Void... voids) {
                TrackerDatabaseProvider.getInstance(activity).getDatabase().trackerDao().deleteAll();
                // The result is not used; onPostExecute only needs to run after the delete.
                return null;
            }

            @Override
            protected void onPostExecute(Boolean bool) {
                super.onPostExecute(bool);
                selectedIds.removeAll(selectedIds);
                selectedIds.addAll(new ArrayList<Long>());
                trackersList.removeAll(trackersList);
                urlsStore.removeAll(urlsStore);
                urlsStoreExisting.removeAll(urlsStoreExisting);
                if (isReboot) {
                    // Clearing the recycled pool keeps old row views from being reused before the
                    // adapter is notified.
                    binding.recyclerView.getRecycledViewPool().clear();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }

        GetTrackers gt = new GetTrackers();
        gt.execute();
    }

    private void saveTask(@NonNull List<String> urls) {
        class SaveTracker extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                String[] allLinks = urls.toArray(new String[urls.toString().length()]);

                for (String link : allLinks) {
                    // verifyExistingTrackers returns true only for a URL in neither list, so only
                    // new links are inserted.
                    if (link != null && !link.isEmpty() && verifyExistingTrackers(link)) {

                        // Recording the link at once makes later repeats in the same batch fail
                        // the check above.
                        urlsStore.add(link);
                        // Stored as text in this pattern, using the device's default locale.
                        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date());

                        //creating a tracker
                        Tracker tracker = new Tracker();
                        tracker.setTracker(link);
                        tracker.setAddedDate(currentDateTime);
                        tracker.setEnabled(true);

                        //adding to database
                        TrackerDatabaseProvider.getInstance(getContext()).getDatabase()
                                .trackerDao()
                                .insert(tracker);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after all inserts, so the reload sees every new row.
                getTrackers();
                // Set to true after every save.
                DefaultTrackers.defaultTrackersEnabled = true;
            }
        }

        SaveTracker st = new SaveTracker();
        st.execute();
    }

    /**
     * The passed Tracker is changed in place before the update, so the same object in trackersList
     * carries the new URL until the reload replaces it.
     */
    private void updateTracker (Tracker tracker, String newTrackerUrl) {
        class UpdateTracker extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                tracker.setTracker(newTrackerUrl);
                TrackerDatabaseProvider.getInstance(getContext())
                        .getDatabase()
                        .trackerDao()
                        .update(tracker);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getTrackers();
            }
        }

        UpdateTracker ut = new UpdateTracker();
        ut.execute();
    }

    private boolean verifyExistingTrackers (String trackerUrl) {

        if (urlsStore.contains(trackerUrl) || urlsStoreExisting.contains(trackerUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.default_trackers_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The add button stays hidden while the action mode is open; onDestroyActionMode shows it
        // again.
        binding.addTracker.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Copy and select-all return false, and delete returns true.
        int itemId = item.getItemId();
        if (itemId == R.id.copy_selected_trackers) {
            copySelectedTrackersToClipboard();
        } else if (itemId == R.id.select_all_trackers) {
            // When every row is already selected the action clears the selection; otherwise it
            // selects all, e.g. 3 of 5 selected becomes 5 of 5, and 5 of 5 becomes 0.
            if (trackersList.size() <= selectedIds.size()){
                selectionType = "deselect all";
                selectedIds.removeAll(selectedIds);
                selectedIds.addAll(new ArrayList<Long>());
            } else {
                selectionType = "select all";
                selectedIds.removeAll(selectedIds);
                for (int i = 0; i < trackersList.size(); i++) {
                    // Taken from the first adapter, which shares trackersList, so index i matches
                    // the list.
                    Tracker selectionItem = trackersListAdapter.getItem(i);
                    selectedIds.add(selectionItem.getId());
                    trackersListAdapter.setSelectedIds(selectedIds);
                }
            }
            trackersListAdapter.setSelectedIds(selectedIds);
            // The pool is cleared and all rows rebound so each row redraws its selection state.
            binding.recyclerView.getRecycledViewPool().clear();
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            mode.setTitle(String.valueOf(selectedIds.size()));
            pos = selectedIds.size();
        } else if (itemId == R.id.delete_tracker_url) {
            // The action mode is ended from inside the confirmation dialog, not here.
            deleteAlert();
            return true;
        }
        return false;
    }

    /**
     * Runs whenever the action mode ends: back press, an emptied selection, or the delete dialog.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        if (isMultiSelect) {
            isMultiSelect = false;
            selectionType = "none";
            selectedIds.removeAll(selectedIds);
            selectedIds.addAll(new ArrayList<Long>());
            binding.recyclerView.getRecycledViewPool().clear();
            Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
            trackersListAdapter.setSelectedIds(selectedIds);
        }
        // deleteAlert sets type 123 before finishing, and its own deletes reload the list; any
        // other ending clears the lists and reloads here.
        if(mode.getType() != 123){
            selectedIds.removeAll(selectedIds);
            trackersList.removeAll(trackersList);
            selectedIds.clear();
            trackersList.clear();
            // The first adapter is put back before getTrackers replaces it with a new one.
            binding.recyclerView.setAdapter(trackersListAdapter);
            getTrackers();
        }
        binding.addTracker.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles a row by its tracker id; taps that arrive while no action mode exists are ignored.
     */
    private void multiSelect(int position) {
        Tracker data = trackersListAdapter.getItem(position);
        if (data != null) {
            if (actionMode != null) {
                if (selectedIds.contains(data.getId()))
                    selectedIds.remove(data.getId());
                else
                    selectedIds.add(data.getId());

                // An emptied selection finishes the action mode, so tapping the only selected row
                // again closes it through onDestroyActionMode.
                if (selectedIds.size() > 0) {
                    actionMode.setTitle(String.valueOf(selectedIds.size()));
                    pos = selectedIds.size();
                } else {
                    actionMode.setTitle("");
                    actionMode.finish();
                    pos = -1;
                }
                trackersListAdapter.setSelectedIds(selectedIds);
            }
        }
    }

    /**
     * Deletes one row; cp is its 1-based place among the deletes started by deleteAlert.
     */
    private void deleteSelectedTrackers(Tracker tracker, int cp) {
        class GetTrackers extends AsyncTask<Void, Void, Tracker> {

            @Override
            protected Tracker doInBackground(Void... voids) {
                TrackerDatabaseProvider.getInstance(activity)
                        .getDatabase()
                        .trackerDao()
                        .delete(tracker);

                return tracker;
            }

            @Override
            protected void onPostExecute(Tracker trackers) {
                super.onPostExecute(trackers);
                // The in-memory lists are updated only after the database delete has run.
                selectedIds.remove(tracker.getId());
                trackersList.remove(tracker);
                urlsStore.remove(tracker.getTracker());
                urlsStoreExisting.remove(tracker.getTracker());

                Supporting2.globalLog("Default_Trackers", "Selected Deleted : " + trackers.getTracker(), "d");
                Supporting2.globalLog("Default_Trackers", "url List : " + urlsStore.toString(), "d");
                Supporting2.globalLog("Default_Trackers", "urlExisting List : " + urlsStoreExisting.toString(), "d");

                // Only the delete numbered pos reloads the list; execute() runs AsyncTasks one at
                // a time in order, so with 3 selected the task with cp 3 runs last.
                if(pos == cp) {
                    getTrackers();
                }
            }
        }
        GetTrackers gt = new GetTrackers();
        gt.execute();
    }

    private void copySelectedTrackersToClipboard() {
        StringBuilder selectedTrackers = new StringBuilder();

        // Follows selection order, not list order; each id is matched against the loaded rows.
        for(Long tracker : selectedIds) {
            for (Tracker data : trackersList) {
                if (data.getId() == tracker) {
                    selectedTrackers.append(data.getTracker()).append("\n");
                    break;
                }
            }
        }
        String sb = selectedTrackers.toString().trim();
        Supporting2.copyToClipBoard(activity, getString(R.string.tracker_urls), sb);
    }

    /**
     * Asks for confirmation, then deletes the selected trackers and closes the action mode.
     */
    private void deleteAlert(){
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(getContext());

        alertDialog.setTitle(getString(R.string.deleting));
        // Not cancelable, so the dialog can only be closed with Delete or Cancel.
        alertDialog.setMessage(getString(R.string.trackers_deleting_dailaog_subject))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete), (dialog, which) -> {

                    // Marks the mode so onDestroyActionMode skips its reload, since the delete
                    // paths below reload on their own.
                    actionMode.setType(123);
                    isMultiSelect = false;
                    AddedTrackerListFragment.selectionType = "none";

                    // When every row is selected, a single delete-all replaces the per-row
                    // deletes.
                    if (trackersList.size() <= selectedIds.size()) {
                        deleteTrackers(true);
                    } else {
                        binding.progressbar.setVisibility(View.VISIBLE);
                        // Snapshot of the selection size that the last per-row delete will match.
                        pos = selectedIds.size();

                        int cp = 0;
                        try {
                            for (int i = 0; i < trackersList.size(); i++) {
                                if (trackersList != null && trackersList.size() != 0) {
                                    Tracker tracker = trackersList.get(i);

                                    if (selectedIds != null && selectedIds.contains(tracker.getId())) {
                                        // Counted before the call, so the deletes are numbered 1,
                                        // 2, 3 in list order.
                                        cp++;
                                        deleteSelectedTrackers(tracker, cp);
                                    }
                                }
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        // If no row matched, no delete will reload the list, so the reload happens
                        // here.
                        if (cp == 0) {
                            getTrackers();
                        }
                    }
                    // Finishing the mode runs onDestroyActionMode, which shows the add button
                    // again.
                    actionMode.finish();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {});

        Dialog dialog = alertDialog.create();
        // The dialog is shown only while the activity is alive and not finishing.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
