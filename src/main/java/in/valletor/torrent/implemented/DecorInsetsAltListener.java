package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards both stored views, the target view and the insets to AppUtils.bindTopPaddingInsets and
 * returns its result unchanged.
 */
public final class DecorInsetsAltListener implements OnApplyWindowInsetsListener {
    public final View firstView;
    public final View secondView;

    public DecorInsetsAltListener(final View firstView, final View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        return AppUtils.bindTopPaddingInsets(this.firstView, this.secondView, v, insets);
    }
}
