/*
 * Starts the torrent engine and then taps from Settings3 into BetaFeatures and through its
 * local-discovery dialog. It checks that turning off UPnP and LSD in the dialog changes the live
 * session, that NAT-PMP stays on, and that applying closes the dialog.
 */
package in.valletor.torrent.implemented;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static in.valletor.torrent.implemented.UserTaps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.session.TorrentSession;

/** The beta screen, from Settings3's row: its LSD / UPnP / NAT-PMP dialog applies the switches to the engine's session. */
@RunWith(RobolectricTestRunner.class)
public class BetaFeaturesTest {
    @Test
    public void theSwitchesChangeTheSessionSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the flow runs as it would for a user who has
        // already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION);
        TorrentManager engine = TorrentManager.getInstance(app);
        engine.start();
        // The session is read again after the dialog, so the changes must reach this running
        // session.
        TorrentSession session = engine.obtainSession(app);
        // UPnP starts enabled, so false at the end shows the dialog changed it.
        assertTrue(session.getSettings().upnpEnabled);

        Settings3 settings = Robolectric.buildActivity(Settings3.class).setup().get();
        tap(settings.binding.content.betaFeaturesLayout);
        // BetaFeatures is built from the intent the Settings3 row started, not started on its own.
        BetaFeatures beta = Robolectric.buildActivity(BetaFeatures.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The tap goes to the btn view inside the local-discovery row, which opens the dialog with
        // the three switches.
        tap(beta.findViewById(R.id.local_discovery_switch_layout).findViewById(R.id.btn));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.switch_upnp));
        tap(dialog.findViewById(R.id.switch_lsd));
        // The dialog's apply button (id battery_apply) applies the switches and closes the dialog.
        tap(dialog.findViewById(R.id.battery_apply));

        assertFalse(session.getSettings().upnpEnabled);
        assertFalse(session.getSettings().lsdEnabled);
        // NAT-PMP was not tapped and stays enabled.
        assertTrue(session.getSettings().natPmpEnabled);
        assertFalse(dialog.isShowing());
    }
}
