/*
 * Shows the add/edit channel form bound to an AddFeedViewModel that lives as long as the dialog.
 * In edit mode it loads the channel first, and it checks the URL before saving. Background work is
 * held in a CompositeDisposable that is cleared when the fragment is destroyed.
 */
package in.valletor.torrent.ui.addfeed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogAddFeedChannelBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Adds a channel (id -1) or edits one: name, URL (with a paste button), auto-download, "do not
 * download immediately" (add only), and a filter that may be a regex.
 */
public class AddFeedDialog extends DialogFragment {
    private static final String TAG = AddFeedDialog.class.getSimpleName();
    private static final String TAG_CHANNEL_ID = "channel_id";

    private AddFeedViewModel viewModel;
    private DialogAddFeedChannelBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static AddFeedDialog newInstance(long channelId) {
        AddFeedDialog dialog = new AddFeedDialog();
        Bundle args = new Bundle();
        args.putLong(TAG_CHANNEL_ID, channelId);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Scoped to this dialog fragment, so the model and the user's edits survive recreation
        // such as a rotation.
        viewModel = new ViewModelProvider(this).get(AddFeedViewModel.class);
        binding = DialogAddFeedChannelBinding.inflate(getLayoutInflater());
        binding.setViewModel(viewModel);
        // The filter options are always shown
        binding.expandableLayout.expand();
        long channelId = requireArguments().getLong(TAG_CHANNEL_ID, -1);
        // Loads only on the first creation; after a recreation the retained model already holds
        // the user's edits, which a reload would overwrite.
        if (channelId != -1 && savedInstanceState == null) {
            disposables.add(viewModel.initEditMode(channelId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ch -> binding.executePendingBindings(), e -> Log.e(TAG, "Unable to load channel", e)));
        }
        viewModel.checkClipboard();
        // Pastes whatever the clipboard holds at click time; getClipboardText gives null when
        // there is no text.
        binding.clipboardButton.setOnClickListener(v -> viewModel.mutableParams.setUrl(viewModel.getClipboardText()));

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(channelId == -1 ? R.string.feed_add_channel : R.string.feed_edit_channel)
                .setView(binding.getRoot())
                .setPositiveButton(channelId == -1 ? R.string.feed_add : R.string.feed_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The positive button checks the URL before the dialog closes
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> save()));
        return dialog;
    }

    private void save() {
        String url = viewModel.mutableParams.getUrl();
        // A URL made only of spaces also counts as empty, so the trim in saveChannel never yields
        // an empty address.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            binding.layoutUrl.setError(getString(R.string.feed_error_empty_url));
            return;
        }
        binding.layoutUrl.setError(null);
        // saveChannel does its work on the io scheduler; the dialog closes when that completes,
        // and if it fails the error is only logged and the dialog stays open.
        // dismissAllowingStateLoss is used because completion may arrive after the state has been
        // saved.
        disposables.add(viewModel.saveChannel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissAllowingStateLoss, e -> Log.e(TAG, "Unable to save channel", e)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing drops a load or save still in flight, so its callback is not delivered to a
        // destroyed dialog.
        disposables.clear();
    }
}
