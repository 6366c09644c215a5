/*
 * Lets the user walk the device's folders and return a file or folder to the caller. The
 * FileManagerViewModel holds the configuration and the current folder. reload rebuilds the shared
 * items list from it, with the parent folder first when there is one, and the inline adapter reads
 * that list, so every folder change must be followed by reload.
 */
package in.valletor.torrent.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityFilemanagerDialogBinding;
import in.valletor.torrent.databinding.ItemFilemanagerBinding;

/**
 * Chooses a folder or a file on the device. Opened with a FileManagerConfig under TAG_CONFIG; it
 * returns RESULT_OK with the chosen file or folder as the result's data (a file Uri). Tapping a
 * folder opens it, ".." goes up; in the folder chooser mode the add button returns the folder shown,
 * in the file chooser mode tapping a file returns it.
 */
public class FileManagerDialog extends AppCompatActivity {
    public static final String TAG_CONFIG = "config";

    private ActivityFilemanagerDialogBinding binding;
    private FileManagerViewModel viewModel;
    /**
     * Position 0 is the parent folder when curDir has one, followed by the entries from list(); at
     * the root of the file system there is no ".." row.
     */
    private final List<File> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filemanager_dialog);
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        FileManagerConfig config = (FileManagerConfig) getIntent().getSerializableExtra(TAG_CONFIG);
        // Without a config the dialog picks a folder, starting from external storage. init ignores
        // later calls, so after a recreation the folder being shown is kept.
        viewModel.init(config != null ? config : new FileManagerConfig(null, FileManagerConfig.DIR_CHOOSER_MODE));
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.toolbar.setTitle(viewModel.config.showMode == FileManagerConfig.FILE_CHOOSER_MODE
                ? R.string.file_chooser_title : R.string.dir_chooser_title);
        binding.saf.setVisibility(View.GONE);
        // The choose button's word shows where the button does: not when choosing a file.
        findViewById(R.id.filemanager_choose_label).setVisibility(
                viewModel.config.showMode == FileManagerConfig.FILE_CHOOSER_MODE ? View.GONE : View.VISIBLE);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is built with the object, before onCreate runs, so it is ready here.
        binding.fileList.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(() -> {
            reload();
            // reload lists the folder synchronously, so the spinner can be stopped at once.
            binding.swipeContainer.setRefreshing(false);
        });
        // Returns the folder being shown, not a tapped one.
        binding.addFab.setOnClickListener(v -> choose(new File(viewModel.curDir.get())));
        reload();
    }

    private void reload() {
        items.clear();
        File parent = new File(viewModel.curDir.get()).getParentFile();
        if (parent != null)
            items.add(parent);
        items.addAll(viewModel.list());
        adapter.notifyDataSetChanged();
    }

    private void choose(File file) {
        // Uri.fromFile gives a file-scheme Uri of the path; the caller reads it from the result
        // Intent's data.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemFilemanagerBinding item = ItemFilemanagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {};
            // The binding is kept in the root view's tag so onBindViewHolder can fetch it without
            // a holder subclass.
            item.getRoot().setTag(item);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemFilemanagerBinding item = (ItemFilemanagerBinding) holder.itemView.getTag();
            File file = items.get(position);
            // The ".." row is recognised by value as well as by position, so at the root the first
            // folder entry keeps its own name.
            boolean up = position == 0 && file.equals(new File(viewModel.curDir.get()).getParentFile());
            item.fileName.setText(up ? ".." : file.getName());
            item.fileIcon.setImageResource(file.isDirectory() ? R.drawable.ic_folder_24 : R.drawable.ic_file_24);
            holder.itemView.setOnClickListener(v -> {
                // In the folder chooser list() returns only folders, so the last branch returns a
                // file only in the file chooser mode.
                if (up) {
                    viewModel.upDir();
                    reload();
                } else if (file.isDirectory()) {
                    viewModel.openDir(file);
                    reload();
                } else {
                    choose(file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };
}
