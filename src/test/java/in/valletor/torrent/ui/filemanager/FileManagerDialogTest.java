/*
 * Drives the file manager dialog in folder-chooser mode over a temporary folder that holds two
 * subfolders and one file. It checks the title, which entries the list shows and in what order,
 * that tapping a folder enters it, and that the choose button returns the current folder as the
 * activity's result. Controls are read through ReachableViews, so each one asserted on must be
 * reachable on screen, not just present.
 */
package in.valletor.torrent.ui.filemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static in.valletor.torrent.ui.ReachableViews.reachable;
import static in.valletor.torrent.ui.ReachableViews.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityFilemanagerDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class FileManagerDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileManagerListsFoldersAndPicksOne() throws Exception {
        File root = tmp.newFolder("root");
        // Made before "a", so finding "a" at row 1 checks the list's own ordering rather than
        // creation order.
        new File(root, "b").mkdir();
        new File(root, "a").mkdir();
        new File(root, "file.txt").createNewFile();
        Intent intent = new Intent(context, FileManagerDialog.class).putExtra(FileManagerDialog.TAG_CONFIG,
                new FileManagerConfig(root.getPath(), FileManagerConfig.DIR_CHOOSER_MODE));
        FileManagerDialog activity = Robolectric.buildActivity(FileManagerDialog.class, intent).setup().get();
        // The first child of the content view is the inflated data-binding layout; getBinding
        // recovers its binding object so the named views can be used.
        ActivityFilemanagerDialogBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = binding.fileList;
        assertEquals(context.getString(R.string.dir_chooser_title), reachable(binding.toolbar).getTitle().toString());
        assertEquals(3, list.getAdapter().getItemCount()); // "..", a, b: no files when choosing a folder
        reachable(list.findViewHolderForAdapterPosition(0).itemView); // ".." stays clear of the choose button
        TextView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.file_name);
        assertEquals("a", first.getText().toString());
        // Row 1 is folder "a"; tapping it enters that folder, and the path header then shows its
        // absolute path.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(new File(root, "a").getAbsolutePath(), reachable(binding.titleCurFolderPath).getText().toString());

        reachable(activity.findViewById(R.id.filemanager_choose_label));
        tap(binding.addFab);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(root, "a")), shadowOf(activity).getResultIntent().getData());
    }
}
