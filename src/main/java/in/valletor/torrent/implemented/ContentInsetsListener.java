/*
 * Keeps the content view and the view that carries the FAB margin, and on each insets pass hands
 * both, with the view and insets, to AppUtils.applyInsetsAndPadding.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Registered by AppUtils.bindInsetsListener: bottom margin on the FAB's view, bottom padding on the
 * content.
 */
public final class ContentInsetsListener implements OnApplyWindowInsetsListener {
    public final View contentView;
    public final View fabMarginView;

    public ContentInsetsListener(final View contentView, final View fabMarginView) {
        this.contentView = contentView;
        this.fabMarginView = fabMarginView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        // The helper's result is returned unchanged as this view's answer to the insets.
        return AppUtils.applyInsetsAndPadding(this.fabMarginView, this.contentView, v, insets);
    }
}
