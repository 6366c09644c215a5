/*
 * Builds an error dialog whose title, message and detail text travel in the fragment arguments.
 * newInstance stores them under three keys. onCreateDialog reads them back, inflates the
 * dialog_error binding, fills in the detail and passes the root view to buildDialog with copy and
 * share button labels. A tap on the expansion header goes through DialogButtonClickListener to
 * onButtonClick, which toggles the expandable layout and its indicator.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogErrorBinding;
import in.valletor.torrent.ui.TrackerUi;

public class ErrorReportDialog extends TrackerUi {

    /**
     * The keys must match those read in onCreateDialog, which calls getArguments without a null
     * check, so the dialog must be created here.
     */
    public static ErrorReportDialog newInstance(String title, String message, String errorreport) {
        ErrorReportDialog fragment = new ErrorReportDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("detail_error", errorreport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");
        String positiveBtText = getString(R.string.btn_copy);
        String negativeBtText = getString(R.string.title_share);
        final String errorreport = args.getString("detail_error");
        final DialogErrorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_error, null, false);
        // The error detail goes to the expandable text, while the message goes to the dialog body.
        binding.setDetailError(errorreport);
        bindClickListeners(binding);
        Dialog dialog = buildDialog(title, message, binding.getRoot(), positiveBtText, negativeBtText, null, false);
        return dialog;
    }

    private void bindClickListeners(DialogErrorBinding binding) {
        binding.expansionHeader.setOnClickListener(new DialogButtonClickListener(binding));
    }

    public static void onButtonClick(DialogErrorBinding binding, View view) {
        hideButtons(binding, view);
    }

    /**
     * Each call toggles, so a second tap reverses the first; the view argument is not used.
     */
    private static void hideButtons(DialogErrorBinding binding, View view) {
        binding.expandableLayout.toggle();
        binding.expansionHeader.toggleIndicator();
    }
}
