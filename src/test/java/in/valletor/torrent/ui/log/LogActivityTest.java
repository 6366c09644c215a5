/*
 * Starts the log screen and taps its switch bar. It then runs a real TorrentSession and adds a
 * magnet, so entries reach the screen's list. In the filter dialog it unticks the session box,
 * copies the log, and checks that the copied text keeps the torrent entry but holds no session
 * entries. The session is stopped at the end.
 */
package in.valletor.torrent.ui.log;

import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.libtorrent4j.AddTorrentParams;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.settings.SettingsRepositoryImpl;
import in.valletor.torrent.ui.customviews.SwitchBar;

/** The log screen lists the session's entries, filters them from its dialog and copies them. */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {
    @Test
    public void listsFiltersAndCopiesTheLog() {
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        // The switch bar is tapped before the session starts, so the entries written by the start
        // and by the added torrent can reach the list.
        tap(find(activity));
        TorrentSession session = new TorrentSession(new SettingsRepositoryImpl(RuntimeEnvironment.getApplication()));
        session.start();
        AddTorrentParams magnet = AddTorrentParams.parseMagnetUri("magnet:?xt=urn:btih:28641c64b3e0a78de5fd671649a49748ef795b18&dn=leak");
        magnet.setSavePath(activity.getCacheDir().getAbsolutePath());
        session.addTorrent(magnet);
        // Runs the main-thread work posted while the session started and the torrent was added, so
        // the adapter holds the new entries before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.log_list);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.log_filter_menu));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's bindings (box states and listeners) run on its first frame, before a user can tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The session box is found by its label text rather than by id, and unticking it should
        // leave the SESSION-tagged entries out of what is copied below.
        tap(findBox(dialog, R.string.log_filter_session));
        shadowOf(Looper.getMainLooper()).idle();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.log_copy_menu));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copied lines take the "[TAG] message" form; the torrent entry's name and hash come from
        // the magnet's dn and btih fields.
        assertTrue(copied.contains("[TORRENT] Added leak (28641c64b3e0a78de5fd671649a49748ef795b18)"));
        assertFalse(copied.contains("[SESSION]"));
        session.stop();
    }

    /**
     * Searches the whole window from its decor view, so the switch bar is found wherever the
     * layout places it.
     */
    private static SwitchBar find(LogActivity activity) {
        return findType(activity.getWindow().getDecorView(), SwitchBar.class);
    }

    /**
     * Looks the box up by its label in the dialog's window; found.get(0) throws if no view shows
     * that text, and the first match is cast to CheckBox.
     */
    private static CheckBox findBox(android.app.Dialog dialog, int text) {
        String label = dialog.getContext().getString(text);
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.getWindow().getDecorView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        return (CheckBox) found.get(0);
    }

    /**
     * Depth-first search: checks a view itself before its children, visits the children in index
     * order, and returns the first match, or null when there is none.
     */
    private static <T> T findType(android.view.View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = findType(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null)
                    return t;
            }
        return null;
    }
}
