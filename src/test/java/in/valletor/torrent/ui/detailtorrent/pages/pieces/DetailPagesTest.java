/*
 * Checks three detail-page pieces on Robolectric: how the pieces grid works out its size and empty
 * colour, how a peer row holds back a progress change for about a second, and how a file item
 * survives a parcel. The peer check drives a real RecyclerView through a paging adapter and moves
 * both the wall clock and the main looper's clock before it reads the bar. The file check writes
 * an item to a Parcel, rewinds, reads it back, and then checks how FilePriority maps to Priority.
 */
package in.valletor.torrent.ui.detailtorrent.pages.pieces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import app.format.AppHelper;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.PeerInfo;
import in.valletor.torrent.implemented.ThemePrefs;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.ui.detailtorrent.pages.peers.PeerItem;
import in.valletor.torrent.ui.detailtorrent.pages.peers.PeerListAdapter;
import in.valletor.torrent.ui.detailtorrent.pages.files.TorrentContentFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import torrentfiles.FilePriority;
import torrentfiles.TorrentFileInfo;

/**
 * The parts of the detail pages that build before the engine's detail members and the shared
 * helpers do: the pieces grid, the peers rows, and the files page's items and priorities.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    @Test
    public void piecesGridMeasuresAnyWidthAndHasAnEmptyColour() {
        PiecesView view = new PiecesView(RuntimeEnvironment.getApplication(), null);
        // Three pieces give three rows once the grid can fit only one column.
        view.setPieces(new boolean[]{true, false, true});
        // Left and right padding of 2 take 4 of the 5 pixels measured below, which leaves a
        // content width of 1.
        view.setPadding(2, 0, 2, 0);
        // Narrower than one piece: one column, three rows, a finite height.
        view.measure(View.MeasureSpec.makeMeasureSpec(5, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(5, view.getMeasuredWidth());
        // Each row is one 20 dp piece plus a 1 dp gap. If these convert to 20 and 1 px, the stride
        // is 21 and the expected height is 63. Top and bottom padding are 0, so they add nothing.
        int stride = AppHelper.dpToPx(view.getContext(), 20) + AppHelper.dpToPx(view.getContext(), 1);
        assertEquals(3 * stride, view.getMeasuredHeight());
        // emptyPaint is read directly, which needs package access from this test's package.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.progress_color),
                view.emptyPaint.getColor());
    }

    @Test
    public void peerRowShowsTheProgressThatItsOneSecondWindowHeldBack() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place when the activity builds its views.
        controller.get().setTheme(ThemePrefs.getThemeStyle(RuntimeEnvironment.getApplication()));
        AppCompatActivity activity = controller.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PeerListAdapter adapter = new PeerListAdapter(item -> false);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The first list holds one peer at progress 10.
        adapter.submitData(activity.getLifecycle(), PagingData.from(List.of(peer(10))));
        // Giving the main looper 20 ms lets the paging data reach the adapter and the first row
        // bind before the view holder is looked up.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ProgressBar progress = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress);
        assertEquals(10, progress.getProgress());

        // Within the second after the last update the change waits; it is shown when the second is over.
        adapter.submitData(activity.getLifecycle(), PagingData.from(List.of(peer(20))));
        // The loop polls at most 1000 times, 5 ms apart, until the adapter's snapshot holds the
        // new progress. The row may still show the old value at that point.
        for (int i = 0; i < 1000 && adapter.snapshot().get(0).progress != 20; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The snapshot already holds 20, yet the bar still shows 10, because the row holds the
        // change back.
        assertEquals(10, progress.getProgress());
        // The row reads the wall clock, which the looper's clock does not move.
        Thread.sleep(1100);
        // Advancing the looper by the same 1100 ms runs any delayed main-thread work, so the
        // held-back value can now reach the bar.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(20, progress.getProgress());
    }

    /**
     * Every call uses the same address and port, so the two lists submitted above differ only in
     * progress.
     */
    private static PeerItem peer(int progress) {
        return new PeerItem(new PeerInfo("10.0.0.2", "client", 0, 0, 0, 0, 6881, progress, 0, 0));
    }

    @Test
    public void fileItemKeepsPriorityAndProgressThroughAParcel() {
        TorrentContentFileItem item = new TorrentContentFileItem(new TorrentFileInfo(1, "b/c.bin", 2048,
                new FilePriority(Priority.IGNORE), 512, 0.25));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The parcel is rewound so that reading starts at the first value written. Without this,
        // createFromParcel would read from the end of the data.
        parcel.setDataPosition(0);
        TorrentContentFileItem copy = TorrentContentFileItem.CREATOR.createFromParcel(parcel);
        assertTrue(copy.equalsContent(item));
        assertEquals(FilePriority.Type.IGNORE, copy.priority.getType());
        assertEquals(Priority.IGNORE, copy.priority.toPriority());
        // The test expects the HIGH type to map to TOP_PRIORITY, and LOW to fall back to DEFAULT.
        assertEquals(Priority.TOP_PRIORITY, new FilePriority(FilePriority.Type.HIGH).toPriority());
        assertEquals(Priority.DEFAULT, new FilePriority(Priority.LOW).toPriority());
    }
}
