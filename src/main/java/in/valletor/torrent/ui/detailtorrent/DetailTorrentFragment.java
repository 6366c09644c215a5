/*
 * Shows one torrent by id. The id comes from the arguments or from setTorrentId and is passed to a
 * DetailTorrentViewModel scoped to the activity, which the six ViewPager2 pages also obtain. Tabs
 * are labelled from PAGE_TITLES through TabLayoutMediator. The toolbar menu routes each action to
 * the view model, the clipboard, a share chooser or one of three AlertDialogs whose OK buttons
 * call the view model.
 */
package in.valletor.torrent.ui.detailtorrent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import common.FragmentLauncher;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.DialogChangePriorityBinding;
import in.valletor.torrent.databinding.DialogDeleteTorrentBinding;
import in.valletor.torrent.databinding.DialogSpeedLimitBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentBinding;
import in.valletor.torrent.ui.detailtorrent.pages.files.DetailTorrentFilesFragment;
import in.valletor.torrent.ui.detailtorrent.pages.info.DetailTorrentInfoFragment;
import in.valletor.torrent.ui.detailtorrent.pages.peers.DetailTorrentPeersFragment;
import in.valletor.torrent.ui.detailtorrent.pages.pieces.DetailTorrentPiecesFragment;
import in.valletor.torrent.ui.detailtorrent.pages.state.DetailTorrentStateFragment;
import in.valletor.torrent.ui.detailtorrent.pages.trackers.DetailTorrentTrackersFragment;

import torrentfiles.FilePriority;

/**
 * One torrent's detail: a toolbar with its actions over six pages (info, state, files, trackers,
 * peers, pieces) that share the activity's DetailTorrentViewModel.
 */
public class DetailTorrentFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the torrent id.
     */
    private static final String TAG_TORRENT_ID = "torrent_id";
    /**
     * Order must match the positions in createFragment: index 0 titles the info page and 5 the
     * pieces page; the array length is the page count.
     */
    private static final int[] PAGE_TITLES = {R.string.torrent_info, R.string.torrent_state, R.string.torrent_files,
            R.string.torrent_trackers, R.string.torrent_peers, R.string.torrent_pieces};

    private FragmentDetailTorrentBinding binding;
    private DetailTorrentViewModel viewModel;
    private String torrentId;

    /**
     * Keeps the id in the fragment's arguments, which the framework restores when the fragment is
     * recreated.
     */
    public static DetailTorrentFragment newInstance(String id) {
        DetailTorrentFragment fragment = new DetailTorrentFragment();
        Bundle args = new Bundle();
        args.putString(TAG_TORRENT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTorrentId() {
        return torrentId;
    }

    /**
     * Before onCreate the view model has not been looked up yet, so the id is only kept and
     * onCreate passes it on.
     */
    public void setTorrentId(String id) {
        torrentId = id;
        if (viewModel != null)
            viewModel.setTorrentId(id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        // An id given through setTorrentId before onCreate wins over the argument.
        if (getArguments() != null && torrentId == null)
            torrentId = getArguments().getString(TAG_TORRENT_ID);
        if (torrentId != null)
            viewModel.setTorrentId(torrentId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent, container, false);
        // With the view lifecycle owner, bound LiveData stops updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The adapter is owned by this fragment, so the pages are its child fragments.
        binding.fragmentViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0: return new DetailTorrentInfoFragment();
                    case 1: return new DetailTorrentStateFragment();
                    case 2: return new DetailTorrentFilesFragment();
                    case 3: return new DetailTorrentTrackersFragment();
                    case 4: return new DetailTorrentPeersFragment();
                    // Position 5, the last of six.
                    default: return new DetailTorrentPiecesFragment();
                }
            }

            @Override
            public int getItemCount() {
                return PAGE_TITLES.length;
            }
        });
        // Tab text comes from the same array as the page count, so titles and pages line up by
        // position.
        new TabLayoutMediator(binding.tabLayout, binding.fragmentViewpager,
                (tab, position) -> tab.setText(PAGE_TITLES[position])).attach();
        binding.appbar.toolbar.inflateMenu(R.menu.detail_torrent);
        binding.appbar.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        return binding.getRoot();
    }

    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.pause_resume_torrent_menu) {
            viewModel.pauseResumeTorrent();
        } else if (id == R.id.delete_torrent_menu) {
            showDeleteDialog();
        } else if (id == R.id.share_magnet_menu) {
            // The magnet link is shared as plain text through the system chooser.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, viewModel.getMagnet()), getString(R.string.share_via)));
        } else if (id == R.id.copy_magnet_menu) {
            copyToClipboard(requireContext(), viewModel.getMagnet());
        } else if (id == R.id.copy_hash_menu) {
            // The torrent id is what gets copied as the hash.
            copyToClipboard(requireContext(), viewModel.getTorrentId());
        } else if (id == R.id.speed_limit_menu) {
            showSpeedLimitDialog();
        } else if (id == R.id.change_priority_menu) {
            showPriorityDialog();
        } else if (id == R.id.add_trackers_menu) {
            // Reuses the trackers page's add dialog with this fragment and the shared view model.
            DetailTorrentTrackersFragment.showAddDialog(this, viewModel);
        } else {
            // Unknown items are left to other handlers.
            return false;
        }
        return true;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the copied text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    private void showDeleteDialog() {
        DialogDeleteTorrentBinding dialog = DialogDeleteTorrentBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.deleting)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The check box decides whether the downloaded data is deleted along with the
                    // torrent.
                    viewModel.deleteTorrent(dialog.deleteWithDownloadedFiles.isChecked());
                    // After deletion, an activity that is a FragmentLauncher receives this
                    // fragment, an empty Intent and a callback that overrides nothing.
                    if (getActivity() instanceof FragmentLauncher)
                        ((FragmentLauncher) getActivity()).launch(this, new Intent(), new FragmentLauncher.LaunchCallback() { });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Limits are typed in KiB/s; 0 or empty is no limit. */
    private void showSpeedLimitDialog() {
        DialogSpeedLimitBinding dialog = DialogSpeedLimitBinding.inflate(getLayoutInflater());
        // The view model gives bytes per second; dividing by 1024 shows KiB/s, e.g. 51200 shows
        // 50, and any remainder is dropped, so 1500 shows 1.
        dialog.downloadLimit.setText(String.valueOf(viewModel.getDownloadSpeedLimit() / 1024));
        dialog.uploadLimit.setText(String.valueOf(viewModel.getUploadSpeedLimit() / 1024));
        // OK saves both limits together, each field turned back into bytes per second by parseKib.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.speed_limit_title)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.setSpeedLimit(
                        parseKib(dialog.downloadLimit.getText()), parseKib(dialog.uploadLimit.getText())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static int parseKib(CharSequence text) {
        try {
            // Examples: ' 64 ' gives 65536; '-5' gives 0 through Math.max; empty or non-numeric
            // text throws and gives 0, which means no limit.
            return Math.max(0, Integer.parseInt(text.toString().trim())) * 1024;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showPriorityDialog() {
        DialogChangePriorityBinding dialog = DialogChangePriorityBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.change_priority)
                .setView(dialog.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // getCheckedRadioButtonId is -1 when nothing is chosen; then no branch matches
                    // and no priority changes.
                    int checked = dialog.dialogPrioritiesGroup.getCheckedRadioButtonId();
                    // The low choice is sent as FilePriority IGNORE.
                    if (checked == R.id.dialog_priority_low)
                        viewModel.changePriority(new FilePriority(FilePriority.Type.IGNORE));
                    else if (checked == R.id.dialog_priority_normal)
                        viewModel.changePriority(new FilePriority(FilePriority.Type.NORMAL));
                    else if (checked == R.id.dialog_priority_high)
                        viewModel.changePriority(new FilePriority(FilePriority.Type.HIGH));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
