package playback;

import android.view.View;

import in.valletor.torrent.implemented.player.Player;

/**
 * The player's posted control tasks: 0 hides the system bars once the controls are gone, 1 shows
 * them with the controls, 2 hides the controls when the auto-hide countdown ends.
 */
public final class PlayerControlsTask implements Runnable {
    private final Player player;
    private final int task;

    public PlayerControlsTask(Player player, int task) {
        this.player = player;
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 0:
                player.playerView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                break;
            case 1:
                player.playerView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                break;
            case 2:
                if (player.controllerAutoHide) {
                    player.hideControls();
                }
                break;
        }
    }
}
