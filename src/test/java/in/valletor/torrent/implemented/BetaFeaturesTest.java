package in.valletor.torrent.implemented;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.session.TorrentSession;

/** The beta screen's LSD / UPnP / NAT-PMP dialog applies the switches to the engine's session. */
@RunWith(RobolectricTestRunner.class)
public class BetaFeaturesTest {
    @Test
    public void theSwitchesChangeTheSessionSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION);
        TorrentManager engine = TorrentManager.getInstance(app);
        engine.start();
        TorrentSession session = engine.obtainSession(app);
        assertTrue(session.getSettings().upnpEnabled);

        BetaFeatures beta = Robolectric.buildActivity(BetaFeatures.class).setup().get();
        beta.findViewById(R.id.local_discovery_switch_layout).findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        MaterialSwitch upnp = dialog.findViewById(R.id.switch_upnp);
        MaterialSwitch lsd = dialog.findViewById(R.id.switch_lsd);
        upnp.setChecked(false);
        lsd.setChecked(false);
        dialog.findViewById(R.id.battery_apply).performClick();

        assertFalse(session.getSettings().upnpEnabled);
        assertFalse(session.getSettings().lsdEnabled);
        assertTrue(session.getSettings().natPmpEnabled);
        assertFalse(dialog.isShowing());
    }
}
