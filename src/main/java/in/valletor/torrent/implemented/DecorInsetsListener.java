/*
 * Window-insets listener that hands the stored bar and root views, plus the view receiving the
 * insets and the insets, to AppUtils.bindHeaderInsets and returns its result as the insets to
 * propagate.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DecorInsetsListener implements OnApplyWindowInsetsListener {
    public final View bar;
    public final View root;

    public DecorInsetsListener(final View bar, final View root) {
        this.bar = bar;
        this.root = root;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        return AppUtils.bindHeaderInsets(bar, root, v, insets);
    }
}
