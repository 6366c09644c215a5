/*
 * Shows the trackers page from the activity-scoped DetailTorrentViewModel and turns user input
 * into tracker changes. The tracker stream feeds TrackerListAdapter; when there are no rows the
 * list shows its empty view, and tapping that view opens the add dialog. The static showAddDialog
 * and parseUrls need no instance of this class, so other screens can use them. A long click on a
 * row opens a three-item menu whose choices go to replaceTracker or the clipboard; edit opens a
 * second dialog prefilled with the URL.
 */
package in.valletor.torrent.ui.detailtorrent.pages.trackers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogMultilineTextInputBinding;
import in.valletor.torrent.databinding.DialogTextInputBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentTrackerListBinding;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentFragment;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The trackers page: the torrent's announce URLs. Tapping the empty text (or the detail menu's
 * item) adds trackers, one URL a line; a long click on one edits, removes or copies it.
 */
public class DetailTorrentTrackersFragment extends Fragment implements TrackerListAdapter.ClickListener {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept as a field for the click handlers, which run after onCreateView has returned.
     */
    private DetailTorrentViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        FragmentDetailTorrentTrackerListBinding binding = FragmentDetailTorrentTrackerListBinding.inflate(inflater, container, false);
        TrackerListAdapter adapter = new TrackerListAdapter(this);
        binding.trackerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.trackerList.setAdapter(adapter);
        binding.trackerList.setEmptyView(binding.emptyViewTrackerList);
        // The empty view doubles as the add button: both its text and its click lead to
        // showAddDialog.
        binding.emptyViewTrackerList.setText(R.string.add_trackers);
        binding.emptyViewTrackerList.setOnClickListener(v -> showAddDialog(this, viewModel));
        // Each emission replaces the whole list, and ListAdapter diffs it against the previous
        // one.
        disposables.add(viewModel.observeTrackers().observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::submitList));
        return binding.getRoot();
    }

    /** Asks for tracker URLs and adds them to the torrent. */
    public static void showAddDialog(Fragment fragment, DetailTorrentViewModel viewModel) {
        // Uses only the given fragment's inflater and context, so it runs without an instance of
        // this class.
        DialogMultilineTextInputBinding dialog = DialogMultilineTextInputBinding.inflate(fragment.getLayoutInflater());
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.add_trackers)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.addTrackers(
                        parseUrls(String.valueOf(dialog.multilineTextInputDialog.getText()))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** One URL a line; blank lines are skipped. */
    static List<String> parseUrls(String text) {
        List<String> urls = new ArrayList<>();
        for (String line : text.split("\n"))
            if (!line.trim().isEmpty())
                urls.add(line.trim());
        return urls;
    }

    @Override
    public void onItemLongClick(String url) {
        // The array order sets the indexes checked below: 0 is edit, 1 is remove and 2 is copy.
        String[] actions = {getString(R.string.edit), getString(R.string.remove), getString(R.string.copy)};
        new AlertDialog.Builder(requireContext())
                .setTitle(url)
                .setItems(actions, (d, which) -> {
                    if (which == 0)
                        showEditDialog(url);
                    else if (which == 1)
                        viewModel.replaceTracker(url, null);
                    else
                        DetailTorrentFragment.copyToClipboard(requireContext(), url);
                })
                .show();
    }

    private void showEditDialog(String url) {
        DialogTextInputBinding dialog = DialogTextInputBinding.inflate(getLayoutInflater());
        dialog.textInputDialog.setText(url);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.edit)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Trimmed; empty input changes nothing and leaves the old URL in place.
                    String newUrl = String.valueOf(dialog.textInputDialog.getText()).trim();
                    if (!newUrl.isEmpty())
                        viewModel.replaceTracker(url, newUrl);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing stops tracker lists from reaching an adapter whose view is gone.
        disposables.clear();
    }
}
