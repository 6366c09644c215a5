/*
 * Window-insets callback for AndroidX ViewCompat. It returns whatever
 * AppUtils.applyInsetsAndPadding returns, so that method decides whether insets are consumed or
 * passed on to child views.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards window insets to AppUtils.applyInsetsAndPadding with two views fixed at construction; the
 * view receiving insets is passed third.
 */
public final class BottomPaddingInsetsListener implements OnApplyWindowInsetsListener
    {

        /**
         * Sent as the first argument on every insets pass, and fixed for the listener's lifetime.
         */
        public final View firstView;

        /**
         * Sent as the second argument. Swapping it with firstView changes which view the helper
         * treats in which role.
         */
        public final View secondView;


        public BottomPaddingInsetsListener(View firstView, View secondView) {
            this.firstView = firstView;
            this.secondView = secondView;
        }


        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View bottomPaddingView, WindowInsetsCompat insets) {
            return AppUtils.applyInsetsAndPadding(
                    firstView,
                    secondView,
                    bottomPaddingView,
                    insets
            );
        }


    }
