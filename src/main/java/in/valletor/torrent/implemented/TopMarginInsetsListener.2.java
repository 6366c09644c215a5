package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards window insets to AppUtils.bindTopMarginInsets with two views fixed at construction; the
 * view receiving insets is passed third.
 */
public final class TopMarginInsetsListener implements OnApplyWindowInsetsListener
    {

        public final View firstView;

        public final View secondView;


        public TopMarginInsetsListener(View firstView, View secondView) {
            this.firstView = firstView;
            this.secondView = secondView;
        }


        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View topInsetView, WindowInsetsCompat insets) {
            // The returned insets are handed back to the framework, so what children receive
            // depends on that method.
            return AppUtils.bindTopMarginInsets(
                    firstView,
                    secondView,
                    topInsetView,
                    insets
            );
        }


    }
