/*
 * Fills the files page from the activity-scoped DetailTorrentViewModel. onCreateView subscribes to
 * the view model's file stream. Each emission, observed on the main thread, hides the loading
 * indicator, shows the summed size of all files and hands the list to FileListAdapter. The adapter
 * reports taps and checkbox changes back through the FileActionListener methods, which turn them
 * into a player launch or a priority change. The subscription lives in a CompositeDisposable that
 * onDestroyView clears.
 */
package in.valletor.torrent.ui.detailtorrent.pages.files;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.detail.files.FileListAdapter;

import in.valletor.torrent.databinding.FragmentDetailTorrentFilesBinding;
import in.valletor.torrent.implemented.TransferFormat;
import in.valletor.torrent.implemented.player.Player;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Collections;

import torrentfiles.FilePriority;

/**
 * The files page: each file with its priority box (ticked downloads it, unticked skips it) and
 * progress; tapping a file plays it.
 */
public class DetailTorrentFilesFragment extends Fragment implements FileListAdapter.FileActionListener {
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take the next view's
     * subscription.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DetailTorrentViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        FragmentDetailTorrentFilesBinding binding = FragmentDetailTorrentFilesBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        FileListAdapter adapter = new FileListAdapter(this, "");
        binding.fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fileList.setAdapter(adapter);
        disposables.add(viewModel.observeFiles().observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {
            binding.initProgress.hide();
            long size = 0;
            // Sums byte sizes: for sizes 100 and 250 the label shows 350 formatted, and an empty
            // list gives 0.
            for (TorrentContentFileItem file : files)
                size += file.size;
            binding.filesSize.setText(TransferFormat.formatSize(size));
            adapter.submitList(files);
        }));
        return binding.getRoot();
    }

    @Override
    public void onItemClick(TorrentContentFileItem item) {
        File file = viewModel.getFile(item.index);
        // The file's path goes as a file Uri string under "video_uri", and its name goes under
        // "title".
        startActivity(new Intent(requireContext(), Player.class)
                .putExtra("video_uri", Uri.fromFile(file).toString())
                .putExtra("title", file.getName()));
    }

    @Override
    public void onItemChecked(TorrentContentFileItem item, boolean isChecked) {
        // Ticked maps to NORMAL and unticked to IGNORE, sent for just this one file index.
        viewModel.changeFilesPriority(Collections.singletonList(item.index),
                new FilePriority(isChecked ? FilePriority.Type.NORMAL : FilePriority.Type.IGNORE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
