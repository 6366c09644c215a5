/*
 * Builds a Material alert dialog from arguments stored by newInstance, so the same dialog is
 * rebuilt after the fragment is recreated. Buttons are registered with null listeners and get
 * their own click handlers once the dialog is shown, which keeps the builder from dismissing on
 * click. Each click, and the showing itself, becomes an Event published on the activity's
 * SharedViewModel. Listeners tell dialogs apart by the fragment tag carried in each Event.
 */
package in.valletor.torrent.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Alert dialog with a title, a message, an optional content layout and up to three buttons. Button
 * clicks and the showing of the dialog are sent, tagged with this fragment's tag, through the
 * activity's SharedViewModel. The dialog stays open after a click unless autoDismiss is set, so
 * the listener can check the input first.
 */
public class BaseAlertDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_NEUTRAL = "neutral";
    private static final String KEY_AUTO_DISMISS = "auto_dismiss";

    public enum EventType {
        POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, NEUTRAL_BUTTON_CLICKED, DIALOG_SHOWN
    }

    public static class Event {
        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** Activity-scoped, so the fragment that opened the dialog hears its events. */
    public static class SharedViewModel extends ViewModel {
        /**
         * A PublishSubject replays nothing, so an observer must subscribe before the dialog is
         * shown or it misses DIALOG_SHOWN and any clicks sent before it subscribed.
         */
        private final PublishSubject<Event> events = PublishSubject.create();

        public Observable<Event> observeEvents() {
            return events;
        }

        public void sendEvent(Event event) {
            events.onNext(event);
        }
    }

    /** A null button text leaves that button out; layoutId 0 shows no content view. */
    public static BaseAlertDialog newInstance(String title, String message, int layoutId,
                                              String positiveText, String negativeText,
                                              String neutralText, boolean autoDismiss) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putInt(KEY_LAYOUT, layoutId);
        args.putString(KEY_POSITIVE, positiveText);
        args.putString(KEY_NEGATIVE, negativeText);
        args.putString(KEY_NEUTRAL, neutralText);
        args.putBoolean(KEY_AUTO_DISMISS, autoDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The model is scoped to the activity, so every fragment of that activity that asks for
        // SharedViewModel gets this same instance and its event stream.
        SharedViewModel viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE));
        int layoutId = args.getInt(KEY_LAYOUT);
        if (layoutId != 0) {
            builder.setView(LayoutInflater.from(requireActivity()).inflate(layoutId, null));
        }
        if (args.getString(KEY_POSITIVE) != null) builder.setPositiveButton(args.getString(KEY_POSITIVE), null);
        if (args.getString(KEY_NEGATIVE) != null) builder.setNegativeButton(args.getString(KEY_NEGATIVE), null);
        if (args.getString(KEY_NEUTRAL) != null) builder.setNeutralButton(args.getString(KEY_NEUTRAL), null);

        AlertDialog dialog = builder.create();
        // AlertDialog creates its button views only when it is shown, so getButton is called here
        // rather than right after create().
        dialog.setOnShowListener(d -> {
            listen(dialog, AlertDialog.BUTTON_POSITIVE, EventType.POSITIVE_BUTTON_CLICKED, viewModel);
            listen(dialog, AlertDialog.BUTTON_NEGATIVE, EventType.NEGATIVE_BUTTON_CLICKED, viewModel);
            listen(dialog, AlertDialog.BUTTON_NEUTRAL, EventType.NEUTRAL_BUTTON_CLICKED, viewModel);
            // DIALOG_SHOWN is sent after the click handlers are in place, so a listener that
            // reacts to it finds the buttons already wired.
            viewModel.sendEvent(new Event(getTag(), EventType.DIALOG_SHOWN));
        });
        return dialog;
    }

    private void listen(AlertDialog dialog, int which, EventType type, SharedViewModel viewModel) {
        Button button = dialog.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            // getTag() is the tag the fragment was shown with; an Event from a dialog shown
            // without a tag carries null.
            viewModel.sendEvent(new Event(getTag(), type));
            // autoDismiss is read from the arguments at click time, so it still holds after the
            // fragment is recreated.
            if (requireArguments().getBoolean(KEY_AUTO_DISMISS)) dismiss();
        });
    }
}
