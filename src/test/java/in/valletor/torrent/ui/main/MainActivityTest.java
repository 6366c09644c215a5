package in.valletor.torrent.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.implemented.AppUtils;

/**
 * The main screen as the app starts it: the list of the engine's torrents and what the screen
 * reaches from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new Application per test: the engine is made anew on it, as at a process start.
        FreshApp.resetSingletons();
        // A forced shutdown ends the process (TorrentService.killProcess); the tests keep it off.
        AppUtils.getPrefs(app).edit().putBoolean("force_shutdown_on_exit", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void addMagnet(String hash, String name) {
        TorrentManager.getInstance(app).addTorrents(List.of(new AddTorrentParams(
                "magnet:?xt=urn:btih:" + hash + "&dn=" + name, true, null, null, null,
                Uri.fromFile(tmp.getRoot()), false, false, false)), false);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.torrent_list);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (TorrentListItem item : ((TorrentListAdapter) list().getAdapter()).getCurrentList())
            names.add(item.name + " " + item.stateCode);
        return names;
    }

    private TorrentListAdapter.ViewHolder row(int position) {
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        return (TorrentListAdapter.ViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    private void clickPopupItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void listStartsEmptyThenShowsTheEngineTorrents() throws Exception {
        waitFor(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_torrent_list).getVisibility());

        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().equals(List.of("Film DOWNLOADING_METADATA")));
        assertEquals("Film", row(0).binding.torrentName.getText().toString());
        assertEquals("Getting metadata", row(0).binding.torrentStatus.getText().toString());
    }

    @Test
    public void tapOpensTheTorrentDetail() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().size() == 1);

        row(0).binding.card.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("in.valletor.torrent.ui.detailtorrent.DetailTorrentActivity", detail.getComponent().getClassName());
        assertEquals("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", detail.getStringExtra("torrent_id"));
    }

    @Test
    public void sortFilterAndSearch() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Alpha");
        addMagnet("d12fe1c06bba254a9dc9f519b335aa7c1367a88b", "Beta");
        waitFor(() -> names().size() == 2);

        // Sort by name, descending.
        activity.findViewById(R.id.sortBy_filter_icon).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) sort.findViewById(R.id.sortorder_spinner)).setSelection(2);
        ((RadioGroup) sort.findViewById(R.id.sort_order)).check(R.id.sort_order_desc);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> names().equals(List.of("Beta DOWNLOADING_METADATA", "Alpha DOWNLOADING_METADATA")));

        // Status filter: paused only.
        TorrentManager.getInstance(app).pauseTorrents(List.of("c12fe1c06bba254a9dc9f519b335aa7c1367a88a"));
        activity.findViewById(R.id.filter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) filter.findViewById(R.id.order)).check(R.id.radio_paused);
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> names().equals(List.of("Alpha PAUSED")));

        // Back to all, then search by name.
        activity.findViewById(R.id.filter).performClick();
        filter = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) filter.findViewById(R.id.order)).check(R.id.radio_none);
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((SearchView) activity.findViewById(R.id.torrent_search)).setQuery("bet", false);
        waitFor(() -> names().equals(List.of("Beta DOWNLOADING_METADATA")));
    }

    @Test
    public void pauseResumeAndRemoveFromTheList() throws Exception {
        addMagnet("c12fe1c06bba254a9dc9f519b335aa7c1367a88a", "Film");
        waitFor(() -> names().size() == 1);

        row(0).binding.pauseTorrent.performClick();
        waitFor(() -> names().equals(List.of("Film PAUSED")));
        row(0).binding.pauseTorrent.performClick();
        waitFor(() -> names().equals(List.of("Film DOWNLOADING_METADATA")));

        row(0).binding.logoTorrent.performClick();
        clickPopupItem(R.id.remove_torrent);
        waitFor(() -> names().isEmpty());
    }

    @Test
    public void addMenuOpensTheFileChooserAndCreateTorrent() {
        activity.findViewById(R.id.fab_add).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_file_Layout).getVisibility());

        activity.findViewById(R.id.open_file_Layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Creating torrents is supported on every SDK level (AppUtils.isSupported): its dialog opens.
        activity.findViewById(R.id.fab_add).performClick();
        activity.findViewById(R.id.create_torrent_Layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("create_torrent_dialog") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreMenuBottomBarAndDayNight() {
        activity.findViewById(R.id.menu_settings).performClick();
        clickPopupItem(R.id.menu_settings);
        assertEquals("in.valletor.torrent.implemented.Settings3", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.findViewById(R.id.menu_settings).performClick();
        clickPopupItem(R.id.menu_apps);
        assertEquals("in.valletor.torrent.ui.feeds.FeedActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.nav_settings).performClick();
        assertEquals("in.valletor.torrent.implemented.Settings3", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.findViewById(R.id.search_button).performClick();
        clickPopupItem(R.id.day_night_night);
        assertEquals("night", AppUtils.getPrefs(app).getString("day_night_mode", null));

        activity.findViewById(R.id.menu_settings).performClick();
        clickPopupItem(R.id.main_close);
        assertTrue(activity.isFinishing());
    }
}
