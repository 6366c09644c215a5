/*
 * Hosts the add-torrent screen: a two-page pager (info, files) whose fragments share the
 * activity-scoped AddTorrentViewModel, plus Apply and Cancel buttons. The view model's state
 * LiveData drives the progress bar, whether Apply is enabled and the error heading. Its added
 * LiveData closes the screen once the engine has taken the torrent. Decoding starts from the Uri
 * extra only after all observers are in place.
 */
package in.valletor.torrent.ui.addtorrent;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityAddTorrentBinding;

/**
 * The add screen: opened with the extra "uri" (a .torrent file or content Uri, an http(s) link to a
 * .torrent, or a magnet link). Its info and files pages share one AddTorrentViewModel; apply hands
 * the torrent to the engine.
 */
public class AddTorrentActivity extends AppCompatActivity {
    /**
     * Key of the Uri extra that onCreate reads to start decoding.
     */
    public static final String TAG_URI = "uri";

    private ActivityAddTorrentBinding binding;
    private AddTorrentViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_torrent);
        // Scoped to the activity, so both fragments, which ask requireActivity(), get this same
        // instance, and it outlives a rotation.
        viewModel = new ViewModelProvider(this).get(AddTorrentViewModel.class);

        binding.heading.setText(R.string.add_torrent_title);
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // With two items, position 0 is the info page and position 1 the files page.
                return position == 0 ? new AddTorrentInfoFragment() : new AddTorrentFilesFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) ->
                tab.setText(position == 0 ? R.string.torrent_info : R.string.torrent_files)).attach();

        binding.addTorrentCancel.setOnClickListener(v -> finish());
        binding.addTorrentApply.setOnClickListener(v -> {
            // False when nothing is decoded yet or the selected files exceed the folder's free
            // space; in the space case the info page also shows its error text.
            if (!viewModel.addTorrent())
                Toast.makeText(this, R.string.error_free_space, Toast.LENGTH_SHORT).show();
        });
        // Stays disabled until state reports DECODED, so Apply cannot run against an empty view
        // model.
        binding.addTorrentApply.setEnabled(false);

        // LiveData replays the last state to a new observer, so after a rotation the progress bar
        // and button match the decode already running or done.
        viewModel.state.observe(this, status -> {
            binding.progress.setVisibility(status == AddTorrentViewModel.Status.DECODING
                    || status == AddTorrentViewModel.Status.FETCHING ? View.VISIBLE : View.GONE);
            binding.addTorrentApply.setEnabled(status == AddTorrentViewModel.Status.DECODED);
            // viewModel.error is written on the worker thread before ERROR is posted, so it is set
            // by the time this runs.
            if (status == AddTorrentViewModel.Status.ERROR)
                binding.heading.setText(getString(R.string.error_decode_torrent, viewModel.error));
        });
        // Posted only after the engine's addTorrents call returns on the view model's executor.
        viewModel.added.observe(this, added -> finish());

        Uri uri = getIntent().getParcelableExtra(TAG_URI);
        // Without the extra nothing is decoded and Apply stays disabled. A recreated activity
        // calls this again, but startDecode ignores it once state holds a value.
        if (uri != null)
            viewModel.startDecode(uri);
    }
}
