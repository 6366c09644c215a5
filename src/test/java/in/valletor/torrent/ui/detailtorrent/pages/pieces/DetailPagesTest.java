package in.valletor.torrent.ui.detailtorrent.pages.pieces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.format.AppHelper;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.Priority;
import in.valletor.torrent.ui.detailtorrent.pages.files.TorrentContentFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torrentfiles.FilePriority;
import torrentfiles.TorrentFileInfo;

/**
 * The parts of the detail pages that build before the engine's detail members and the shared
 * helpers do: the pieces grid and the files page's items and priorities.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    @Test
    public void piecesGridMeasuresAnyWidthAndHasAnEmptyColour() {
        PiecesView view = new PiecesView(RuntimeEnvironment.getApplication(), null);
        view.setPieces(new boolean[]{true, false, true});
        view.setPadding(2, 0, 2, 0);
        // Narrower than one piece: one column, three rows, a finite height.
        view.measure(View.MeasureSpec.makeMeasureSpec(5, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(5, view.getMeasuredWidth());
        int stride = AppHelper.dpToPx(view.getContext(), 20) + AppHelper.dpToPx(view.getContext(), 1);
        assertEquals(3 * stride, view.getMeasuredHeight());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.progress_color),
                view.emptyPaint.getColor());
    }

    @Test
    public void fileItemKeepsPriorityAndProgressThroughAParcel() {
        TorrentContentFileItem item = new TorrentContentFileItem(new TorrentFileInfo(1, "b/c.bin", 2048,
                new FilePriority(Priority.IGNORE), 512, 0.25));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TorrentContentFileItem copy = TorrentContentFileItem.CREATOR.createFromParcel(parcel);
        assertTrue(copy.equalsContent(item));
        assertEquals(FilePriority.Type.IGNORE, copy.priority.getType());
        assertEquals(Priority.IGNORE, copy.priority.toPriority());
        assertEquals(Priority.TOP_PRIORITY, new FilePriority(FilePriority.Type.HIGH).toPriority());
        assertEquals(Priority.DEFAULT, new FilePriority(Priority.LOW).toPriority());
    }
}
