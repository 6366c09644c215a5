/*
 * Drives About, Developer_Settings and Remove_Ads_Billing under Robolectric the way a user would.
 * Taps go through OnScreen, so every control touched must be visible, laid out and inside its
 * window. The main looper is idled between steps because click handlers, dialog setup and delayed
 * posts only run when its queue is drained. findRow locates a settings-list row by its visible
 * title, and findEditText walks a dialog's views to find its text field. The tests cover the
 * six-tap unlock, a refused password, leaving the screen during a delayed rebuild, and the
 * remove-ads screen when nothing is bought.
 */
package in.valletor.torrent.implemented;

import static in.valletor.torrent.OnScreen.shown;
import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.valletor.torrent.R;

/**
 * About's six taps into Developer_Settings, its password-guarded ads test and its remove-ads
 * screen on the unpaid billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutDeveloperSettingsTest {
    /**
     * The application context is used to read the show_ads flag after the restore attempt.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every message already due on the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixTapsOnTheVersionOpenDeveloperSettings() {
        // The dialog ignores taps in its first second of elapsedRealtime (a device is up longer);
        // Robolectric's clock starts at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // setup() takes the activity through create, start and resume, so the version card is laid
        // out before it is tapped.
        About about = Robolectric.buildActivity(About.class).setup().get();
        idle();
        // Five taps must not open anything yet: the dialog appears only on the sixth.
        for (int i = 0; i < 5; i++)
            tap(about.findViewById(R.id.version_card));
        assertNull(ShadowDialog.getLatestDialog());
        tap(about.findViewById(R.id.version_card));
        // The most recent dialog is the caution prompt opened by the sixth tap.
        AlertDialog caution = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(caution.isShowing());
        // The looper is idled so the dialog's buttons are laid out before OnScreen checks the
        // positive one.
        idle();
        tap(caution.getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        // Confirming the caution starts Developer_Settings, which is read from the activities the
        // About screen requested.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Developer_Settings.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Developer_Settings settings = Robolectric.buildActivity(Developer_Settings.class).setup().get();
        idle();
        // The user taps the "Ads test" row of the settings list.
        android.widget.ListView list = settings.findViewById(android.R.id.list);
        // Only rows with a view on screen can be found, so this relies on the ads-test row being
        // among the first rows laid out.
        android.view.View row = findRow(list, settings.getString(R.string.dev_ads_test_title));
        // getPositionForView maps the row view back to its adapter position; shown first checks
        // that the row is actually on screen.
        int position = list.getPositionForView(shown(row));
        // performItemClick calls the list's item-click listener with the row, position and id, as
        // a real tap on the row would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        // The password field has no id to look it up by, so it is found by walking the dialog's
        // decor view.
        EditText password = findEditText(dialog.getWindow().getDecorView());
        password.setText("devadstest");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        // A refused password shows the "Invalid Password" toast and starts no activity.
        assertEquals("Invalid Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void leavingJustAfterTheLargeMemorySwitchDoesNotCrash() {
        // The controller is kept so the test can drive pause, stop and destroy itself after the
        // click.
        org.robolectric.android.controller.ActivityController<Developer_Settings> screen =
                Robolectric.buildActivity(Developer_Settings.class).setup();
        Developer_Settings settings = screen.get();
        idle();
        android.widget.ListView list = settings.findViewById(android.R.id.list);
        // Selecting the last position scrolls the list to its end, so the rows near the bottom,
        // among them the large-memory row, get views that findRow can reach.
        list.setSelection(list.getCount() - 1);
        idle();
        android.view.View row = findRow(list, settings.getString(R.string.dev_large_memory_class_title));
        int position = list.getPositionForView(shown(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // The user leaves before the memory summary is rebuilt two seconds later.
        screen.pause().stop().destroy();
        // Advancing the clock three seconds lets the rebuild posted two seconds after the click
        // run against the destroyed screen; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Searches only the list's current child views, so rows scrolled out of view are never found;
     * it returns the first child containing the title text and fails the test if none does.
     */
    private static android.view.View findRow(android.widget.ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A new list for each child keeps matches from earlier children from counting for this
            // one.
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty())
                return list.getChildAt(i);
        }
        throw new AssertionError(title + " is not in the list");
    }

    /**
     * Depth-first search that returns the first EditText met, or null if the tree has none.
     */
    private static EditText findEditText(android.view.View v) {
        if (v instanceof EditText)
            return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null)
                    return e;
            }
        return null;
    }

    @Test
    public void removeAdsShowsNotPurchased() {
        Developer_Settings settings = Robolectric.buildActivity(Developer_Settings.class).setup().get();
        idle();
        // The user taps the "Remove ads" row of the settings list.
        android.widget.ListView list = settings.findViewById(android.R.id.list);
        android.view.View row = findRow(list, settings.getString(R.string.dev_order_title));
        int position = list.getPositionForView(shown(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // The remove-ads row starts Remove_Ads_Billing, which the test then builds from that same
        // intent.
        Intent billing = shadowOf(settings).getNextStartedActivity();
        assertEquals(Remove_Ads_Billing.class.getName(), billing.getComponent().getClassName());

        Remove_Ads_Billing screen = Robolectric.buildActivity(Remove_Ads_Billing.class, billing).setup().get();
        idle();
        // The button bar hides itself at first; a tap on the content shows it again, a second one hides it.
        android.view.View bar = screen.findViewById(R.id.fullscreen_content_controls);
        // After half a second the bar's initial auto-hide has run, so it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(android.view.View.GONE, bar.getVisibility());
        // A tap on the content brings the bar back, and the support action bar with it, once the
        // looper has run for half a second.
        tap(screen.findViewById(R.id.fullscreen_content));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(android.view.View.VISIBLE, bar.getVisibility());
        assertTrue(screen.getSupportActionBar().isShowing());
        // Each of the three buttons must be on screen and carry some label text.
        for (int id : new int[]{R.id.purchaseButton, R.id.removeAdsButton, R.id.restoreButton})
            assertTrue(((android.widget.Button) shown(screen.findViewById(id))).getText().length() > 0);
        // Purchase finds no product on the unpaid stand-in; restore finds nothing owned.
        tap(screen.findViewById(R.id.purchaseButton));
        idle();
        // Purchasing finds no product, so no purchase screen or other activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(screen.findViewById(R.id.restoreButton));
        idle();
        String status = ((TextView) screen.findViewById(R.id.statusText)).getText().toString();
        // The restore path does not report any restore or activation in the status text.
        assertFalse(status.contains("Restored") || status.contains("Activated"));
        // show_ads is read with a default of true, so true here means it was either never written
        // or written as true; ads were not switched off.
        assertTrue(AppUtils.getPrefs(app).getBoolean("show_ads", true));
        assertNotNull(((TextView) screen.findViewById(R.id.responseText)).getText());
        // The second tap hides the bar at once: the check follows with no looper idle in between.
        tap(screen.findViewById(R.id.fullscreen_content));
        assertEquals(android.view.View.GONE, bar.getVisibility());
    }
}
