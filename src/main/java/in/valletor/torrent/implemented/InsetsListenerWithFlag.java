/*
 * Window-insets callback whose result comes from AppUtils.bindConditionalInsets. It passes the
 * boolean and the two views captured at construction, followed by the view the insets were
 * dispatched to.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListenerWithFlag implements OnApplyWindowInsetsListener
    {

        /**
         * Final, so the branch it selects cannot change later; using the other value needs a new
         * listener set on the view.
         */
        public final boolean useFaviconProfile;

        public final View helloIToolbar;

        public final View helloIAppBar;


        public InsetsListenerWithFlag(boolean useFaviconProfile, View helloIToolbar, View helloIAppBar) {
            this.useFaviconProfile = useFaviconProfile;
            this.helloIToolbar = helloIToolbar;
            this.helloIAppBar = helloIAppBar;
        }


        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View faviconToolbar, WindowInsetsCompat insets) {
            return AppUtils.bindConditionalInsets(
                    useFaviconProfile,
                    helloIToolbar,
                    helloIAppBar,
                    faviconToolbar,
                    insets
            );
        }


    }
