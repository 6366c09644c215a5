/*
 * Plays one video URI, passed in the launching intent, full-screen in landscape with an ExoPlayer
 * instance, custom overlay controls and a banner ad. onCreate reads the intent extras, binds views
 * and listeners, and builds the player. Above API 23 the lifecycle callbacks create and release
 * the player in onStart and onStop; at or below API 23 they do it in onResume and onPause, and
 * playbackPosition carries the position across. Overlay visibility is driven by delayed tasks
 * posted on one shared Handler. A view model supplies stored watch progress on start and, when
 * requested, clears it on stop.
 */
package in.valletor.torrent.implemented.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

import ads.BannerSize;
import ads.ConsentManager;

import adview.BannerView;

import data.Repository;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.implemented.BannerAdListener;
import in.valletor.torrent.implemented.ThemeHelper;

import playback.PlayerClickListener;
import playback.PlayerControlsTask;
import playback.PlayerEventListener;
import playback.PlayerTouchListener;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import utils.DeviceUtils;

import viewmodel.PlayerViewModel;

public class Player extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Taken from the "id" extra and handed to the view model as movieId; stays null when the extra
     * is absent.
     */
    public String videoId;
    public LinearLayout adContainer;
    public BannerView bannerView;
    public Toast toast;
    public DefaultTrackSelector trackSelector;
    /**
     * Set true by showControls and in onCreate, and false by hideControls and at the start of
     * onResume.
     */
    public boolean controlsVisible;
    public ExoPlayer player;
    public PlayerView playerView;
    /**
     * Null unless the intent carries "video_uri"; every call site of initializePlayer checks it
     * first, because Uri.parse needs a string.
     */
    public String videoUri;
    public ProgressBar progressBar;
    public RelativeLayout topBar;
    public ImageView backButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView castButton;
    public ImageView shareButton;
    public ImageView repeatButton;
    public ImageView orientationButton;
    public TextView TitleView;
    public TextView subtitleView;
    public TextView componentTextView;
    public RelativeLayout bottomBar;
    /**
     * Wraps the single progressive source built in initializePlayer.
     */
    public ConcatenatingMediaSource mediaSource;
    public PlayerViewModel viewModel;

    public final boolean enabled = true;

    /**
     * Milliseconds, as returned by getCurrentPosition; written in onPause and used as the seek
     * target when the player is built and on resume.
     */
    public long playbackPosition = 0L;

    /**
     * While true, showControls reveals only the unlock button, and the back key shows controls
     * instead of leaving.
     */
    public boolean locked = false;
    public boolean controllerAutoHide = true;
    public boolean pendingStart = false;
    public boolean isOnline = false;
    /**
     * True only when the "pause_on_end" extra equals "yes"; it makes onStop clear the stored watch
     * progress.
     */
    public boolean pauseOnEnd = false;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean controlsEnabled = true;
    public String resizeModeName = "Fit";
    /**
     * Starts true, so the first build plays at once. onPause sets it false and nothing in this
     * class sets it back, so after any pause the player comes back paused.
     */
    public boolean shouldAutoplay = true;

    /**
     * Constructed along with the activity on the main thread, so the controls tasks run on the
     * main looper.
     */
    public final Handler handler = new Handler();

    /**
     * showControls removes a queued hideControlsTask before posting showControlsTask, and
     * hideControls does the reverse, so the later call cancels the other's queued task.
     */
    public final PlayerControlsTask hideControlsTask = new PlayerControlsTask(this, 0);
    public final PlayerControlsTask showControlsTask = new PlayerControlsTask(this, 1);
    /**
     * Posted only through scheduleAutoHide, which keeps a single pending copy.
     */
    public final PlayerControlsTask autoHideTask = new PlayerControlsTask(this, 2);

    public final PlayerTouchListener touchListener = new PlayerTouchListener(this);

    /**
     * In online mode the view shows the given title; otherwise it is emptied and the argument is
     * not used.
     */
    public static void updateSubtitle(Player player, String onlinePlayerTitle) {
        if (player.isOnline) {
            if (DeviceUtils.check(player)) {
                player.subtitleView.setText(onlinePlayerTitle);
            } else {
                player.subtitleView.setText(onlinePlayerTitle);
            }
        } else {
            player.subtitleView.setText("");
        }
    }

    /**
     * Builds a new banner on each call and appends it to adContainer; onCreate calls it once,
     * after the null check on the consent manager.
     */
    public final void loadBannerAd(ConsentManager googleMobileAdsConsentManager) {
        bannerView = new BannerView(this, googleMobileAdsConsentManager);
        bannerView.setSize(BannerSize.BANNER);
        bannerView.setAdListener(new BannerAdListener(this, googleMobileAdsConsentManager));
        adContainer.addView(bannerView);
    }

    /**
     * Removing the queued task first means only the latest timeout counts. For example,
     * showControls posts 3000 ms, then onBackPressed calls this with 2000, leaving one task due
     * 2000 ms later.
     */
    public final void scheduleAutoHide(int timeout) {
        Handler handler = this.handler;
        PlayerControlsTask task = autoHideTask;
        handler.removeCallbacks(task);
        handler.postDelayed(task, timeout);
    }

    /**
     * Hides the overlay at once and posts hideControlsTask 300 ms later; it cancels a queued
     * showControlsTask but leaves any queued autoHideTask in place.
     */
    public final void hideControls() {
        controlsVisible = false;
        topBar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        unlockButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        playerView.hideController();
        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300L);
    }

    /**
     * Does nothing when a player exists, so onCreate and then onStart (above API 23) build it only
     * once. releasePlayer must null the field before another build can happen.
     */
    public final void initializePlayer() {
        if (this.player == null) {
            // The builder checks the buffer durations: minBufferMs 32768, maxBufferMs 16793600
            // (about 280 minutes), and 1024 for both playback-start buffers.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    .setBufferDurationsMs(32768, 16793600, 1024, 1024)
                    .build();
            // The selector's parameters are set from its own builder unchanged, so default track
            // selection applies.
            DefaultTrackSelector selector = new DefaultTrackSelector(this);
            trackSelector = selector;
            selector.setParameters(selector.buildUponParameters());

            // Player builder
            ProgressiveMediaSource.Factory builderSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this));
            // The builder gets the custom load control and track selector; the media source below
            // is built separately and set directly.
            this.player = new ExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setMediaSourceFactory(builderSourceFactory)
                    .setLoadControl(loadControl)
                    .build();

            // The URI becomes one progressive source, the only child of a concatenating source.
            Uri uri = Uri.parse(videoUri);
            ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this));
            MediaSource mediaSource1 = sourceFactory.createMediaSource(MediaItem.fromUri(uri));
            this.mediaSource = new ConcatenatingMediaSource(mediaSource1);

            this.player.seekTo(0, playbackPosition);
            this.player.addListener(new PlayerEventListener(this));

            // Set the media source on the player; this resets the position to the start.
            this.player.setMediaSource(this.mediaSource);

            // Full volume
            this.player.setVolume(1.0F);

            // Default audio attributes with audio focus handling
            this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);

            // With shouldAutoplay true, playback starts once prepare has buffered enough; after a
            // pause it is false and the player waits.
            this.player.setPlayWhenReady(shouldAutoplay);
            playerView.setPlayer(this.player);
            this.player.prepare();
            playerView.setResizeMode(0);
        }
    }

    /**
     * A second call finds the field null and does nothing. No position is saved here, because
     * onPause, which runs before onStop, has already stored it.
     */
    public final void releasePlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
            this.player = null;
            playerView.setPlayer(null);
        }
    }

    /**
     * A saved watch position above 0 moves the player there; 0 leaves it at the start.
     */
    public final void resumeFromWatchProgress(Long position) {
        // When no player exists the position is dropped, not kept for a later build.
        if (this.player != null && position > 0) {
            this.player.seekTo(position);
        }
    }

    /**
     * In locked mode only the unlock button appears and the player's controller is left alone; in
     * unlocked mode the bars and the controller appear. Both paths queue the show task and a 3000
     * ms auto-hide.
     */
    public final void showControls() {
        controlsVisible = true;
        if (locked) {
            unlockButton.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            playerView.setUseController(true);
            playerView.showController();
        }
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(showControlsTask, 300L);
        scheduleAutoHide(3000);
    }

    /**
     * Cancels the previous toast so quick repeats replace it instead of queueing. Below Android R
     * the toast's default view is read to enlarge its text to 51 sp, and if that view is null
     * nothing is shown.
     */
    public final void showToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, resizeModeName, Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ViewGroup group = (LinearLayout) toast.getView();
            if (group != null) {
                TextView messageTextView = (TextView) group.getChildAt(0);
                toast.setGravity(17, 0, 0);
                messageTextView.setTextSize(51.0F);
                toast.show();
            }
        } else {
            toast.setGravity(17, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void onBackPressed() {
        // While locked, back reveals the unlock button and shortens its auto-hide to 2000 ms
        // instead of finishing the activity.
        if (locked) {
            showControls();
            scheduleAutoHide(2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(ThemeHelper.getThemeId(this));
        super.onCreate(savedInstanceState);
        setContentView(2131558443);

        // Without this extra, videoUri stays null and no player is ever built.
        if (getIntent().hasExtra("video_uri")) {
            videoUri = getIntent().getStringExtra("video_uri");
        }

        controlsVisible = true;

        playerView = (PlayerView) findViewById(2131362875);
        progressBar = (ProgressBar) findViewById(2131362895);
        topBar = (RelativeLayout) findViewById(2131363160);
        backButton = (ImageView) findViewById(2131362541);
        castButton = (ImageView) findViewById(2131361958);
        TitleView = (TextView) findViewById(2131363214);
        shareButton = (ImageView) findViewById(2131362938);
        repeatButton = (ImageView) findViewById(2131361949);
        subtitleView = (TextView) findViewById(2131363065);
        bottomBar = (RelativeLayout) findViewById(2131362071);
        lockButton = (ImageView) findViewById(2131362926);
        unlockButton = (ImageView) findViewById(2131362542);

        // The controller neither hides on touch nor shows by itself; showControls and hideControls
        // drive it.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(false);

        adContainer = (LinearLayout) findViewById(2131361911);
        orientationButton = (ImageView) findViewById(2131362084);
        componentTextView = (TextView) findViewById(2131362313);

        if (getIntent().hasExtra("title")) TitleView.setText(getIntent().getStringExtra("title"));

        // Any other value, or a missing extra, leaves isOnline false.
        if (getIntent().hasExtra("video_mode") && getIntent()
                .getStringExtra("video_mode")
                .equals("online")) {
            isOnline = true;
        }

        if (getIntent().hasExtra("id")) videoId = getIntent().getStringExtra("id");

        if (getIntent().hasExtra("pause_on_end")) pauseOnEnd = getIntent()
                .getStringExtra("pause_on_end")
                .equals("yes");

        // movieId is reassigned on every create, and it may be null when no "id" extra was given.
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        viewModel.movieId = videoId;

        // The second argument tells the shared listener class which view was tapped; each index
        // from 0 to 8 is used once.
        playerView.setOnClickListener(new PlayerClickListener(this, 0));
        castButton.setOnClickListener(new PlayerClickListener(this, 1));
        backButton.setOnClickListener(new PlayerClickListener(this, 2));
        lockButton.setOnClickListener(new PlayerClickListener(this, 3));
        bottomBar.setOnClickListener(new PlayerClickListener(this, 4));
        unlockButton.setOnClickListener(new PlayerClickListener(this, 5));
        repeatButton.setOnClickListener(new PlayerClickListener(this, 6));
        shareButton.setOnClickListener(new PlayerClickListener(this, 7));
        orientationButton.setOnClickListener(new PlayerClickListener(this, 8));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (videoUri != null) initializePlayer();

        playerView.setOnTouchListener(touchListener);

        // requireNonNull makes a missing application-level consent manager fail here, before any
        // banner is created.
        ConsentManager googleMobileAdsConsentManager = MainApplication.consentManager;
        Objects.requireNonNull(googleMobileAdsConsentManager);

        loadBannerAd(googleMobileAdsConsentManager);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared so that onResume and onStart bring the player back paused at the saved position.
        shouldAutoplay = false;
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            // Read before any release, so the position survives a rebuild.
            playbackPosition = this.player.getCurrentPosition();
        }
        // At or below API 23 the player is released here and rebuilt in onResume; above it, the
        // same work is done in onStop and onStart.
        if (Util.SDK_INT <= 23) {
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        controlsVisible = false;
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        // showControls below removes this hide task again and queues the show task instead, so
        // resume ends with the controls shown and a 3000 ms auto-hide.
        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300L);
        bottomBar.setVisibility(View.GONE);

        showControls();
        scheduleAutoHide(3000);

        // At or below API 23 this rebuilds the player released in onPause; above it, this runs
        // only if no player exists at this point.
        if (Util.SDK_INT <= 23 || this.player == null) {
            if (videoUri != null) initializePlayer();
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onResume();
            }
        }
        if (this.player != null) {
            // Seeks to the position saved in onPause; on a first start that value is 0, the
            // beginning.
            this.player.seekTo(playbackPosition);
            this.player.setPlayWhenReady(shouldAutoplay);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.player != null) {
            this.player.setPlayWhenReady(shouldAutoplay);
        }
        // Above API 23 the player is rebuilt here after onStop released it; initializePlayer
        // ignores the call when onCreate has already built one.
        if (Util.SDK_INT > 23) {
            if (videoUri != null) initializePlayer();
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onResume();
            }
        }

        // Stored progress is read on an IO thread and delivered on the main thread, where
        // resumeFromWatchProgress seeks. Errors are ignored, which leaves the player where it is.
        Disposable disposableStart = viewModel
                .getWatchProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::resumeFromWatchProgress, error -> { });
        // Each onStart adds one subscription. onStop ends with disposables.clear(), pairing every
        // start with one stop.
        disposables.add(disposableStart);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with onStart: above API 23 the GL surface is paused and the player is released.
        if (Util.SDK_INT > 23) {
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onPause();
            }
            releasePlayer();
        }

        // The work is added to repository.disposables, not to this activity's set, so the
        // disposables.clear() call below does not touch it.
        if (pauseOnEnd) {
            PlayerViewModel model = this.viewModel;
            Repository repository = model.repository;
            String movieId = model.movieId;
            // With pause_on_end set to "yes", every stop asks the repository, on an IO thread, to
            // clear the stored progress for the current movieId, which may be null.
            Disposable disposable = Completable.fromAction(() -> repository.clearWatchProgress(movieId))
                    .subscribeOn(Schedulers.io()).subscribe();
            repository.disposables.add(disposable);
        }
        // Clearing disposes an onStart read that is still in flight, so a late value cannot seek a
        // released player.
        disposables.clear();
    }
}
