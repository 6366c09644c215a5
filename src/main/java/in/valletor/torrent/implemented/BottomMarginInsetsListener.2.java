package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards window insets to AppUtils.bindBottomInsetsMargin with two views fixed at construction;
 * the view receiving insets is passed third.
 */
public final class BottomMarginInsetsListener implements OnApplyWindowInsetsListener
    {

        public final View firstView;

        public final View secondView;


        public BottomMarginInsetsListener(View firstView, View secondView) {
            this.firstView = firstView;
            this.secondView = secondView;
        }


        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View bottomInsetView, WindowInsetsCompat insets) {
            // The returned insets are handed back to the framework, so what children receive
            // depends on that method.
            return AppUtils.bindBottomInsetsMargin(
                    firstView,
                    secondView,
                    bottomInsetView,
                    insets
            );
        }


    }
