package playback;

import android.view.MotionEvent;
import android.view.View;

import in.valletor.torrent.implemented.player.Player;

/**
 * A touch on the video while the controls show restarts their auto-hide countdown. The touch is
 * not consumed, so the view's click still toggles the controls.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    private final Player player;

    public PlayerTouchListener(Player player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && player.controlsVisible) {
            player.scheduleAutoHide(3000);
        }
        return false;
    }
}
