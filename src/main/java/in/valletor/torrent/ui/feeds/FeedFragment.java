/*
 * Shows all channels from FeedViewModel's stream, subscribed in onStart and cleared in onStop, and
 * turns user actions into view-model calls. A click marks the channel open in the adapter and asks
 * the host FeedActivity to show its items. The add button and the edit menu item open the same
 * AddFeedDialog, with -1 or the channel's id.
 */
package in.valletor.torrent.ui.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.databinding.FragmentFeedBinding;
import in.valletor.torrent.ui.addfeed.AddFeedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The channel list: the add button, pull to refresh all channels, a click opens a channel's
 * items and a long click offers refresh, edit, mark read and delete.
 */
public class FeedFragment extends Fragment implements FeedChannelListAdapter.ClickListener {
    private static final String TAG_ADD_FEED_DIALOG = "add_feed_dialog";

    private FragmentFeedBinding binding;
    private FeedViewModel viewModel;
    private FeedChannelListAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        adapter = new FeedChannelListAdapter(this);
        binding.feedList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.feedList.setAdapter(adapter);
        binding.feedList.setEmptyView(binding.emptyViewFeeds);
        binding.addChannel.setOnClickListener(v -> AddFeedDialog.newInstance(-1)
                .show(getChildFragmentManager(), TAG_ADD_FEED_DIALOG));
        // Each pull enqueues one fetch of all channels and watches its WorkInfo with the view's
        // lifecycle, so the observer ends with the view. The spinner stops when the work finishes
        // in any state or the info is null.
        binding.swipeContainer.setOnRefreshListener(() -> viewModel.refreshAllChannels()
                .observe(getViewLifecycleOwner(), info -> {
                    if (info == null || info.getState().isFinished()) binding.swipeContainer.setRefreshing(false);
                }));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(viewModel.observeAllChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::submitList));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear keeps the container usable for the next onStart's subscription.
        disposables.clear();
    }

    public FeedChannelListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClicked(@NonNull FeedChannel channel) {
        // The channel is marked before showing, so the open marker moves even when the items open
        // in a separate activity; the cast requires the host to be FeedActivity.
        adapter.setOpenChannelId(channel.id);
        ((FeedActivity) requireActivity()).showFeedItems(channel.id);
    }

    @Override
    public void onItemLongClicked(@NonNull FeedChannel channel, @NonNull View view) {
        PopupMenu popup = new PopupMenu(requireContext(), view);
        popup.inflate(R.menu.feed_channel_popup);
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.feed_channel_refresh) {
                viewModel.refreshChannel(channel.id);
            } else if (id == R.id.feed_channel_edit) {
                // The same dialog as the add button, given this channel's id rather than -1.
                AddFeedDialog.newInstance(channel.id).show(getChildFragmentManager(), TAG_ADD_FEED_DIALOG);
            } else if (id == R.id.feed_channel_mark_read) {
                viewModel.markAllAsRead(channel.id);
            } else if (id == R.id.feed_channel_delete) {
                viewModel.deleteChannel(channel.id);
            } else {
                // Returns false so the menu reports the item as not handled.
                return false;
            }
            return true;
        });
        popup.show();
    }
}
