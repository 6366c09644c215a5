/*
 * Shows a dialog listing the entries from ServiceLauncher.getEntries, plus a negative button.
 * Tapping an entry posts a ChosenItem to an activity-scoped ChooserViewModel; the ChosenItem holds
 * the fragment's tag and the entry's text. The negative button only dismisses. ItemSelectListener
 * and NegativeClickListener route clicks back through the static handleItemSelected and
 * handleNegative bridges. onCreateDialog needs the host activity for the ViewModel, the builder
 * and the adapter, so it must run while the fragment is attached.
 */
package app.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dialog.AlertDialogBuilder;

import io.reactivex.x_2;

import subjects.ResultSubject;

import util.ServiceLauncher;

import java.util.List;

public class ItemChooserDialogFragment extends DialogFragment {
    /**
     * Set in onAttach when the context is an AppCompatActivity; otherwise taken from getActivity()
     * in onCreateDialog.
     */
    private AppCompatActivity activity;
    /**
     * Filled in onCreateDialog; addSelectedItem maps the clicked position back through it, so it
     * must hold the list the dialog shows.
     */
    private ArrayAdapter<CharSequence> adapter;
    private ChooserViewModel viewModel;

    public static class ChooserViewModel extends ViewModel {
        /**
         * Lives as long as the ViewModel, so one stream can outlast a single dialog instance;
         * postResult emits into it and getResults exposes it.
         */
        private final ResultSubject<ChosenItem> results = ResultSubject.create();

        public x_2<ChosenItem> getResults() {
            return this.results;
        }

        public void postResult(ChosenItem chosenItem) {
            this.results.onNext(chosenItem);
        }
    }

    public static class ChosenItem {
        public String item;
        public String tag;

        /**
         * Parameter order is tag first, then item, which is the reverse of the field declaration
         * order.
         */
        public ChosenItem(String str, String str2) {
            this.tag = str;
            this.item = str2;
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void addSelectedItem(DialogInterface dialogInterface, int i) {
        CharSequence item = this.adapter.getItem(i);
        // A null entry at the clicked position posts nothing.
        if (item != null) {
            // getTag() is the tag the fragment was shown with, so anyone reading the shared stream
            // can tell which chooser produced the item.
            this.viewModel.postResult(new ChosenItem(getTag(), item.toString()));
        }
    }

    public static ItemChooserDialogFragment newInstance() {
        ItemChooserDialogFragment itemChooserDialogFragment = new ItemChooserDialogFragment();
        itemChooserDialogFragment.setArguments(new Bundle());
        return itemChooserDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.activity == null) {
            // This fallback cast throws ClassCastException if the host is not an
            // AppCompatActivity.
            this.activity = (AppCompatActivity) getActivity();
        }
        // Scoping to the activity means every owner on that activity gets the same
        // ChooserViewModel instance, and it is kept across configuration changes.
        this.viewModel = new ViewModelProvider(getActivity()).get(ChooserViewModel.class);
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity).setTitleResource(2131951716).setNegativeButton(2131951698, new NegativeClickListener());
        List<CharSequence> items = ServiceLauncher.getEntries(this.activity.getApplicationContext());
        this.adapter = new ArrayAdapter<>(this.activity, 2131558541);
        this.adapter.addAll(items);
        // ItemSelectListener holds this fragment, so a click reaches addSelectedItem with the
        // tapped position.
        builder.setItemsAdapter(this.adapter, new ItemSelectListener(this));
        return builder.create();
    }

    public static void handleItemSelected(ItemChooserDialogFragment itemChooserDialogFragment, DialogInterface dialogInterface, int i) {
        itemChooserDialogFragment.addSelectedItem(dialogInterface, i);
    }

    public static void handleNegative(DialogInterface dialogInterface, int i) {
        dismissDialog(dialogInterface, i);
    }
}
