package in.valletor.torrent.ui.detailtorrent.pages.pieces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.FragmentDetailTorrentPiecesBinding;
import in.valletor.torrent.databinding.FragmentDetailTorrentPiecesBindingImpl;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The pieces page: the count line and the grid of pieces held and missing.
 */
public class DetailTorrentPiecesFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FragmentDetailTorrentPiecesBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DetailTorrentViewModel viewModel = new ViewModelProvider(requireActivity()).get(DetailTorrentViewModel.class);
        binding = new FragmentDetailTorrentPiecesBindingImpl(null, inflater.inflate(R.layout.fragment_detail_torrent_pieces, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        disposables.add(viewModel.observePieces().observeOn(AndroidSchedulers.mainThread()).subscribe(pieces -> {
            binding.initProgress.setVisibility(View.GONE);
            binding.pieceMap.setPieces(pieces);
        }));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
