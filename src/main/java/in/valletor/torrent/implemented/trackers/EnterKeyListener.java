/*
 * Stateless key listener whose return value comes straight from AddTrackersFragment.onKeyEnter, so
 * that method alone decides whether the key event is consumed.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public EnterKeyListener() {
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return AddTrackersFragment.onKeyEnter(view, i, keyEvent);
    }
}
