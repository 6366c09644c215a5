/*
 * Drives the main torrent list and the status bar beneath it. While the fragment is started, one
 * Rx chain reloads the list when the view model's filter stream emits, and once a second. Each
 * reload fetches the torrents on the io scheduler, filters them by status, sorts them, maps them
 * to TorrentListItem and submits them to the adapter on the main thread. The status bar's click
 * listeners call the static on…Click methods, which open the add menu, dialogs or the file
 * chooser. A chosen file leads to the add-torrent screen.
 */
package in.valletor.torrent.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.FragmentMainBinding;
import in.valletor.torrent.implemented.FilterSortPrefs;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.ui.PermissionManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mainscreen.FragmentClickListener;
import mainscreen.FragmentClickListenerFour;
import mainscreen.FragmentClickListenerThree;
import mainscreen.FragmentClickListenerTwo;
import mainscreen.FragmentOpenClickListener;
import mainscreen.FragmentSelectClickListener;
import mainscreen.ListConsumer;
import mainscreen.MainFragmentResultCallback;
import mainscreen.SearchViewModel;
import mainscreen.ThrowableLogConsumer;
import mainscreen.TorrentInfoToListItemMapper;
import mainscreen.TorrentListViewModel;
import sort.TorrentComparator;

/**
 * The torrent list of the main screen, with its status bar: the add menu (open file, add link,
 * create torrent), the sort and status-filter buttons and the search field. The list is read
 * from the view model again whenever sorting or filtering changes, and every second.
 */
public class MainFragment extends Fragment implements TorrentListAdapter.ClickListener {
    private static final String TAG = "MainFragment";
    /**
     * These three class names are strings. The activity is started with setClassName and the
     * dialogs are built through the fragment factory, so the classes are looked up by name at run
     * time.
     */
    private static final String ADD_TORRENT_ACTIVITY = "in.valletor.torrent.ui.addtorrent.AddTorrentActivity";
    private static final String ADD_LINK_DIALOG = "in.valletor.torrent.ui.addlink.AddLinkDialog";
    private static final String CREATE_TORRENT_DIALOG = "in.valletor.torrent.ui.createtorrent.CreateTorrentDialog";

    private FragmentMainBinding binding;
    private TorrentListViewModel viewModel;
    private SearchViewModel searchViewModel;
    private TorrentListAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onCreate, before the fragment starts, as the result API requires. Its result
     * goes to handleActivityResult.
     */
    private ActivityResultLauncher<Intent> filePicker;
    /**
     * Whether the add menu is open. showFabMenu(false) in onCreateView resets it for every new
     * view.
     */
    private boolean fabMenuOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainFragmentResultCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        // Both view models are scoped to the activity, so the activity and its other fragments
        // share their state, such as the search query and the sort order.
        viewModel = new ViewModelProvider(requireActivity()).get(TorrentListViewModel.class);
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        adapter = new TorrentListAdapter(this);
        binding.torrentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.torrentList.setAdapter(adapter);
        binding.torrentList.setEmptyView(binding.emptyViewTorrentList);

        // Each listener is given this fragment, so its clicks act on this fragment's state.
        binding.status.fabAdd.setOnClickListener(new FragmentClickListener(this));
        binding.status.openFileLayout.setOnClickListener(new FragmentOpenClickListener(this));
        binding.status.addLinkLayout.setOnClickListener(new FragmentClickListenerTwo(this));
        binding.status.createTorrentLayout.setOnClickListener(new FragmentClickListenerFour(this));
        binding.status.sortByFilterIcon.setOnClickListener(new FragmentClickListenerThree(this));
        // The filter label and its open icon get listeners of the same class, so tapping either
        // has the same effect.
        binding.status.filter.setOnClickListener(new FragmentSelectClickListener(this));
        binding.status.filterOpen.setOnClickListener(new FragmentSelectClickListener(this));
        binding.status.statusMoreIcon.setOnClickListener(v -> Supporting2.status_options(requireActivity(), v));
        File storage = Environment.getExternalStorageDirectory();
        // Free space shown is the usable space of the primary external storage, formatted for
        // display, for example "1.5 GB".
        binding.status.freeSpaceTextView.setText(getString(R.string.main_free_space, Formatter.formatFileSize(requireContext(), storage.getUsableSpace())));
        // Used-space percentage in long arithmetic. With 25 GB usable of 100 GB, 100*25/100 = 25
        // and the ring shows 75. Math.max keeps a total of 0 from dividing by zero.
        binding.status.progressCircle.setProgress((int) (100 - 100 * storage.getUsableSpace() / Math.max(1, storage.getTotalSpace())));
        // Sets the filter label once the binding exists, since onSortChanged does nothing without
        // a view.
        onSortChanged();
        showFabMenu(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With storage already granted no permission result comes, so the engine starts here.
        if (PermissionManager.checkStoragePermissions(requireActivity())) {
            viewModel.handlePermissionGranted();
        }
        // The search field belongs to the activity's layout, not this fragment's. Both typing and
        // submitting send the text to the view model as the search query.
        SearchView search = requireActivity().findViewById(R.id.torrent_search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.setSearchQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.setSearchQuery(newText);
                return true;
            }
        });
        // startWith loads the list at once instead of after the first tick. switchMapSingle drops
        // a load still running when a new event arrives, so an older list cannot replace a newer
        // one. The sort order is read again on each event. An error ends the chain, which is
        // logged and not restarted until the next onStart.
        disposables.add(Observable.merge(viewModel.filterSubjectStream(), Observable.interval(1, TimeUnit.SECONDS))
                .startWith(true)
                .switchMapSingle(event -> viewModel.torrentsStream()
                        .subscribeOn(Schedulers.io())
                        .flattenAsObservable(list -> list)
                        .filter(viewModel.statusPredicate())
                        .sorted(new TorrentComparator(viewModel.sortOrderValue().sorting))
                        .map(new TorrentInfoToListItemMapper())
                        .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListConsumer(this), new ThrowableLogConsumer()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing stops the one-second ticks and any pending load while the fragment is not
        // visible.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the views. onSortChanged checks for null because it can be
        // called when no view exists.
        binding = null;
    }

    /** The saved sort or filter changed: the filter button shows the status filter now in use. */
    public void onSortChanged() {
        if (binding != null) {
            binding.status.filter.setText(FilterSortPrefs.filterLabel(requireContext()));
        }
    }

    public void onRemoteConfigLoaded() {
        onSortChanged();
    }

    @Override
    public void onItemClicked(@NonNull TorrentListItem item) {
        // A tap on a row passes the torrent's id to the shared search view model.
        searchViewModel.search(item.torrentId);
    }

    @Override
    public void onItemPauseClicked(@NonNull TorrentListItem item) {
        // Pause and remove each act on a one-element list holding only this row's torrent.
        viewModel.pauseTorrents(Collections.singletonList(item.torrentId));
    }

    @Override
    public void onItemRemoveClicked(@NonNull TorrentListItem item) {
        viewModel.removeTorrents(Collections.singletonList(item.torrentId));
    }

    /**
     * Shows or hides all three add choices together and records the state, so the next tap on the
     * add button toggles it.
     */
    private void showFabMenu(boolean open) {
        fabMenuOpen = open;
        int visibility = open ? View.VISIBLE : View.GONE;
        binding.status.openFileLayout.setVisibility(visibility);
        binding.status.addLinkLayout.setVisibility(visibility);
        binding.status.createTorrentLayout.setVisibility(visibility);
    }

    private void showDialog(String className, String tag) {
        // Built by class name through the child fragment manager's factory and shown under the
        // given tag in that manager.
        DialogFragment dialog = (DialogFragment) getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), className);
        dialog.show(getChildFragmentManager(), tag);
    }

    /** The add button opens or closes the menu of ways to add a torrent. */
    public static void onPrimaryClick(MainFragment fragment, View view) {
        // Each tap flips the menu between open and closed.
        fragment.showFabMenu(!fragment.fabMenuOpen);
    }

    /** Open file: the system's file chooser, for a .torrent file. */
    public static void onOpenClick(MainFragment fragment, View view) {
        fragment.showFabMenu(false);
        // Any MIME type is allowed, so the picked file is not checked here to be a .torrent. The
        // chooser title is the string given.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        fragment.filePicker.launch(Intent.createChooser(intent, "Choose .torrent file"));
    }

    /** Add link: the dialog that takes a magnet or a link to a .torrent file. */
    public static void onSecondaryClick(MainFragment fragment, View view) {
        fragment.showFabMenu(false);
        fragment.showDialog(ADD_LINK_DIALOG, "add_link_dialog");
    }

    /** Create torrent, where this build may create torrents; else the dialog that says where it can. */
    public static void onActionClick(MainFragment fragment, View view) {
        fragment.showFabMenu(false);
        // The menu is closed before either branch, so it never stays open behind a dialog.
        if (AppUtils.isLegacyAccessible()) {
            fragment.showDialog(CREATE_TORRENT_DIALOG, "create_torrent_dialog");
        } else {
            AppUtils.showRateDialog(fragment.requireActivity());
        }
    }

    /**
     * The host must be MainActivity, because the cast fails for any other activity.
     */
    public static void onMenuClick(MainFragment fragment, View view) {
        ((MainActivity) fragment.requireActivity()).showSortDialog();
    }

    public static void onSelectClick(MainFragment fragment, View view) {
        ((MainActivity) fragment.requireActivity()).showFilterDialog();
    }

    /** A chosen file goes to the add-torrent screen as its "uri" extra. */
    public static void handleActivityResult(MainFragment fragment, ActivityResult result) {
        // A cancelled pick, or a result without data or a Uri, starts nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Intent intent = new Intent().setClassName(fragment.requireContext(), ADD_TORRENT_ACTIVITY);
            intent.putExtra("uri", result.getData().getData());
            fragment.startActivity(intent);
        }
    }

    public static void handleList(MainFragment fragment, List list) {
        // The adapter diffs the new list against the current one, so only changed rows are
        // redrawn.
        fragment.adapter.submitList(list);
    }

    public static void logError(Throwable e) {
        // Logs the failure under this class's tag.
        Log.e(TAG, "Torrent list", e);
    }
}
