/*
 * Builds the add-link dialog around a bound AddLinkViewModel and offers a paste button when the
 * clipboard held text at creation. The positive button checks the link through
 * AddLinkViewModel.normalize; if that yields a link, it starts AddTorrentActivity with the link as
 * a Uri extra under TAG_URI and closes.
 */
package in.valletor.torrent.ui.addlink;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogAddLinkBinding;
import in.valletor.torrent.ui.addtorrent.AddTorrentActivity;

/**
 * Asks for a magnet link, an info hash or an http(s) link to a .torrent and opens the add screen
 * with it; an empty or invalid link is refused with an error under the field.
 */
public class AddLinkDialog extends DialogFragment {
    public static final String TAG = "add_link_dialog";

    private AddLinkViewModel viewModel;
    private DialogAddLinkBinding binding;

    public static AddLinkDialog newInstance() {
        return new AddLinkDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AddLinkViewModel.class);
        binding = DialogAddLinkBinding.inflate(getLayoutInflater(), null, false);
        binding.setViewModel(viewModel);

        // The clipboard is read once, when the dialog is created; the paste button later inserts
        // this captured text, not what the clipboard holds at click time.
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence clipText = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        viewModel.showClipboardButton.set(!TextUtils.isEmpty(clipText));
        // The paste button's word shows with the button.
        binding.getRoot().findViewById(R.id.add_link_paste_label).setVisibility(TextUtils.isEmpty(clipText) ? View.GONE : View.VISIBLE);
        binding.clipboardButton.setOnClickListener(v -> viewModel.link.set(clipText.toString()));

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_add_link_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, (d, w) -> dismiss())
                .create();
        // Set on show so that a refused link keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> addLink()));
        return dialog;
    }

    private void addLink() {
        String s = viewModel.link.get();
        // Empty and invalid input get different messages, and in both cases the dialog stays open
        // for another try.
        if (TextUtils.isEmpty(s)) {
            binding.layoutLink.setError(getString(R.string.error_empty_link));
            return;
        }
        // normalize returns null for input it does not accept as a link; whatever else it returns
        // is what the add screen receives.
        String link = AddLinkViewModel.normalize(s);
        if (link == null) {
            binding.layoutLink.setError(getString(R.string.error_invalid_link));
            return;
        }
        // Clears an error left by an earlier refused attempt before moving on.
        binding.layoutLink.setError(null);
        Intent i = new Intent(requireContext(), AddTorrentActivity.class);
        i.putExtra(AddTorrentActivity.TAG_URI, Uri.parse(link));
        startActivity(i);
        // The dialog closes only after the add screen has been started.
        dismiss();
    }
}
