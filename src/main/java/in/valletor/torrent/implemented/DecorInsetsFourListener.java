/*
 * Window-insets listener that forwards its four stored views, the view receiving the insets and
 * the insets themselves to AppUtils.bindMultiViewMargins, and returns that result unchanged.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DecorInsetsFourListener implements OnApplyWindowInsetsListener {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    /**
     * The views are passed on in constructor order, so swapping arguments here changes which view
     * gets which adjustment.
     */
    public DecorInsetsFourListener(final View firstView, final View secondView, final View thirdView, final View fourthView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        return AppUtils.bindMultiViewMargins(this.firstView, this.secondView, this.thirdView, this.fourthView, v, insets);
    }
}
