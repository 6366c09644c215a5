/*
 * Shows one folder of the torrent's file tree at a time. The activity-scoped view model's curDir
 * LiveData is the current folder: show rebuilds the rows from it, and tapping a folder row sets
 * curDir, which comes back through the observer. Checking a row's box calls setSelected on that
 * node, which cascades to everything under it. updateSize then recomputes the selected-of-total
 * line from the root of the whole tree.
 */
package in.valletor.torrent.ui.addtorrent;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.FragmentAddTorrentFilesBinding;
import in.valletor.torrent.databinding.ItemTorrentDownloadableFileBinding;

/**
 * The add screen's files page: the torrent's file tree, one folder at a time (".." goes up), each
 * row with a box that selects the file or everything under the folder.
 */
public class AddTorrentFilesFragment extends Fragment {
    private AddTorrentViewModel viewModel;
    private FragmentAddTorrentFilesBinding binding;
    /**
     * Rows as shown: the parent first when the folder has one, then the children in the order
     * build added them.
     */
    private final List<DownloadableFile> items = new ArrayList<>();
    /**
     * The folder being shown; the adapter compares each row against dir.parent to find the ".."
     * row.
     */
    private DownloadableFile dir;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(AddTorrentViewModel.class);
        binding = FragmentAddTorrentFilesBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fileList.setAdapter(adapter);
        // publish sets curDir on the main thread once decoding ends, so nothing is listed before
        // that; LiveData redelivers the current folder when the view is recreated.
        viewModel.curDir.observe(getViewLifecycleOwner(), this::show);
        return binding.getRoot();
    }

    private void show(DownloadableFile dir) {
        this.dir = dir;
        items.clear();
        // The root has no parent, so it has no ".." row.
        if (dir.parent != null)
            items.add(dir.parent);
        items.addAll(dir.getChildren());
        // Every row can change on navigation, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        updateSize();
    }

    private void updateSize() {
        // Sums over the whole tree, not the shown folder. Example: files of 100, 200 and 300 bytes
        // with the 200-byte one unchecked give 400 selected of 600 total.
        DownloadableFile root = viewModel.fileTree;
        binding.filesSize.setText(getString(R.string.files_size,
                Formatter.formatFileSize(requireContext(), root.getSelectedSize()),
                Formatter.formatFileSize(requireContext(), root.getSize())));
    }

    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemTorrentDownloadableFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DownloadableFile file = items.get(position);
            // Identity check: only the parent node itself becomes the ".." row, which gets no size
            // and no box.
            boolean up = file == dir.parent;
            holder.binding.name.setText(up ? ".." : file.name);
            holder.binding.size.setText(up ? "" : Formatter.formatFileSize(requireContext(), file.getSize()));
            holder.binding.icon.setImageResource(file.isFile() ? R.drawable.ic_file_24 : R.drawable.ic_folder_24);
            holder.binding.selected.setVisibility(up ? View.GONE : View.VISIBLE);
            // Cleared first so setChecked on a recycled holder does not fire the listener of the
            // row it showed before and change that row's selection.
            holder.binding.selected.setOnCheckedChangeListener(null);
            // A folder shows as checked while any file under it is selected.
            holder.binding.selected.setChecked(file.isSelected());
            holder.binding.selected.setOnCheckedChangeListener((b, checked) -> {
                // On a folder this reaches every file below, so unchecking a folder clears all its
                // files and checking it selects them all.
                file.setSelected(checked);
                updateSize();
            });
            holder.itemView.setOnClickListener(v -> {
                // The ".." row is a folder too, so tapping it goes up a level.
                if (!file.isFile())
                    viewModel.curDir.setValue(file);
                else
                    holder.binding.selected.toggle();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTorrentDownloadableFileBinding binding;

        ViewHolder(ItemTorrentDownloadableFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
