/*
 * Window-insets listener that, like the two-view variants, also carries a boolean fixed at
 * construction. Each dispatch passes the flag, both views, the receiving view and the insets to
 * AppPrefs.applyFlaggedInsets and returns that result unchanged.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class FlaggedInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final boolean flag;
    public final View firstView;
    public final View secondView;

    public FlaggedInsetsListener(boolean flag, View firstView, View secondView) {
        this.flag = flag;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return AppPrefs.applyFlaggedInsets(flag, firstView, secondView, view, windowInsets);
    }
}
