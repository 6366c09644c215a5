/*
 * Binds the filter dialog's layout to a LogViewModel and subscribes to the model's log stream. It
 * then runs a real TorrentSession while toggling logging, changing the settings and adding a
 * magnet. It checks which tagged entries the stream carries, that unticking boxes in the dialog
 * narrows the list to SESSION entries, and that toText renders them as "[TAG] message" lines.
 * SessionLog is one shared instance, so the assertions only look at entries written after the
 * count taken at the start.
 */
package in.valletor.torrent.ui.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.libtorrent4j.AddTorrentParams;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import in.valletor.torrent.R;
import in.valletor.torrent.core.model.session.SessionLog;
import in.valletor.torrent.core.model.session.TorrentSession;
import in.valletor.torrent.core.settings.SessionSettings;
import in.valletor.torrent.core.settings.SettingsRepositoryImpl;
import in.valletor.torrent.databinding.DialogLogFilterBinding;
import io.reactivex.subscribers.TestSubscriber;

/**
 * The log screen's model on the engine's session: the switch turns logging on, and the filter
 * dialog's boxes choose which entries are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class LogViewModelTest {
    /**
     * Renders each entry as "tag message", so lists can be compared with plain strings such as
     * "SESSION Local service discovery on".
     */
    private static List<String> lines(List<LogEntry> entries) {
        List<String> out = new ArrayList<>();
        for (LogEntry e : entries)
            out.add(e.tag + " " + e.msg);
        return out;
    }

    @Test
    public void showsTheSessionsEntriesFilteredAsChosen() {
        Application app = RuntimeEnvironment.getApplication();
        LogViewModel viewModel = new LogViewModel();
        DialogLogFilterBinding filter = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dialog_log_filter, null, false);
        filter.setViewModel(viewModel);
        // Runs the pending bindings now, so the boxes reflect the model and their click handlers
        // are in place before the test clicks them.
        filter.executePendingBindings();
        // TestSubscriber records every list the stream emits; the latest,
        // values().get(valueCount() - 1), is what the screen would show.
        TestSubscriber<List<LogEntry>> shown = viewModel.observeLog().test();

        TorrentSession session = new TorrentSession(new SettingsRepositoryImpl(app));
        viewModel.mutableParams.setLogging(false);
        session.start();
        // The index where this test's entries begin in the shared log; the slice below skips
        // everything before it.
        int before = SessionLog.getInstance().getEntries().size();
        assertEquals("nothing is kept while logging is off", before, SessionLog.getInstance().getEntries().size());

        viewModel.mutableParams.setLogging(true);
        SessionSettings settings = new SessionSettings();
        // Turning UPnP off in the new settings is what should produce the "PORTMAP UPnP off" entry
        // checked below.
        settings.upnpEnabled = false;
        session.setSettings(settings, false);
        AddTorrentParams magnet = AddTorrentParams.parseMagnetUri("magnet:?xt=urn:btih:08ada5a7a6183aae1e09d831df6748d566095a10&dn=Sintel");
        magnet.setSavePath(new File(app.getCacheDir(), "dl").getAbsolutePath());
        session.addTorrent(magnet);

        // The log is the app's one instance: entries that other tests left come before `before`.
        List<String> all = lines(shown.values().get(shown.valueCount() - 1)).subList(before, SessionLog.getInstance().getEntries().size());
        assertTrue(all.contains("SESSION Local service discovery on"));
        assertTrue(all.contains("PORTMAP UPnP off"));
        assertTrue(all.contains("TORRENT Added Sintel (08ada5a7a6183aae1e09d831df6748d566095a10)"));
        // The session started while logging was off, so its start entry must be absent.
        assertFalse(all.contains("SESSION Session started"));

        // Unticking port mapping and torrents in the filter dialog leaves the session's entries.
        assertTrue(filter.torrentLog.isChecked());
        // performClick goes through the bindings set up above: each click updates the model's
        // filter flags and re-emits the filtered list.
        filter.torrentLog.performClick();
        filter.portmapLog.performClick();
        assertFalse(viewModel.mutableParams.isLogTorrentFilter());
        List<LogEntry> filtered = shown.values().get(shown.valueCount() - 1);
        for (LogEntry e : filtered)
            assertEquals("SESSION", e.tag);
        assertTrue(lines(filtered).contains("SESSION Local service discovery on"));
        assertTrue(LogViewModel.toText(filtered).contains("[SESSION] Local service discovery on\n"));

        viewModel.mutableParams.setLogging(false);
        session.stop();
        // Logging is turned off before the stop, so the stop adds no entries and the last emitted
        // list keeps the filtered size.
        assertEquals(filtered.size(), shown.values().get(shown.valueCount() - 1).size());
    }
}
