/*
 * A dialog fragment that keeps its title, message, layout id, button texts and autoDismiss in its
 * arguments and turns them into an alert dialog through buildDialog. Buttons are added with no
 * listener and get their click handlers once the dialog is shown, so a click does not close the
 * dialog by itself. Each click, and the showing, is published as a SelectedTracker event carrying
 * this fragment's tag on the activity-scoped DialogEventViewModel.
 */
package in.valletor.torrent.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base alert dialog fragment: a title, a message, an optional view and up to three buttons. Button
 * clicks and the showing of the dialog go, tagged with this fragment's tag, to the activity's
 * DialogEventViewModel. A click closes the dialog only when autoDismiss is set.
 */
public class TrackerUi extends DialogFragment {
    public enum EventType {
        POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, NEUTRAL_BUTTON_CLICKED, DIALOG_SHOWN
    }

    public static class SelectedTracker {
        public final String dialogTag;
        public final EventType type;

        public SelectedTracker(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** Activity-scoped, so whoever opened the dialog hears its events. */
    public static class DialogEventViewModel extends ViewModel {
        /**
         * PublishSubject keeps no history, so observers must subscribe before the dialog shows to
         * see DIALOG_SHOWN.
         */
        private final PublishSubject<SelectedTracker> events = PublishSubject.create();

        public Observable<SelectedTracker> observeEvents() {
            return events;
        }

        public void sendEvent(SelectedTracker event) {
            events.onNext(event);
        }
    }

    /** A null button text leaves that button out; layoutId 0 shows no view. */
    public static TrackerUi newInstance(String title, String message, int layoutId, String positiveText,
                                        String negativeText, String neutralText, boolean autoDismiss) {
        TrackerUi dialog = new TrackerUi();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so onCreateDialog can rebuild the same dialog
        // from them; the keys here must match the ones read there.
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout", layoutId);
        args.putString("positive", positiveText);
        args.putString("negative", negativeText);
        args.putString("neutral", neutralText);
        args.putBoolean("auto_dismiss", autoDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int layoutId = args.getInt("layout");
        // The layout is inflated with no parent because the dialog sets it as its content view.
        View view = layoutId == 0 ? null : LayoutInflater.from(requireActivity()).inflate(layoutId, null);
        return buildDialog(args.getString("title"), args.getString("message"), view,
                args.getString("positive"), args.getString("negative"), args.getString("neutral"),
                args.getBoolean("auto_dismiss"));
    }

    /**
     * Protected, so a subclass may call or override it with a view of its own; the event wiring
     * lives here.
     */
    protected Dialog buildDialog(String title, String message, View view, String positiveText,
                                 String negativeText, String neutralText, boolean autoDismiss) {
        DialogEventViewModel viewModel = new ViewModelProvider(requireActivity()).get(DialogEventViewModel.class);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(title)
                .setMessage(message);
        if (view != null) builder.setView(view);
        if (positiveText != null) builder.setPositiveButton(positiveText, null);
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
        if (neutralText != null) builder.setNeutralButton(neutralText, null);

        AlertDialog dialog = builder.create();
        // Button views exist only once the dialog is shown, so the click handlers are attached
        // here, and the DIALOG_SHOWN event is sent after them.
        dialog.setOnShowListener(d -> {
            listen(dialog, AlertDialog.BUTTON_POSITIVE, EventType.POSITIVE_BUTTON_CLICKED, viewModel, autoDismiss);
            listen(dialog, AlertDialog.BUTTON_NEGATIVE, EventType.NEGATIVE_BUTTON_CLICKED, viewModel, autoDismiss);
            listen(dialog, AlertDialog.BUTTON_NEUTRAL, EventType.NEUTRAL_BUTTON_CLICKED, viewModel, autoDismiss);
            viewModel.sendEvent(new SelectedTracker(getTag(), EventType.DIALOG_SHOWN));
        });
        return dialog;
    }

    private void listen(AlertDialog dialog, int which, EventType type, DialogEventViewModel viewModel,
                        boolean autoDismiss) {
        Button button = dialog.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            // Each event carries getTag(), which is null if the fragment was shown without a tag.
            viewModel.sendEvent(new SelectedTracker(getTag(), type));
            // autoDismiss is the value captured when the dialog was built; when it is false, the
            // observer must dismiss the dialog itself.
            if (autoDismiss) dismiss();
        });
    }
}
