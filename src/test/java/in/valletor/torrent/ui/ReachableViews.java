package in.valletor.torrent.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps a control as a user can: only once it is shown, laid out at a non-zero size, inside its
 * window (a scrolling parent first scrolls it in, as a user would) and not covered by another
 * control that would take the touch.
 */
public final class ReachableViews {
    private ReachableViews() {
    }

    public static <T extends View> T reachable(T view) {
        idle();
        String name = view.getClass().getSimpleName() + " " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "");
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect shown = new Rect();
        if (!inWindow(view) || !view.getLocalVisibleRect(shown) || shown.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
        assertTrue(name + " lies outside its window", inWindow(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean control = view.isClickable() || view.isLongClickable();
        View top = touched(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2, control);
        if (!control)
            while (top != null && top != view && top.getParent() instanceof View)
                top = (View) top.getParent();
        assertSame(name + " is covered", view, top);
        return view;
    }

    public static void tap(View view) {
        reachable(view).performClick();
        idle();
    }

    public static void longPress(View view) {
        reachable(view).performLongClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /**
     * The topmost view at this window point: of those that take touches (the one a touch goes to),
     * or of all shown views.
     */
    private static View touched(View view, int x, int y, boolean control) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight())
            return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                children.add(((ViewGroup) view).getChildAt(i));
            // Drawn last (by elevation, then by order) is on top.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = touched(children.get(i), x, y, control);
                if (hit != null)
                    return hit;
            }
        }
        return !control || view.isClickable() || view.isLongClickable() ? view : null;
    }
}
