package playback;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;

import in.valletor.torrent.implemented.player.Player;

/**
 * Shows the progress bar while the player buffers, keeps the screen on while it plays, puts the
 * media's title into the subtitle line and reports playback errors.
 */
public final class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {
    private final Player player;

    public PlayerEventListener(Player player) {
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        player.progressBar.setVisibility(
                playbackState == com.google.android.exoplayer2.Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        player.playerView.setKeepScreenOn(isPlaying);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        if (mediaMetadata.title != null) {
            Player.updateSubtitle(player, mediaMetadata.title.toString());
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Toast.makeText(player, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
