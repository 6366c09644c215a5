/*
 * Shows the session log as a list and lets the user export it. onCreate binds the layout and the
 * filter dialog to one LogViewModel. onStart subscribes to observeLog, and each filtered list goes
 * both to the adapter and into `shown`. onStop drops that subscription. Copy and save both turn
 * `shown` into text with LogViewModel.toText, so they export exactly the list last shown on
 * screen.
 */
package in.valletor.torrent.ui.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityLogBinding;
import in.valletor.torrent.databinding.DialogLogFilterBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine's session log: the switch turns logging on, the filter dialog picks what is listed,
 * and the menu copies or saves the listed entries.
 */
public class LogActivity extends AppCompatActivity {
    private ActivityLogBinding binding;
    private LogViewModel viewModel;
    private final LogAdapter adapter = new LogAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The last filtered list received. It starts empty, so copying or saving before the first
     * emission writes empty text.
     */
    private List<LogEntry> shown = new ArrayList<>();

    /**
     * Registered in a field initializer because the result API needs registration before the
     * activity is started. The chosen document's Uri goes to saveTo, and it is null when the
     * picker is cancelled.
     */
    private final ActivityResultLauncher<String> saveLauncher = registerForActivityResult(
            new ActivityResultContracts.CreateDocument("text/plain"), this::saveTo);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log);
        // Scoped to this activity, so the same view model and its filter state outlive
        // configuration changes. The layout's logging switch binds to it through setViewModel.
        viewModel = new ViewModelProvider(this).get(LogViewModel.class);
        binding.setViewModel(viewModel);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.journal);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.logList.setLayoutManager(new LinearLayoutManager(this));
        // Shows the empty view when the adapter has no rows, for example when every filter is off.
        binding.logList.setEmptyView(binding.emptyViewLog);
        binding.logList.setAdapter(adapter);
        binding.fabUp.setOnClickListener(v -> binding.logList.scrollToPosition(0));
        binding.fabDown.setOnClickListener(v -> {
            // Guards the empty list, where the last index would be -1; with 5 entries it scrolls
            // to position 4.
            if (adapter.getItemCount() > 0)
                binding.logList.scrollToPosition(adapter.getItemCount() - 1);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes again on every start. observeOn moves delivery to the main thread because the
        // adapter and `shown` are touched from there.
        disposables.add(viewModel.observeLog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    shown = list;
                    adapter.submitList(list);
                }));
    }

    @Override
    protected void onStop() {
        // clear rather than dispose, so the same composite accepts the new subscription on the
        // next onStart.
        disposables.clear();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.log, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.log_filter_menu) {
            showFilterDialog();
        } else if (id == R.id.log_copy_menu) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard label is the screen title, and the text is one line per shown entry.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.journal), LogViewModel.toText(shown)));
            Toast.makeText(this, R.string.log_copied, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.log_save_menu) {
            // Only the suggested file name; the user may rename it in the picker.
            saveLauncher.launch("session_log.txt");
        } else {
            // Returns true for every item handled above; anything else goes to the superclass.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFilterDialog() {
        // The dialog's checkboxes bind to the same view model, so toggling one re-filters the list
        // at once. The positive button has no listener and only closes the dialog.
        DialogLogFilterBinding filterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_log_filter, null, false);
        filterBinding.setViewModel(viewModel);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.log_filter)
                .setView(filterBinding.getRoot())
                .setPositiveButton(R.string.log_filter_done, null)
                .show();
    }

    private void saveTo(Uri uri) {
        // A cancelled picker delivers null, and nothing is written.
        if (uri == null)
            return;
        // try-with-resources closes the stream on both success and failure, and the text is
        // written as UTF-8.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            out.write(LogViewModel.toText(shown).getBytes(StandardCharsets.UTF_8));
            Toast.makeText(this, R.string.log_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // The toast includes the exception's message so the user sees why saving failed.
            Toast.makeText(this, getString(R.string.log_save_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
