package in.valletor.torrent;

import static org.junit.Assert.assertTrue;

import android.view.View;

/**
 * A user taps only what the screen shows: a view that is visible, laid out at a non-zero size and
 * inside its window. performClick() alone reaches a control that is 0x0 or pushed off the window.
 */
public final class OnScreen {
    private OnScreen() {
    }

    public static <T extends View> T shown(T view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(name + " lies outside its window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        return view;
    }

    public static void tap(View view) {
        shown(view).performClick();
    }
}
