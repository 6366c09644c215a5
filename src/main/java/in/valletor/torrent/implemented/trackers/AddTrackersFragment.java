/*
 * Shows the stored tracker URLs in a list and lets the user add, edit, copy and delete them. Every
 * database call runs in an AsyncTask whose onPostExecute updates the in-memory lists and usually
 * reloads. loadTrackers is the hub: it reads all rows, refills allTrackers, rebuilds the adapter
 * and, through populateUrls, refills addedUrls and existingUrls, which checkNewUrl uses to reject
 * duplicates. A long press starts an action mode in which taps toggle ids in selectedIds, and
 * deletion ends in applySelection. Add-dialog button events come from the activity's
 * DialogEventViewModel, which is subscribed between onStart and onStop, and handleDialogEvent
 * routes them.
 */
package in.valletor.torrent.implemented.trackers;

import app.databinding.TorrentListBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.format.AppHelper;
import decoration.ListDividerDecoration;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import errors.NormalizationException;
import normalizer.UrlNormalizer;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppPrefs;
import in.valletor.torrent.ui.TrackerUi;
import tracker.db.Tracker;
import tracker.db.TrackerDatabaseProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AddTrackersFragment extends Fragment implements ActionMode.Callback, TrackerListAdapter2.ItemActionListener {
	/**
	 * Static, so one value is shared by every instance. The select-all action sets it to "select
	 * all" or "deselect all", and it goes back to "none" when selection ends.
	 */
	public static String lastSelectAction = "none";
	/**
	 * Static flag that makes a tap toggle selection instead of opening the edit dialog. It is set
	 * on the first long press and cleared in applySelection and onDestroyActionMode.
	 */
	public static boolean selectionMode = false;
	TrackerListAdapter2.ItemActionListener listener;
	/**
	 * URLs that checkNewUrl treats as already present. populateUrls refills it with every stored
	 * URL, each add batch clears it first, and each inserted URL is appended, so a URL repeated in
	 * one batch is stored once.
	 */
	List addedUrls = new ArrayList();
	/**
	 * Stored URLs as of the last load; unlike addedUrls, it is not cleared when a batch is added.
	 */
	List existingUrls = new ArrayList();
	TorrentListBinding binding;
	private ActionMode actionMode;
	private TrackerListAdapter2 adapter;
	/**
	 * Database ids, boxed as Long, of the rows picked in action mode. Each long press that starts
	 * a selection replaces it with a new list.
	 */
	private List selectedIds = new ArrayList();
	private TrackerUi.DialogEventViewModel viewModel;
	/**
	 * Trackers from the last load, in the order the DAO returned them; the adapters are built on
	 * this same list object.
	 */
	private List allTrackers = new ArrayList();
	private AppCompatActivity activity;
	private TrackerUi addTrackersDialog;
	/**
	 * Number of selected rows, or -1 when none. DeleteTrackerTask compares its own count against
	 * it to find the last deletion of a batch.
	 */
	int selectedCount = -1;
	private CompositeDisposable subscriptions = new CompositeDisposable();

	// Entry points for the listener classes in this package.
	public static void callHandleDialogEvent(AddTrackersFragment fragment, TrackerUi.SelectedTracker selectedTracker) {
		fragment.handleDialogEvent(selectedTracker);
	}

	public static void callOnAddClicked(AddTrackersFragment fragment, View v) {
		fragment.onAddClicked(v);
	}

	public static boolean callIsEnterKey(View v, int keyCode, KeyEvent event) {
		return isEnterKey(v, keyCode, event);
	}

	public static void callApplySelection(AddTrackersFragment fragment, DialogInterface dialog, int which) {
		fragment.applySelection(dialog, which);
	}

	public static void callNoOpClick(DialogInterface dialog, int which) {
		noOpClick(dialog, which);
	}

	public static void callApplyEditedUrl(AddTrackersFragment fragment, TextInputEditText urlText, Tracker tracker,
			AlertDialog dialog, TextInputLayout errorText, View v) {
		fragment.applyEditedUrl(urlText, tracker, dialog, errorText, v);
	}

	public static void callDismissDialog(DialogInterface dialog, int which) {
		dismissDialog(dialog, which);
	}

	/**
	 * Reads the add dialog's text, splits it on the shared separator pattern and stores the
	 * entries that normalize. On invalid input it returns before dismissing, so the dialog stays
	 * open with the bad entries highlighted.
	 */
	private void addTrackersFromDialog(boolean clear) {
		final Dialog dialog = addTrackersDialog.getDialog();
		if (dialog == null) return;
		TextInputEditText urlsText = dialog.findViewById(R.id.input);
		final TextInputLayout urlsTextLayout = dialog.findViewById(R.id.url_input_layout);
		Editable trackersEdit = urlsText.getText();
		if (trackersEdit == null) return;
		String trackersString = trackersEdit.toString();
		List trackerList = Arrays.asList(trackersString.split(AppHelper.getSeparatorPattern()));
		if (!validateTrackerInput(trackerList, urlsTextLayout, urlsText)) return;

		// Dismiss dialog
		addTrackersDialog.dismiss();

		// Non-strict normalization. Entries it rejects with NormalizationException are dropped
		// without a message, and empty entries are skipped before it, so the stored list can be
		// shorter than the input.
		UrlNormalizer.Options trackerParseOptions =
				new UrlNormalizer.Options();
		trackerParseOptions.strict = false;

		final List trackers = new ArrayList<>(trackerList.size());
		for (String urlStr : (List<String>)trackerList) {
			if (TextUtils.isEmpty(urlStr)) continue;
			try {
				String url = UrlNormalizer.normalize(urlStr, trackerParseOptions);
				trackers.add(url);
			} catch (NormalizationException ignore) {
			}
		}
		// Cleared so that checkNewUrl compares this batch only against existingUrls and the URLs
		// inserted so far; AddTrackersTask appends to it as it inserts.
		addedUrls.clear();
		if (clear) {
			addNewTrackers(trackers);
		} else {
			addNewTrackers(trackers);
		}

	}

	/**
	 * Creates the dialog only when no fragment with that tag is attached to the child fragment
	 * manager, so repeated taps on the add button do not stack dialogs.
	 */
	private void showAddTrackersDialog() {
		FragmentManager fm = getChildFragmentManager();
		Fragment dialogFragment = fm.findFragmentByTag("add_trackers_dialog");
		if (dialogFragment == null) {
			addTrackersDialog = TrackerUi.newInstance(
					getString(R.string.add_trackers),
					getString(R.string.enter_tracker),
					R.layout.layout_trackers_url,
					getString(R.string.add_new),
					null,
					getString(R.string.cancel),
					false);
			addTrackersDialog.show(fm, "add_trackers_dialog");
		}
	}

	/**
	 * Returns false without marking anything when either argument is null. Otherwise it colours
	 * every invalid entry in place and sets one error message on the layout.
	 */
	private boolean validateTrackerInput(List trackers, TextInputLayout errorText, TextInputEditText trackerEditText) {
		if (trackers == null || errorText == null) return false;

		if (trackers.isEmpty()) {
			errorText.setErrorEnabled(true);
			errorText.setError(getString(R.string.no_valid_urls));
			errorText.requestFocus();
			return false;
		}
		boolean valid = true;

		int start = 0;
		for (String url : (List<String>)trackers) {
			if (!AppHelper.isValidUrl(url) && trackerEditText.getText() != null) {
				TypedValue typedValue = new TypedValue();
				TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorError });
				int colorError = a.getColor(0, 0);
				a.recycle();
				trackerEditText.getText().setSpan(new ForegroundColorSpan(colorError), start,
						start + url.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				valid = false;
			}
			// Offsets advance by the entry length plus one, which matches the text when each
			// separator is one character. For entries "abc" and "de", the spans cover 0–3 and 4–6.
			start += url.length() + 1;
		}

		if (valid) {
			errorText.setErrorEnabled(false);
			errorText.setError(null);
		} else {
			errorText.setErrorEnabled(true);
			errorText.setError(getString(R.string.invalid_tracker_url));
			errorText.requestFocus();
		}
		return valid;
	}

	/**
	 * For each selected id, scans allTrackers for the matching row and appends its URL on its own
	 * line. The trim removes the last newline, and ids with no matching row add nothing.
	 */
	private void copySelectedUrls() {

		StringBuilder allUrls = new StringBuilder();
		for (Long id: (List<Long>)selectedIds) {
			for (Tracker tracker: (List<Tracker>)allTrackers) {
				if(tracker.getId() == id){
					allUrls.append(tracker.getTracker()).append("\n");
					break;
				}
			}
		}
		String trackers = allUrls.toString().trim();
		AppPrefs.copyToClipboard(activity, getString(R.string.tracker_list), trackers);

	}

	/**
	 * Not cancelable, so the dialog closes only through a button; it is shown only while the
	 * activity is not finishing.
	 */
	private void showDeleteConfirmDialog(){
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
		builder.setTitle(getString(R.string.delete_trackers));
		builder.setMessage(getString(R.string.delete_tracker_msg));
		builder.setCancelable(false);

		builder.setPositiveButton(getString(R.string.yes), new TrackersDialogClickListener(this));

		builder.setNegativeButton(getString(R.string.cancel), new TrackersDialogCancelListener());


		Dialog dialog = builder.create();
		if (activity != null && !activity.isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Inserts each URL that passes checkNewUrl on a background thread, stamped with the current
	 * local time and enabled. Then, on the main thread, it reloads the list and sets
	 * DefaultTrackers.defaultTrackersEnabled.
	 */
	private void addNewTrackers(List trackers){

  class AddTrackersTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... voids) {
	  String[] allUrls = (String[]) trackers.toArray(new String[trackers.toString().length()]);
	  for(String newUrl: allUrls) {
		if (newUrl != null && !newUrl.isEmpty()
			&& checkNewUrl(newUrl)) {
		  // Recorded before the insert, so a later duplicate in the same array fails checkNewUrl.
		  addedUrls.add(newUrl);
		  String addedDate = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss").format(new Date());
		  Tracker trackerObject = new Tracker();
		  trackerObject.setTracker(newUrl);
		  trackerObject.setAddedDate(addedDate);
		  trackerObject.setEnabled(true);
		  TrackerDatabaseProvider.getInstance(AddTrackersFragment.this.getContext())
			  .getDatabase().trackerDao().insert(trackerObject);
		}
	  }
	  return null;
	}

	@Override
	protected void onPostExecute(Void result) {
	  super.onPostExecute(result);
	  loadTrackers();
	  DefaultTrackers.defaultTrackersEnabled = true;
	}
  }
  new AddTrackersTask().execute();
}

	/**
	 * True only when the URL is in neither list; the test is exact, case-sensitive string
	 * equality.
	 */
	private boolean checkNewUrl(String newUrl){
  return !addedUrls.contains(newUrl) && !existingUrls.contains(newUrl);
}

	/**
	 * count is this row's position among the rows being deleted. AsyncTask.execute runs tasks one
	 * after another, so the task whose count equals selectedCount is the last of the batch and the
	 * only one that reloads.
	 */
	private void deleteTracker(Tracker tracker,int count){

  class DeleteTrackerTask extends AsyncTask<Void, Void, Tracker> {

	@Override
	protected Tracker doInBackground(Void... voids) {
	  TrackerDatabaseProvider.getInstance(activity)
		  .getDatabase().trackerDao().delete(tracker);
	  return tracker;
	}

	@Override
	protected void onPostExecute(Tracker deletedTracker) {
	  super.onPostExecute(deletedTracker);
	  // The local lists are trimmed so the deleted URL can be added again without waiting for a
	  // reload.
	  selectedIds.remove(Long.valueOf(tracker.getId()));
	  allTrackers.remove(tracker);
	  addedUrls.remove(tracker.getTracker());
	  existingUrls.remove(tracker.getTracker());
	  AppPrefs.logDebug("Default_Trackers","Selected Deleted : " + deletedTracker.getTracker(),"d");
	  AppPrefs.logDebug("Default_Trackers","url List : " + addedUrls.toString(),"d");
	  AppPrefs.logDebug("Default_Trackers","urlExisting List : " + existingUrls.toString(),"d");
	  if(selectedCount == count){
		loadTrackers();
	  }
	}
  }
  new DeleteTrackerTask().execute();
}

	/**
	 * Deletes every row in the database, then empties all four in-memory lists. With reloadAfter,
	 * it redraws the now empty list instead of querying again.
	 */
	private void resetTrackers(boolean reloadAfter) {

class resetTrackersTask extends AsyncTask<Void, Void, Boolean> {

  @Override
  protected Boolean doInBackground(Void... voids) {

	TrackerDatabaseProvider.getInstance(activity).getDatabase().trackerDao().deleteAll();
	return null;
  }

  @Override
  protected void onPostExecute(Boolean voids) {
	super.onPostExecute(voids);
	selectedIds.removeAll(selectedIds);
	selectedIds.addAll(new ArrayList());

	allTrackers.removeAll(allTrackers);
	addedUrls.removeAll(addedUrls);
	existingUrls.removeAll(existingUrls);
	if (reloadAfter) {
	  binding.trackerList.getRecycledViewPool().clear();
	  binding.trackerList.getAdapter().notifyDataSetChanged();
	}
  }
}
new resetTrackersTask().execute();
}

	/**
	 * Refills addedUrls and existingUrls with every loaded URL so that checkNewUrl rejects URLs
	 * already stored. The work is done in doInBackground, and onPostExecute adds nothing.
	 */
	private void populateUrls(List<Tracker> allTrackers) {

  class PopulateUrlsTask extends AsyncTask<Void, Void, List> {

	@Override
	protected List doInBackground(Void... voids) {
	  addedUrls.removeAll(addedUrls);
	  existingUrls.removeAll(existingUrls);
	  int len = allTrackers.size();
	  String[] allUrls = new String[len];
	  for (int i=0; i < len; i++) {
		Tracker trackerData = allTrackers.get(i);
		addedUrls.add(trackerData.getTracker());
		existingUrls.add(trackerData.getTracker());
	  }
	  return addedUrls;
	}

	@Override
	protected void onPostExecute(List result) {
	  super.onPostExecute(result);
	}
  }
  new PopulateUrlsTask().execute();
}
	
	/**
	 * Queries all rows on a background thread. On the main thread it then refills the URL lists,
	 * clears the selection, replaces the contents of allTrackers, attaches a new adapter built on
	 * it and hides the progress bar.
	 */
	private void loadTrackers() {

class loadTrackersTask extends AsyncTask<Void, Void, List> {

  @Override
  protected List doInBackground(Void... voids) {
	return TrackerDatabaseProvider.getInstance(activity)
		.getDatabase().trackerDao().getAll();
  }

  @Override
  protected void onPostExecute(List result) {
	super.onPostExecute(result);
	populateUrls(result);
	selectedIds.removeAll(selectedIds);
	allTrackers.removeAll(allTrackers);
	selectedIds.clear();
	allTrackers.clear();
	allTrackers.addAll(result);
	TrackerListAdapter2 newAdapter = new TrackerListAdapter2(getContext(), allTrackers, listener);
	binding.trackerList.setAdapter(newAdapter);
	binding.progress.setVisibility(View.GONE);
  }
}
new loadTrackersTask().execute();
}

	/**
	 * Attaches a watcher to the add dialog's input so that any edit clears the error and removes
	 * the colour spans set by validateTrackerInput. It does nothing while getDialog returns null.
	 */
	private void clearErrorsOnTextChange() {
final Dialog dialog = addTrackersDialog.getDialog();
if (dialog == null) return;
TextInputEditText input = dialog.findViewById(R.id.input);
final TextInputLayout inputLayout = dialog.findViewById(R.id.url_input_layout);

input.addTextChangedListener(new TextWatcher() {
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  public void afterTextChanged(Editable s) {
	inputLayout.setErrorEnabled(false);
	inputLayout.setError(null);
	Editable editable = input.getText();
	if (editable == null) return;
	ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
	for (ForegroundColorSpan span: spans) {
	  editable.removeSpan(span);
	}
  }
});
}

	/**
	 * Type 123 marks the mode so that onDestroyActionMode skips its own reload. If every row is
	 * selected, resetTrackers clears the table; otherwise one DeleteTrackerTask starts per
	 * selected row, numbered from 1. With three rows selected the counts are 1, 2 and 3, and only
	 * the third reloads.
	 */
	private void applySelection(final DialogInterface dialog, final int which) {
  actionMode.setType(123);
  selectionMode = false;
  lastSelectAction = "none";

		if(allTrackers.size() <= selectedIds.size()){

		  resetTrackers(true);

		} else{

		  binding.progress.setVisibility(View.VISIBLE);
		  selectedCount = selectedIds.size();
		  int count = 0;
		  try {
			for (int i = 0; i < allTrackers.size(); i++) {
			  if (allTrackers == null || allTrackers.size() == 0) continue;
			  Tracker tracker = (Tracker) allTrackers.get(i);
			  if (selectedIds != null && selectedIds.contains(Long.valueOf(tracker.getId()))) {
				count += 1;
				deleteTracker(tracker,count);
				tracker.getId();
			  }
			}
		  } catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		  }
		  // No selected id matched a row, so no delete task will reload; the list is reloaded here
		  // instead.
		  if (count == 0) {
			loadTrackers();
		  }

		}

		// Finishing fires onDestroyActionMode, where selectionMode is already false and the type
		// is 123, so it only shows the add button again.
		actionMode.finish();
}
	private static void noOpClick(DialogInterface dialog, int which) {
// No-op.
}

	private void onAddClicked(View v) {
  showAddTrackersDialog();
}

	/**
* Determines whether the key event corresponds to the Enter key.
*
* @param v the view receiving the key event
* @param keyCode the key code of the event
* @param event the full key event
* @return true if the key is Enter (KEYCODE_ENTER), otherwise false
*/
private static boolean isEnterKey(View v, int keyCode, KeyEvent event) {
  return keyCode == KeyEvent.KEYCODE_ENTER;
}

	private static void dismissDialog(DialogInterface dialog, int which) {

			dialog.dismiss();

}

	/**
	 * Empty input is ignored and the dialog stays open. A valid URL is saved if it is unchanged or
	 * if checkNewUrl accepts it; otherwise the layout shows tracker_exists, and an invalid URL
	 * shows invalid_tracker_url.
	 */
	private void applyEditedUrl(TextInputEditText urlText, Tracker tracker, AlertDialog dialog, TextInputLayout errorText, View v) {

  String newUrl = urlText.getText().toString().trim();
  if (!TextUtils.isEmpty(newUrl)) {


	if (AppHelper.isValidUrl(newUrl)) {
	  boolean sameTracker = tracker.getTracker().equals(newUrl);
	  if (sameTracker || (checkNewUrl(newUrl)  && !tracker.getTracker().equals(newUrl))) {
		updateTracker(tracker, newUrl);
		dialog.dismiss();
	  } else {
		errorText.setErrorEnabled(true);
		errorText.setError(getString(R.string.tracker_exists));
		errorText.requestFocus();
	  }
	} else {
	  errorText.setErrorEnabled(true);
	  errorText.setError(getString(R.string.invalid_tracker_url));
	  errorText.requestFocus();
	}
  }
}

	/**
	 * Ignores events without a tag. For the add dialog, the positive and negative buttons both
	 * read and store the entered URLs, and the neutral button only dismisses. DIALOG_SHOWN hooks
	 * up error clearing, which needs the dialog's views to exist.
	 */
	private void handleDialogEvent(TrackerUi.SelectedTracker selectedTracker) {
  if (selectedTracker.dialogTag == null) return;
  switch(selectedTracker.type) {
	case POSITIVE_BUTTON_CLICKED:
	  if (selectedTracker.dialogTag.equals("add_trackers_dialog") && addTrackersDialog != null) {
		addTrackersFromDialog(false);
	  }
	  break;
	case NEGATIVE_BUTTON_CLICKED:
	  if (selectedTracker.dialogTag.equals("add_trackers_dialog") && addTrackersDialog != null) {
		addTrackersFromDialog(true);
	  }
	  break;
	case NEUTRAL_BUTTON_CLICKED:
	  if (selectedTracker.dialogTag.equals("add_trackers_dialog") && addTrackersDialog != null) {
		addTrackersDialog.dismiss();
	  }
	  break;
	case DIALOG_SHOWN:
	  if (selectedTracker.dialogTag.equals("add_trackers_dialog") && addTrackersDialog != null) {
		clearErrorsOnTextChange();
	  }
	  break;
	default:
	  break;
  }
}

	@Override
	public void onItemClick(int position) {
		if(selectionMode){
			toggleSelection(position);
		} else {
			Tracker tracker = adapter.getItem(position);
			if (tracker != null) {
				showEditDialog(tracker);
			}
		}
	}

	@Override
	public void onItemLongClick(int position, View view) {
		if(!selectionMode){
			selectedIds = new ArrayList();
			selectionMode = true;
			if (actionMode == null) {
				actionMode = view.startActionMode(this);
			}
		}
		toggleSelection(position);
	}

	private void showEditDialog(Tracker tracker) {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
		builder.setTitle(getString(R.string.edit_tracker));

		// Uses the same layout as the add dialog, but the field is forced to a single line with
		// suggestions turned off, for editing one URL.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_trackers_url, null);
		TextInputEditText urlText = view.findViewById(R.id.input);
		TextInputLayout errorText = view.findViewById(R.id.url_input_layout);

		urlText.setText(tracker.getTracker());
		urlText.setSingleLine(true);
		urlText.setMaxLines(1);
		urlText.setHorizontallyScrolling(true);
		urlText.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		urlText.setOnKeyListener(new TrackersKeyListener());

		builder.setView(view);

		// No listener here: the positive button's listener is set after show(), so a tap runs
		// applyEditedUrl and the dialog stays open until it accepts the URL.
		builder.setPositiveButton(getString(R.string.apply), null);
		builder.setNegativeButton(getString(R.string.cancel), new TrackersDialogDismissListener());

		final AlertDialog dialog = builder.create();
		dialog.show();

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TrackersAddClickListener(this, urlText, tracker, dialog, errorText));
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.menu_add_trackers, menu);
		return true;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.select_all: {

				if(allTrackers.size() <= selectedIds.size()){

					lastSelectAction = "deselect all" ;
					selectedIds.removeAll(selectedIds);
					selectedIds.addAll(new ArrayList());

				} else{
					lastSelectAction = "select all" ;
					selectedIds.removeAll(selectedIds);
					for (int i= 0 ; i < allTrackers.size() ; i++){
						Tracker tracker = adapter.getItem(i);
						selectedIds.add(Long.valueOf(tracker.getId()));
						adapter.setSelectedIds(selectedIds);
					}
				}
				adapter.setSelectedIds(selectedIds);
				binding.trackerList.getRecycledViewPool().clear();
				binding.trackerList.getAdapter().notifyDataSetChanged();
				mode.setTitle(String.valueOf(selectedIds.size()));
				selectedCount = selectedIds.size();
			}
			return false;

			case R.id.delete_tracker:
				showDeleteConfirmDialog();
				return true;

			case R.id.copy_tracker:
				copySelectedUrls();
				return false;

		}

		return false;
	}

	/**
	 * Called each time the action mode is shown; hides the add button.
	 *
	 * @param mode ActionMode being prepared
	 * @param menu Menu used to populate action buttons
	 * @return true to indicate the action mode was updated
	 */
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		binding.addButton.setVisibility(View.GONE);
		return true;
	}

	/**
	 * When the mode ends other than through applySelection (type not 123), the selection is
	 * dropped and the list is reloaded with the original adapter. The add button hidden in
	 * onPrepareActionMode is shown again in every case.
	 */
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Called when the user exits the action mode

		actionMode = null;

		// Unselect all selected items when action mode is destroyed
		if (selectionMode) {

			selectionMode = false;
			lastSelectAction = "none" ;
			selectedIds.removeAll(selectedIds);
			selectedIds.addAll(new ArrayList());
			binding.trackerList.getRecycledViewPool().clear();
			Objects.requireNonNull(binding.trackerList.getAdapter()).notifyDataSetChanged();
			adapter.setSelectedIds(selectedIds);

		}

		if(mode.getType() != 123){

			selectedIds.removeAll(selectedIds);
			allTrackers.removeAll(allTrackers);
			selectedIds.clear();
			allTrackers.clear();
			binding.trackerList.setAdapter(adapter);
			loadTrackers();
		}

		binding.addButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subscribe to dialog events from the view model
		subscribeToEvents();
	}

	@Override
	public void onStop() {
		super.onStop();
		// clear disposes the event subscription but keeps the container usable, so the next
		// onStart can subscribe again.
		subscriptions.clear();
	}

	/**
	 * viewModel is assigned in onCreateView, which runs before onStart, so it is set by the time
	 * this subscribes.
	 */
	private void subscribeToEvents() {
		// Handle dialog events emitted by the view model
		Disposable viewStateDisposable = viewModel.observeEvents()
				.subscribe(new TrackersResultConsumer(this));
		subscriptions.add(viewStateDisposable);
	}

	/**
	 * The URL is set and written on a background thread, then the list is reloaded so the row and
	 * the URL lists pick up the change.
	 */
	private void updateTracker(Tracker tracker, String newUrl) {

			  class UpdateTrackerTask extends AsyncTask<Void, Void, Void> {

				@Override
				protected Void doInBackground(Void... voids) {
				  tracker.setTracker(newUrl);
				  TrackerDatabaseProvider.getInstance(getContext())
					  .getDatabase().trackerDao().update(tracker);
				  return null;
				}

				@Override
				protected void onPostExecute(Void result) {
				  super.onPostExecute(result);
				  loadTrackers();
				}
			  }
			  new UpdateTrackerTask().execute();
	}

	/**
	 * Adds the row's id if absent or removes it if present. Emptying the selection finishes the
	 * action mode, which then reloads the list because the type was not set to 123, and resets
	 * selectedCount to -1.
	 */
	private void toggleSelection(int position) {
		Tracker selectedTracker = adapter.getItem(position);
		if (selectedTracker == null || actionMode == null) return;

		if(selectedIds.contains(selectedTracker.getId())){
			selectedIds.remove(Long.valueOf(selectedTracker.getId()));
		} else {
			selectedIds.add(Long.valueOf(selectedTracker.getId()));
		}

		// Update action mode title
		if(selectedIds.size() > 0) {
			actionMode.setTitle(String.valueOf(selectedIds.size()));
			selectedCount = selectedIds.size();
		}else {
			actionMode.setTitle("");
			actionMode.finish();
			selectedCount = -1;
		}
		adapter.setSelectedIds(selectedIds);
	}

	/**
	 * The adapter starts on the still-empty allTrackers list, which loadTrackers then fills.
	 * listener is this fragment, so the rows report clicks back here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.torrent_list, container, false);

		if (activity == null) {
			activity = (AppCompatActivity) getActivity();
		}

		listener = this;
		adapter = new TrackerListAdapter2(getContext(), allTrackers , listener);

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		binding.trackerList.setLayoutManager(layoutManager);
		binding.trackerList.setItemAnimator(new DefaultItemAnimator());
		binding.trackerList.setEmptyView(binding.emptyView);

		TypedValue typedValue = new TypedValue();
		TypedArray a = activity.obtainStyledAttributes(typedValue.data,
				new int[] { R.attr.listDivider });
		binding.trackerList.addItemDecoration(new ListDividerDecoration(a.getDrawable(0)));
		a.recycle();

		binding.trackerList.setAdapter(adapter);

		binding.addButton.setOnClickListener(new TrackersViewClickListener(this));
		// Obtain the activity's dialog view model in order to subscribe to events
		viewModel = new ViewModelProvider(activity).get(TrackerUi.DialogEventViewModel.class);

		// Load the list of trackers
		loadTrackers();

		return binding.getRoot();
	}

}
