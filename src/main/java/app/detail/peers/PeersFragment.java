/*
 * Peers tab of a torrent's detail screen: a list of PeerAdapter rows under a header with session
 * stats and transfer figures from a TorrentDetailModel shared with the host activity.
 * onViewCreated builds the model, repository, layout manager and adapter; onStart then subscribes
 * to the peer and session-stat streams, working on the io scheduler and delivering on the main
 * thread, and onStop clears those subscriptions. The list's scroll state is saved under
 * "list_tracker_state" and reapplied in onResume. A long press on a peer shares its ip through a
 * chooser.
 */
package app.detail.peers;

import app.binding.PeersFragmentBinding;

import engine.TorrentInfoProvider;

import detail.TorrentDetailModel;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.SessionStats;
import in.valletor.torrent.implemented.FormatUtils;
import in.valletor.torrent.ui.detailtorrent.pages.peers.PeerItem;

import io.reactivex.Single;
import io.reactivex.i_2;

import java.util.List;

public class PeersFragment extends Fragment implements PeerAdapter.PeerActionListener {

    private TorrentDetailModel viewModel;
    private TorrentInfoProvider repository;

    private AppCompatActivity activity;

    /*Binding */
    private PeersFragmentBinding binding;

    private LinearLayoutManager layoutManager;
    private PeerAdapter adapter;

    private Parcelable listState;

    /**
     * clear() in onStop disposes the subscriptions but leaves the container usable, so each
     * onStart can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private Handler handler = new Handler();

    /**
     * Returns early while the model has no info or the fragment has no context.
     */
    private Runnable updateStatsRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewModel.state.getInfo() == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            if (viewModel.state.getInfo() == null) {
                return;
            }
            binding.header.rate.setText(FormatUtils.formatRate(getContext(), viewModel.state.getInfo().downloadRate));
            binding.header.uploaded.setText("↑" + FormatUtils.formatSize(viewModel.state.getInfo().uploaded));
        }
    };

    /**
     * The map step returns each peer unchanged before the items are gathered back into a list
     * inside a Single.
     */
    private static Single toPeerListSingle(List<PeerItem> peers) {
        return i_2.fromIterable(peers)
                .map(s -> {
                    return s;
                })
                .toList();
    }

    public static Single<List<PeerItem>> toSingle(List<PeerItem> peers) {
        return toPeerListSingle(peers);
    }

    public static void submitPeers(PeersFragment peersFragment, List<PeerItem> list) {
        peersFragment.submitToAdapter(list);
    }

    public static void applyStats(PeersFragment peersFragment, SessionStats stats) {
        peersFragment.updateStatsText(stats);
    }

    private void updateStatsText(SessionStats stats) {
        // The peer count always comes from the stats; rate and uploaded are written only when the
        // model holds torrent info.
        binding.header.connectedPeers.setText(getString(R.string.connected_to_peers, stats.numPeers));

        if (viewModel != null && viewModel.state != null && binding != null && viewModel.state.getInfo() != null) {
            binding.header.rate.setText(FormatUtils.formatRate(getContext(), viewModel.state.getInfo().downloadRate));
            binding.header.uploaded.setText("↑ " + FormatUtils.formatSize(viewModel.state.getInfo().uploaded));
        }
    }

    private void submitToAdapter(List<PeerItem> torrentPeers) {
        adapter.submitList(torrentPeers);
    }

    public static PeersFragment newInstance() {
        PeersFragment fragment = new PeersFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, 2131558529, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // listState comes from onViewStateRestored or from an earlier onSaveInstanceState; nothing
        // is restored when neither has run.
        if (listState != null) {
            layoutManager.onRestoreInstanceState(listState);
        }
        if (viewModel != null && viewModel.state != null && binding != null && viewModel.state.getInfo() != null) {
            binding.header.uploaded.setText("↑" + FormatUtils.formatSize(viewModel.state.getInfo().uploaded));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // layoutManager is created in onViewCreated; the state is kept both in the field and in
        // the bundle.
        listState = layoutManager.onSaveInstanceState();
        outState.putParcelable("list_tracker_state", listState);
        super.onSaveInstanceState(outState);
    }

    private void sharePeerAddress(String peerAddress) {
        // Sends the address as plain text with subject "ip", through a chooser titled with the
        // share string.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "ip");
        intent.putExtra(Intent.EXTRA_TEXT, peerAddress);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    private void subscribeToPeers() {
        // flatMapSingle turns each emitted list into a new one off the main thread; submission
        // happens on the main thread because the adapter updates views.
        disposables.add(
                viewModel.observePeers()
                        .subscribeOn(Schedulers.io())
                        .flatMapSingle(PeersFragment::toSingle)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> submitPeers(PeersFragment.this, list))
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        subscribeToPeers();

        // Each stats emission updates the header on the main thread; the subscription lives until
        // onStop.
        disposables.add(repository.observeSessionStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stats -> applyStats(PeersFragment.this, stats)));

        // The header status and client lines are reset to fixed text on every start.
        binding.header.status.setText(R.string.unknown);
        binding.header.client.setText(getString(R.string.client, "Torrent Pro 8 (12.79.56)"));
        binding.header.client.setSelected(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activity is still null when the context passed to onAttach was not an AppCompatActivity;
        // the cast of getActivity is then used instead.
        if (activity == null) {
            activity = (AppCompatActivity) getActivity();
        }

        // Scoping to the activity gives this fragment the same TorrentDetailModel as any other
        // fragment that asks that activity.
        viewModel = new ViewModelProvider(activity).get(TorrentDetailModel.class);

        repository = TorrentInfoProvider.getInstance(activity);

        layoutManager = new LinearLayoutManager(activity);
        binding.peerList.setLayoutManager(layoutManager);

        binding.peerList.setEmptyView(binding.emptyView);

        adapter = new PeerAdapter(this);

        // The anonymous animator's method f returns true for every holder.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean f(@NonNull RecyclerView.ViewHolder holder) {
                return true;
            }
        };

        binding.peerList.setItemAnimator(defaultItemAnimator);

        TypedValue typedValue = new TypedValue();

        TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[]{
                R.attr.dividerDrawable
        });
        a.recycle();

        // The adapter is attached last, after the layout manager, empty view and animator are in
        // place.
        binding.peerList.setAdapter(adapter);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);

        if (savedState != null) {
            // Reads back the key written in onSaveInstanceState; onResume applies it.
            listState = savedState.getParcelable("list_tracker_state");
        }
    }

    @Override
    public boolean onPeerLongClick(PeerItem peerItem) {
        sharePeerAddress(peerItem.ip);

        // Returning true consumes the long press, so no other long-click handling runs.
        return true;
    }
}
