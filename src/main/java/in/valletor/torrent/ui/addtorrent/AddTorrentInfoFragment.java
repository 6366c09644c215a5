/*
 * Info page of the add screen, bound to the shared view model for the name, folder and option
 * fields. The folder button opens the file manager in folder-chooser mode, starting at the current
 * folder's path. The chosen Uri comes back through chooseDir to setDir, which also refreshes the
 * free space.
 */
package in.valletor.torrent.ui.addtorrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.valletor.torrent.databinding.FragmentAddTorrentInfoBinding;
import in.valletor.torrent.ui.filemanager.FileManagerConfig;
import in.valletor.torrent.ui.filemanager.FileManagerDialog;

/** The add screen's info page: name, save folder (chosen in the file manager) and options. */
public class AddTorrentInfoFragment extends Fragment {
    private AddTorrentViewModel viewModel;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. A cancelled pick or one without a Uri leaves the folder unchanged.
     */
    private final ActivityResultLauncher<Intent> chooseDir = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getData() != null)
                    viewModel.setDir(result.getData().getData());
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same instance the activity and the files page use, since it is scoped to the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(AddTorrentViewModel.class);
        FragmentAddTorrentInfoBinding binding = FragmentAddTorrentInfoBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.info.folderChooserButton.setOnClickListener(v -> {
            Intent i = new Intent(requireContext(), FileManagerDialog.class);
            // dirName holds the current folder's path, so browsing begins where the torrent would
            // be saved now.
            i.putExtra(FileManagerDialog.TAG_CONFIG, new FileManagerConfig(
                    viewModel.mutableParams.getDirName(), FileManagerConfig.DIR_CHOOSER_MODE));
            chooseDir.launch(i);
        });
        return binding.getRoot();
    }
}
