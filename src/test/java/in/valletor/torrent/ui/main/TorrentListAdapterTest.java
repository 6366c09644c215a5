/*
 * Builds a TorrentListAdapter whose listener records each click as "action id", binds a single row
 * for a TorrentInfo with fixed values, and checks the row's texts, visibilities and click routing.
 * The row is created and bound by hand inside a bare FrameLayout under the app's M3 green theme,
 * with no RecyclerView involved. Speed units and progress style are read from the app's
 * preferences: with none set, speeds show in bits and progress as a ring, and one test changes
 * both.
 */
package in.valletor.torrent.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.Settings3;
import model.TorrentState;

/**
 * The list's rows: what a row shows of a torrent, and where its taps go.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrentListAdapterTest {
    /**
     * Filled by the listener in call order; the click test compares it to the exact expected
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();

    private TorrentListAdapter.ViewHolder bindRow(TorrentInfo info) {
        TorrentListAdapter adapter = new TorrentListAdapter(new TorrentListAdapter.ClickListener() {
            @Override
            public void onItemClicked(@NonNull TorrentListItem item) {
                calls.add("open " + item.torrentId);
            }

            @Override
            public void onItemPauseClicked(@NonNull TorrentListItem item) {
                calls.add("pause " + item.torrentId);
            }

            @Override
            public void onItemRemoveClicked(@NonNull TorrentListItem item) {
                calls.add("remove " + item.torrentId);
            }
        });
        // The submitted item is what the holder is bound to at position 0; onCreateViewHolder and
        // onBindViewHolder are called directly instead of through a list.
        adapter.submitList(Collections.singletonList(new TorrentListItem(info)));
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.M3_Green_Theme));
        TorrentListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * The fixed values give worked numbers: 500,000 of 1,000,000 bytes reads "500 kB of 1.00 MB ·
     * 50%". Speeds of 1,000 and 2,000 bytes per second read 8 and 16 Kb/s in bits (times 8, over
     * 1,000), or 1.00 and 2.00 kB/s in bytes.
     */
    private static TorrentInfo info(String id, TorrentState state, String error) {
        TorrentInfo info = new TorrentInfo();
        info.torrentId = id;
        info.name = "debian.iso";
        info.stateCode = state;
        info.progress = 50;
        info.receivedBytes = 500_000;
        info.totalBytes = 1_000_000;
        info.downloadSpeed = 2_000;
        info.uploadSpeed = 1_000;
        info.error = error;
        return info;
    }

    @Test
    public void rowShowsStateProgressAndSpeeds() {
        TorrentListAdapter.ViewHolder row = bindRow(info("a1", TorrentState.DOWNLOADING, null));

        assertEquals("debian.iso", row.binding.torrentName.getText().toString());
        assertEquals("Downloading", row.binding.torrentStatus.getText().toString());
        assertEquals("500 kB of 1.00 MB · 50%", row.binding.torrentDownloadCounter.getText().toString());
        // Speeds in bits and the ring: the settings' defaults.
        assertEquals("↑ 8 Kb/s ↓ 16 Kb/s", row.binding.torrentDownloadUploadSpeed.getText().toString());
        // With no progress style set, the circular ring is shown and the linear bar stays gone.
        assertEquals(View.VISIBLE, row.binding.circularwavyView.getVisibility());
        assertEquals(View.GONE, row.binding.linrarwavyView.getVisibility());
        // The error line stays hidden while error is null.
        assertEquals(View.GONE, row.binding.torrentError.getVisibility());
    }

    @Test
    public void rowFollowsTheSpeedUnitsAndProgressStyleSettings() {
        // commit writes synchronously, so the row bound next reads the new units and style;
        // "horizontal" swaps the ring for the linear bar.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("speed_units", "bytes").putString(Settings3.PREF_PROGRESSBAR_STYLE, "horizontal").commit();
        TorrentListAdapter.ViewHolder row = bindRow(info("a1", TorrentState.DOWNLOADING, null));

        assertEquals("↑ 1.00 kB/s ↓ 2.00 kB/s", row.binding.torrentDownloadUploadSpeed.getText().toString());
        assertEquals(View.GONE, row.binding.circularwavyView.getVisibility());
        assertEquals(View.VISIBLE, row.binding.linrarwavyView.getVisibility());
    }

    @Test
    public void erroredRowShowsItsError() {
        // An ERROR state shows "Error" as the status and the error text in its own line.
        TorrentListAdapter.ViewHolder row = bindRow(info("a1", TorrentState.ERROR, "disk full"));

        assertEquals("Error", row.binding.torrentStatus.getText().toString());
        assertEquals(View.VISIBLE, row.binding.torrentError.getVisibility());
        assertEquals("disk full", row.binding.torrentError.getText().toString());
    }

    @Test
    public void tapsOpenPauseAndRemove() {
        TorrentListAdapter.ViewHolder row = bindRow(info("a1", TorrentState.PAUSED, null));

        row.binding.card.performClick();
        row.binding.pauseTorrent.performClick();
        // Tapping the logo opens the row's popup menu, whose remove item is then invoked directly
        // through its listener.
        row.binding.logoTorrent.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove_torrent));

        assertEquals(List.of("open a1", "pause a1", "remove a1"), calls);
        // For a PAUSED torrent, the menu's pause_torrent item stays visible.
        assertTrue(menu.getMenu().findItem(R.id.pause_torrent).isVisible());
    }
}
