/*
 * Shows the peers page from the activity-scoped DetailTorrentViewModel. Each emission of the view
 * model's peer stream is turned into PeerItem rows and submitted to PeerListAdapter as one fixed
 * PagingData page. onCreateView also starts the public IP lookup with a PeersPublicIpCallback that
 * holds this fragment. The static helpers give other classes of this package the binding, the
 * retry flag and a way to start a country lookup.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.PeerInfo;
import in.valletor.torrent.databinding.FragmentDetailTorrentPeerListBinding;
import in.valletor.torrent.implemented.Supporting3;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The peers page: the torrent's connected peers (a long click shares a peer's address) and, on
 * top, this device's public IP with its country flag.
 */
public class DetailTorrentPeersFragment extends Fragment implements PeerListAdapter.ClickListener {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FragmentDetailTorrentPeerListBinding binding;
    /** One retry for the IP and country lookups together. */
    private boolean retryDone;

    /**
     * Static package accessor for the private binding; it returns null before onCreateView runs.
     */
    static FragmentDetailTorrentPeerListBinding getBinding(DetailTorrentPeersFragment fragment) {
        return fragment.binding;
    }

    static boolean isRetryDone(DetailTorrentPeersFragment fragment) {
        return fragment.retryDone;
    }

    /**
     * Nothing here resets the flag, so it lasts as long as this fragment instance, across view
     * re-creation.
     */
    static void markRetryDone(DetailTorrentPeersFragment fragment) {
        fragment.retryDone = true;
    }

    static void fetchCountryForIp(DetailTorrentPeersFragment fragment, String ip) {
        // Wraps the fragment and IP in a new CountryFetchCallback and starts the fetch with it.
        CountryFetchCallback.runCountryFetch(new CountryFetchCallback(fragment, ip), ip);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DetailTorrentViewModel viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        binding = FragmentDetailTorrentPeerListBinding.inflate(inflater, container, false);
        PeerListAdapter adapter = new PeerListAdapter(this);
        binding.peerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.peerList.setAdapter(adapter);
        binding.peerList.setEmptyView(binding.emptyViewPeerList);
        disposables.add(viewModel.observePeers().observeOn(AndroidSchedulers.mainThread()).subscribe(peers -> {
            List<PeerItem> items = new ArrayList<>();
            for (PeerInfo peer : peers)
                items.add(new PeerItem(peer));
            // PagingData.from wraps the full list as one page, and submitData ties that page to
            // the view lifecycle.
            adapter.submitData(getViewLifecycleOwner().getLifecycle(), PagingData.from(items));
        }));
        // Runs on each view creation, so returning to this page starts a new lookup.
        Supporting3.getMyPublicIPAddress(new PeersPublicIpCallback(this));
        return binding.getRoot();
    }

    @Override
    public boolean onItemLongClick(@NonNull PeerItem item) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "ip")
                .putExtra(Intent.EXTRA_TEXT, item.ip + ":" + item.port), getString(R.string.share_via)));
        // Returning true consumes the long click.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
