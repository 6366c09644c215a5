/*
 * Window-insets listener that holds two views. Each dispatch forwards them, the receiving view and
 * the insets to AppPrefs.applyMarginInsets, and the insets that call returns are handed back to
 * the framework.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final View firstView;
    public final View secondView;

    public MarginInsetsListener(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return AppPrefs.applyMarginInsets(firstView, secondView, view, windowInsets);
    }
}
