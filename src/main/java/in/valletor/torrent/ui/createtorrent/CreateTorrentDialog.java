/*
 * Collects the settings of a new torrent in a dialog whose fields are bound to the view model's
 * CreateTorrentMutableParams, while listeners write the switches, version and piece size into it.
 * Create validates the source and the URL lists, then opens the file manager to pick a save
 * folder. That result names the file after the source plus ".torrent" and starts buildTorrent. The
 * view model's state LiveData reports the build: FINISHED shows a toast and dismisses the dialog,
 * while ERROR shows the error and leaves the dialog open for another try.
 */
package in.valletor.torrent.ui.createtorrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogCreateTorrentBinding;
import in.valletor.torrent.ui.filemanager.FileManagerConfig;
import in.valletor.torrent.ui.filemanager.FileManagerDialog;

/**
 * The create-torrent dialog: the file or folder to share (chosen in the file manager), trackers,
 * web seeds, comment, private flag, piece size, skip files and version (v1, v2 or hybrid). Create
 * asks for the folder to save the .torrent in, then builds it with a progress bar; with "start
 * seeding" the engine seeds it.
 */
public class CreateTorrentDialog extends DialogFragment {
    public static final String TAG = "create_torrent_dialog";

    private CreateTorrentViewModel viewModel;
    private DialogCreateTorrentBinding binding;

    /**
     * Both launchers are fields because the Activity Result API needs registration before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> chooseSource = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    viewModel.mutableParams.setSeedPath(result.getData().getData());
                    // A successful pick clears the "select a file" error that checkInput may have
                    // set.
                    binding.layoutFileOrDirPath.setError(null);
                }
            });
    private final ActivityResultLauncher<Intent> chooseSaveDir = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The seed path is non-null here because create opens this chooser only after
                    // checkInput passed. Example: source /sdcard/Movies and folder
                    // /sdcard/Torrents give /sdcard/Torrents/Movies.torrent.
                    String name = new File(viewModel.mutableParams.getSeedPath().getPath()).getName();
                    File dir = new File(result.getData().getData().getPath());
                    viewModel.buildTorrent(Uri.fromFile(new File(dir, name + ".torrent")));
                }
            });

    public static CreateTorrentDialog newInstance() {
        return new CreateTorrentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Scoped to this dialog fragment, so the parameters and build state outlive a rotation
        // while the dialog is open.
        viewModel = new ViewModelProvider(this).get(CreateTorrentViewModel.class);
        binding = DialogCreateTorrentBinding.inflate(getLayoutInflater(), null, false);
        // Needed so that LiveData values in the layout bindings update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        CreateTorrentMutableParams params = viewModel.mutableParams;
        binding.folderChooserButton.setOnClickListener(v -> openFileManager(chooseSource, FileManagerConfig.DIR_CHOOSER_MODE));
        binding.fileChooserButton.setOnClickListener(v -> openFileManager(chooseSource, FileManagerConfig.FILE_CHOOSER_MODE));
        binding.startSeeding.setOnCheckedChangeListener((b, checked) -> params.setStartSeeding(checked));
        binding.privateTorrent.setOnCheckedChangeListener((b, checked) -> params.setPrivateTorrent(checked));
        binding.defaultTrackers.setOnCheckedChangeListener((b, checked) -> params.setDefaultTrackers(checked));
        // The toggle group also reports buttons being unchecked; only the newly checked one sets
        // the version, and any id other than hybrid or v2 means V1.
        binding.createVerGroup.addOnButtonCheckedListener((group, id, checked) -> {
            if (checked)
                params.setVersion(id == R.id.create_ver_hybrid ? CreateTorrentMutableParams.Version.HYBRID
                        : id == R.id.create_ver_v2 ? CreateTorrentMutableParams.Version.V2 : CreateTorrentMutableParams.Version.V1);
        });
        ArrayAdapter<CharSequence> sizes = ArrayAdapter.createFromResource(requireContext(),
                R.array.pieces_size, android.R.layout.simple_spinner_item);
        sizes.setDropDownViewResource(R.layout.spinner_item_dropdown);
        binding.piecesSize.setAdapter(sizes);
        binding.piecesSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position in the pieces_size array, not a byte count.
                params.setPieceSizeIndex(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewModel.getState().observe(this, state -> {
            if (state.status == CreateTorrentViewModel.BuildState.Status.FINISHED) {
                Toast.makeText(requireContext(), R.string.torrent_created, Toast.LENGTH_SHORT).show();
                dismiss();
            } else if (state.status == CreateTorrentViewModel.BuildState.Status.ERROR) {
                // The build's exception supplies the text; the dialog stays open so the user can
                // retry.
                Toast.makeText(requireContext(), getString(R.string.error_create_torrent, state.err.getMessage()),
                        Toast.LENGTH_LONG).show();
            }
        });

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.create_torrent)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.create, null)
                .setNegativeButton(R.string.cancel, (d, w) -> dismiss())
                .create();
        // Set on show so that bad input keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> create()));
        return dialog;
    }

    private void openFileManager(ActivityResultLauncher<Intent> launcher, int mode) {
        Intent i = new Intent(requireContext(), FileManagerDialog.class);
        // A null path means the file manager starts with no preset folder.
        i.putExtra(FileManagerDialog.TAG_CONFIG, new FileManagerConfig(null, mode));
        launcher.launch(i);
    }

    /**
     * Runs all three checks even after one fails, so every bad field shows its error at once.
     * findInvalidUrl gives the first bad URL or null. The result is true only when all three pass.
     */
    private boolean checkInput() {
        CreateTorrentMutableParams params = viewModel.mutableParams;
        boolean ok = true;
        binding.layoutFileOrDirPath.setError(params.getSeedPath() == null ? getString(R.string.error_please_select_file) : null);
        ok &= params.getSeedPath() != null;
        String badTracker = CreateTorrentViewModel.findInvalidUrl(params.getTrackerUrls());
        binding.layoutTrackerUrls.setError(badTracker != null ? getString(R.string.error_invalid_tracker_url) : null);
        ok &= badTracker == null;
        String badSeed = CreateTorrentViewModel.findInvalidUrl(params.getWebSeedUrls());
        binding.layoutWebSeedUrls.setError(badSeed != null ? getString(R.string.error_invalid_web_seed_url) : null);
        return ok && badSeed == null;
    }

    private void create() {
        // The save folder is only asked for once the input is valid; otherwise the dialog stays
        // open with the errors shown.
        if (checkInput())
            openFileManager(chooseSaveDir, FileManagerConfig.DIR_CHOOSER_MODE);
    }
}
