/*
 * Tests the Player activity on a WAV file generated in the cache folder. The first test waits for
 * the player to learn the duration, then checks the shown controls, title and time, and that the
 * controls hide. The second locks the screen, checks that back does not close the activity, then
 * unlocks it and checks that back does.
 */
package in.valletor.torrent.implemented.player;

import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** A mono 16-bit PCM WAV file of the given length, written into the cache folder. */
    private static File writeWav(Context context, int seconds) throws Exception {
        int rate = 8000;
        // 16-bit mono means 2 bytes per sample: 3 s at 8000 Hz is 48000 data bytes, in a file of
        // 44 + 48000 bytes.
        int dataSize = rate * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8-byte header: 36 + 48000 for a 3 s clip.
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        // fmt chunk: size 16, PCM format 1, 1 channel, sample rate, byte rate rate×2, block align
        // 2, 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(dataSize);
        for (int i = 0; i < rate * seconds; i++) {
            // A sine at amplitude 8000, well inside the 16-bit range.
            b.putShort((short) (Math.sin(i / 8.0) * 8000));
        }
        File file = new File(context.getCacheDir(), "clip.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    @Test
    public void playsLocalFileAndShowsControlsAndDuration() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File wav = writeWav(context, 3);
        Intent intent = new Intent(context, Player.class)
                .putExtra("video_uri", Uri.fromFile(wav).toString())
                .putExtra("title", "clip.wav");

        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        // Duration stays C.TIME_UNSET until the media is prepared; up to 200 rounds advance looper
        // time by 10 ms and sleep 5 ms so player threads can work.
        for (int i = 0; i < 200 && player.player.getDuration() == C.TIME_UNSET; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }

        // 24000 samples at 8000 Hz give 3000 ms.
        assertEquals(3000, player.player.getDuration());
        assertEquals(1, player.player.getMediaItemCount()); // queued once: nothing plays again after it ends
        TextView duration = player.findViewById(com.google.android.exoplayer2.ui.R.id.exo_duration);
        // The shown duration is in minutes:seconds, so 3000 ms appears as 00:03.
        assertEquals("00:03", duration.getText().toString());
        assertEquals(View.VISIBLE, player.topBar.getVisibility());
        assertEquals(View.VISIBLE, player.lockButton.getVisibility());
        assertEquals("clip.wav", player.TitleView.getText().toString());
        assertTrue(player.playerView.isControllerVisible());

        // The controls hide themselves 3 s after they were shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, player.topBar.getVisibility());
        assertFalse(player.controlsVisible);
    }

    @Test
    public void lockedScreenKeepsBackFromLeaving() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, Player.class)
                .putExtra("video_uri", Uri.fromFile(writeWav(context, 1)).toString());
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(player.lockButton);
        // Back while locked must not finish the activity.
        player.onBackPressed();

        assertFalse(player.isFinishing());
        assertEquals(View.VISIBLE, player.unlockButton.getVisibility());
        assertEquals(View.GONE, player.topBar.getVisibility());

        // Runs posted work from the lock before tapping unlock.
        shadowOf(Looper.getMainLooper()).idle();
        tap(player.unlockButton);
        assertEquals(View.VISIBLE, player.topBar.getVisibility());
        // Once unlocked, back finishes the activity as usual.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
