package in.valletor.torrent.ui.detailtorrent.pages.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.FragmentDetailTorrentStateBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentStateBindingImpl;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

/**
 * The state page: progress, speeds, ETA, seeds and leechers, pieces, share ratio and availability.
 */
public class DetailTorrentStateFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDetailTorrentStateBinding binding = new FragmentDetailTorrentStateBindingImpl(null, inflater.inflate(R.layout.fragment_detail_torrent_state, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class));
        return binding.getRoot();
    }
}
