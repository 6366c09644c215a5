/*
 * Checks SettingsRepositoryImpl against the Robolectric application's default preferences. One
 * test writes two settings and reads them back, including through a second repository instance. It
 * also checks that the change stream emits each changed key in call order until it is disposed.
 * The other test writes raw text under the connections-limit key and checks how
 * readSessionSettings turns it into a number.
 */
package in.valletor.torrent.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.valletor.torrent.R;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryImplTest {
    @Test
    public void aChangedSettingIsStoredAndItsKeyObserved() {
        SettingsRepository settings = new SettingsRepositoryImpl(RuntimeEnvironment.getApplication());
        // LSD starts enabled, so reading false later shows the write took effect and is not just a
        // default.
        assertTrue(settings.enableLsd());
        TestSubscriber<String> changes = settings.observeSettingsChanged().test();

        settings.enableLsd(false);
        settings.askNotificationPermission(false);

        // A new repository instance over the same application still reads false, so the value was
        // stored in preferences and not only held by the first instance.
        assertFalse(new SettingsRepositoryImpl(RuntimeEnvironment.getApplication()).enableLsd());
        assertFalse(settings.askNotificationPermission());
        // Each setter call emits exactly one item, the preference key string from resources, in
        // the order the setters ran.
        changes.assertValues(RuntimeEnvironment.getApplication().getString(R.string.pref_key_enable_lsd),
                RuntimeEnvironment.getApplication().getString(R.string.pref_key_ask_notification_permission));

        // Once the subscriber is disposed, later changes must not reach it: the count stays at the
        // two keys seen before.
        changes.dispose();
        settings.enableUpnp(false);
        changes.assertValueCount(2);
    }

    @Test
    public void aLimitKeptAsTextIsReadAsANumberOrElseTheDefault() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        SettingsRepository settings = new SettingsRepositoryImpl(app);
        // The test writes straight into the package-name-plus-_preferences file in private mode,
        // which the following asserts require to be the file the repository reads.
        android.content.SharedPreferences pref = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        pref.edit().putString(app.getString(R.string.pref_key_max_connections), " 50 ").apply();
        // The stored text " 50 " has spaces around it and still reads as 50, so the value is
        // trimmed before it is parsed.
        assertEquals(50, settings.readSessionSettings().connectionsLimit);
        pref.edit().putString(app.getString(R.string.pref_key_max_connections), "many").apply();
        // Text that is not a number gives 200 instead of an error, the fallback limit this test
        // expects.
        assertEquals(200, settings.readSessionSettings().connectionsLimit);
    }
}
