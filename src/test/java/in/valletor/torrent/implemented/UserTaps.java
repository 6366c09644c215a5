/*
 * Helpers for Robolectric tests that find a preference row or a dialog text and tap it only once
 * it is fully on screen. tap scrolls the view into place, drains the main looper, asserts the view
 * is visible whole, sends the click and drains again so the click's posted work has run.
 */
package in.valletor.torrent.implemented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Taps as a user would: on views brought into their window and shown there whole, at a non-zero size. */
final class UserTaps {
    private UserTaps() {
    }

    static void tap(View view) {
        // Asks each scrolling parent to bring the whole view rectangle into view, without
        // animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        assertTrue(view + " is not shown", view.isShown() && view.getGlobalVisibleRect(shown));
        // A clipped view fails here: a 100×48 row showing only 100×20 has a visible rectangle
        // smaller than its size.
        assertTrue(view + " is not shown whole at a size", shown.width() > 0 && shown.height() > 0
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        // A child of an AdapterView is clicked through the list, so the list's OnItemClickListener
        // runs as it would for a touch.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The row of a preference screen that shows this key. */
    static View row(PreferenceFragmentCompat screen, String key) {
        RecyclerView list = screen.getListView();
        PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) list.getAdapter();
        // Only attached children are searched, so a row that is not laid out is not found and the
        // AssertionError follows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (key.equals(adapter.getItem(list.getChildAdapterPosition(child)).getKey()))
                return child;
        }
        throw new AssertionError("no row shows " + key);
    }

    /** The view of the dialog shown last whose text is this. */
    static View dialogText(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first in child order; returns the first TextView whose text matches exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the last dialog was dismissed; with no dialog at all, getLatestDialog returns
        // null and this throws.
        assertEquals(true, dialog.isShowing());
        return dialog;
    }
}
