/*
 * Routes a click to one player action chosen by the code fixed at construction, so each view needs
 * its own instance. Each action works straight on the Player's public fields and methods, such as
 * controlsVisible, locked and playerView; a code outside 0 to 8 does nothing.
 */
package playback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;

import in.valletor.torrent.implemented.player.Player;

/**
 * The player's clicks, by view: 0 video (toggles the controls), 1 cast, 2 back, 3 lock, 4 bottom
 * bar, 5 unlock, 6 repeat, 7 share, 8 orientation.
 */
public final class PlayerClickListener implements View.OnClickListener {
    private final Player player;
    private final int view;

    public PlayerClickListener(Player player, int view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (view) {
            case 0:
                if (player.controlsVisible) {
                    player.hideControls();
                } else {
                    player.showControls();
                }
                break;
            case 1:
                // Casting goes through the system's cast settings.
                player.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                break;
            case 2:
                player.finish();
                break;
            // Locking turns off the view's built-in controller so taps on the video no longer
            // bring back the controls, leaves only the unlock button showing, and starts an
            // auto-hide countdown of 2000.
            case 3:
                player.locked = true;
                player.playerView.setUseController(false);
                player.hideControls();
                player.unlockButton.setVisibility(View.VISIBLE);
                player.scheduleAutoHide(2000);
                break;
            case 4:
                player.bottomBar.setVisibility(View.GONE);
                break;
            case 5:
                player.locked = false;
                player.unlockButton.setVisibility(View.GONE);
                player.showControls();
                break;
            case 6:
                if (player.player != null) {
                    // Repeat toggles between off and repeating the current file.
                    boolean repeat = player.player.getRepeatMode() == com.google.android.exoplayer2.Player.REPEAT_MODE_OFF;
                    player.player.setRepeatMode(repeat
                            ? com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
                            : com.google.android.exoplayer2.Player.REPEAT_MODE_OFF);
                    player.repeatButton.setActivated(repeat);
                }
                break;
            case 7:
                // Shares the shown title as the subject and the video's URI as the text through
                // the system chooser.
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, player.TitleView.getText().toString())
                        .putExtra(Intent.EXTRA_TEXT, player.videoUri);
                player.startActivity(Intent.createChooser(share, null));
                break;
            case 8:
                // Landscape flips to portrait; any other requested orientation, unspecified
                // included, becomes landscape.
                player.setRequestedOrientation(
                        player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
