/*
 * Shows one channel's feed items and lets the user refresh, rename, re-point or delete that
 * channel. The channel id arrives in the arguments and is handed to a ChannelFeedViewModel in
 * onCreateView. onStart then opens three subscriptions in the shared CompositeDisposable: the item
 * list, the refresh state that drives the swipe spinner, and the channel for the toolbar title.
 * onStop clears them, so they live only while the fragment is started. Public static methods take
 * the fragment or a list as an argument and hold the refresh, close, logging, sorting and mapping
 * steps.
 */
package in.valletor.torrent.ui.feeditems;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.databinding.FragmentFeedItemsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.feed.ChannelFeedViewModel;
import app.ui.feed.FeedItemToListItemMapper;
import app.ui.feed.FeedItemsClickListener;
import app.ui.feed.FeedItemsErrorConsumer;
import app.ui.feed.FeedItemsFilterMapper;
import app.ui.feed.FeedItemsListConsumer;
import app.ui.feed.FeedItemsListMapper;
import app.ui.feed.FeedItemsLoadErrorConsumer;
import app.ui.feed.FeedItemsRefreshListener;
import app.ui.feed.FeedItemsToolbarMenuListener;
import app.ui.feed.RefreshingConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The items of one channel, newest first, with a toolbar to refresh, rename, change the URL of
 * or delete the channel.
 */
public class FeedItemsFragment extends Fragment {
    private static final String TAG = FeedItemsFragment.class.getSimpleName();
    /**
     * Argument key for the channel id; FeedActivity also uses it as the Intent extra when it
     * starts FeedItemsActivity.
     */
    public static final String TAG_CHANNEL_ID = "channel_id";

    private FragmentFeedItemsBinding binding;
    private ChannelFeedViewModel viewModel;
    private FeedItemsAdapter adapter;
    /**
     * Cleared, not disposed, in onStop so the same container accepts new subscriptions on the next
     * onStart; a disposed CompositeDisposable would dispose anything added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static FeedItemsFragment newInstance(long channelId) {
        FeedItemsFragment fragment = new FeedItemsFragment();
        Bundle args = new Bundle();
        args.putLong(TAG_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedItemsBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(ChannelFeedViewModel.class);
        // A missing argument gives -1; newInstance always sets it, so -1 only appears if the
        // fragment is created some other way.
        viewModel.setChannelUrlId(requireArguments().getLong(TAG_CHANNEL_ID, -1));

        binding.toolbar.inflateMenu(R.menu.feed_items);
        binding.toolbar.setOnMenuItemClickListener(new FeedItemsToolbarMenuListener(this));
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new FeedItemsClickListener(this));
        adapter = new FeedItemsAdapter();
        binding.feedItemsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.feedItemsList.setAdapter(adapter);
        binding.feedItemsList.setEmptyView(binding.emptyViewFeedItems);
        binding.swipeContainer.setOnRefreshListener(new FeedItemsRefreshListener(this));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reading and both mappings run on the io scheduler; observeOn moves only the result to
        // the main thread, where the adapter must be touched.
        disposables.add(viewModel.getItemsFlowable()
                .subscribeOn(Schedulers.io())
                .map(new FeedItemsFilterMapper())
                .map(new FeedItemsListMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedItemsListConsumer(adapter), new FeedItemsLoadErrorConsumer()));
        disposables.add(viewModel.getStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshingConsumer(binding.swipeContainer), new FeedItemsErrorConsumer()));
        // The title is re-read on every start, so a name changed elsewhere shows after returning.
        loadTitle();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    private void loadTitle() {
        disposables.add(viewModel.getChannelSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    FeedChannel ch = (FeedChannel) channel;
                    // A channel with no name, null or empty, is titled by its URL, as the channel
                    // list does.
                    binding.toolbar.setTitle(TextUtils.isEmpty(ch.name) ? ch.url : ch.name);
                }, e -> handleLoadError((Throwable) e)));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.feed_items_refresh) {
            viewModel.enqueueFetch();
        } else if (id == R.id.feed_items_rename) {
            askText(R.string.feed_channel_name, InputType.TYPE_CLASS_TEXT, text -> {
                viewModel.updateTitleAsync(text);
                // The toolbar shows the new name at once, without waiting for the asynchronous
                // save.
                binding.toolbar.setTitle(text);
            });
        } else if (id == R.id.feed_items_change_url) {
            askText(R.string.feed_channel_url, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
                    viewModel::updateUrlAsync);
        } else if (id == R.id.feed_items_delete) {
            // The delete runs in the background while the pane closes right away; close does not
            // wait for it.
            viewModel.deleteChannelInBackground();
            close();
        } else {
            // Ids this menu does not own fall through to the default handling; every handled
            // branch returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private interface TextCallback {
        void onText(String text);
    }

    private void askText(int titleRes, int inputType, TextCallback callback) {
        EditText input = new EditText(requireContext());
        input.setInputType(inputType);
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Surrounding spaces are dropped and a blank entry calls nothing, so "  My
                    // feed " passes "My feed" while "   " leaves the channel unchanged; Cancel has
                    // no listener and only dismisses.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) callback.onText(text);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Leaves the items pane: finishes the phone activity, or removes the pane in two-pane mode. */
    private void close() {
        // On a phone the pane is a whole FeedItemsActivity, so that activity ends; in the two-pane
        // FeedActivity only this fragment is removed and the channel list stays.
        if (getActivity() instanceof FeedItemsActivity) {
            requireActivity().finish();
        } else {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    public static void onViewClicked(FeedItemsFragment fragment, View view) {
        fragment.close();
    }

    public static void onRefresh(FeedItemsFragment fragment) {
        // Queues the same fetch as the refresh menu item.
        fragment.viewModel.enqueueFetch();
    }

    public static void handleError(Throwable e) {
        Log.e(TAG, "Feed refresh state error", e);
    }

    public static void handleLoadError(Throwable e) {
        Log.e(TAG, "Unable to load feed items", e);
    }

    /** Newest items first. */
    public static List filterItems(List items) {
        // Sorts a copy, so the caller's list is left as it was. Long.compare with b before a gives
        // descending dates and, unlike subtraction, cannot overflow: pubDates 100, 300, 200 come
        // out 300, 200, 100. Collections.sort is stable, so equal dates keep their input order.
        List<FeedItem> sorted = new ArrayList<>((List<FeedItem>) items);
        Collections.sort(sorted, (a, b) -> Long.compare(b.pubDate, a.pubDate));
        return sorted;
    }

    public static List mapToListItems(List items) {
        List<FeedItemsListItem> listItems = new ArrayList<>();
        FeedItemToListItemMapper mapper = new FeedItemToListItemMapper();
        // One list item per feed item, in the same order, so the sorted order survives.
        for (Object item : items) {
            listItems.add((FeedItemsListItem) mapper.apply(item));
        }
        return listItems;
    }
}
