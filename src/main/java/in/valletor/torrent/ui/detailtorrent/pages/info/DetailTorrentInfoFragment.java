package in.valletor.torrent.ui.detailtorrent.pages.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogTextInputBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentInfoBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentInfoBindingImpl;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentFragment;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

/**
 * The info page: name (renamed through a dialog), hash and magnet (copied), save folder, size,
 * files, date added, sequential download and first/last piece priority.
 */
public class DetailTorrentInfoFragment extends Fragment {
    private FragmentDetailTorrentInfoBinding binding;
    private DetailTorrentViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        binding = new FragmentDetailTorrentInfoBindingImpl(null, inflater.inflate(R.layout.fragment_detail_torrent_info, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.magnetLink.setText(viewModel.getMagnet());
        binding.copyHashButton.setOnClickListener(v -> DetailTorrentFragment.copyToClipboard(requireContext(), viewModel.getTorrentId()));
        binding.copyMagnetButton.setOnClickListener(v -> DetailTorrentFragment.copyToClipboard(requireContext(), viewModel.getMagnet()));
        binding.editNameButton.setOnClickListener(v -> showRenameDialog());
        return binding.getRoot();
    }

    private void showRenameDialog() {
        DialogTextInputBinding dialog = DialogTextInputBinding.inflate(getLayoutInflater());
        dialog.textInputDialog.setText(viewModel.mutableParams.getName());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.torrent_name)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.setName(String.valueOf(dialog.textInputDialog.getText())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
