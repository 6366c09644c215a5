package in.valletor.torrent.implemented.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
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

import com.google.android.exoplayer2.source.a_2;
import com.google.android.exoplayer2.source.n_2;
import com.google.android.exoplayer2.source.p0_2;
import com.google.android.exoplayer2.source.q0_2;
import com.google.android.exoplayer2.source.z0_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.r_2;
import com.google.android.exoplayer2.upstream.u;
import com.google.android.exoplayer2.util.a0_2;
import com.google.android.exoplayer2.util.d0_2;
import com.google.android.exoplayer2.util.m_2;
import com.google.android.gms.common.h_2;
import com.google.android.gms.internal.consent_sdk.z_2;
import com.google.common.reflect.c0_2;
import com.ironsource.sdk.controller.y_2;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import k0.b0_2;
import k0.d2_2;
import k0.e0_2;
import k0.f1_2;
import k0.g2_2;
import k0.h2_2;
import k0.i0_2;
import k0.j0_2;
import k0.l1_2;
import k0.r1_2;
import k0.t_2;
import k0.w_2;
import k0.x1_2;

import l0.p_2;

import m0.j_2;

import s1.f_2;
import s1.g_2;
import s1.k_2;

import utils.DeviceUtils;

import viewmodel.PlayerViewModel;

/**
 * Full-screen landscape video activity. It reads the intent extras "video_uri", "title",
 * "video_mode" (only "online" sets isOnline), "id" and "pause_on_end" (only "yes" sets
 * pauseOnEnd). Without "video_uri" no player is ever built.
 */
public class Player extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String videoId;
    public LinearLayout adContainer;
    public BannerView bannerView;
    public Toast toast;
    public k_2 trackSelector;
    public boolean controlsVisible;
    public d2_2 player;
    public PlayerView playerView;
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
    public n_2 mediaSource;
    public PlayerViewModel viewModel;

    public final boolean enabled = true;

    public long playbackPosition = 0L;

    public boolean locked = false;
    public boolean controllerAutoHide = true;
    public boolean pendingStart = false;
    public boolean isOnline = false;
    public boolean pauseOnEnd = false;

    public final l7.b disposables = new l7.b(0);

    public boolean controlsEnabled = true;
    public String resizeModeName = "Fit";
    public boolean shouldAutoplay = true;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. All
     * control tasks below are posted to it.
     */
    public final Handler handler = new Handler();

    public final PlayerControlsTask hideControlsTask = new PlayerControlsTask(this, 0);
    public final PlayerControlsTask showControlsTask = new PlayerControlsTask(this, 1);
    public final PlayerControlsTask autoHideTask = new PlayerControlsTask(this, 2);

    public final PlayerTouchListener touchListener = new PlayerTouchListener(this);

    /**
     * Online playback shows the given title. Offline playback always clears the subtitle text.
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
     * adContainer must already be looked up. onCreate calls this last for that reason.
     */
    public final void loadBannerAd(ConsentManager googleMobileAdsConsentManager) {
        bannerView = new BannerView(this, googleMobileAdsConsentManager);
        bannerView.setSize(BannerSize.BANNER);
        bannerView.setAdListener(new BannerAdListener(this, googleMobileAdsConsentManager));
        adContainer.addView(bannerView);
    }

    /**
     * Removing before posting keeps at most one autoHideTask pending, so each call restarts the
     * countdown instead of adding a second one.
     */
    public final void scheduleAutoHide(int timeout) {
        Handler handler = this.handler;
        PlayerControlsTask task = autoHideTask;
        handler.removeCallbacks(task);
        handler.postDelayed(task, timeout);
    }

    /**
     * A showControlsTask still pending from the last 300 ms is cancelled, so it cannot run after
     * this hide.
     */
    public final void hideControls() {
        controlsVisible = false;
        topBar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        unlockButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        playerView.b();
        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300L);
    }

    /**
     * The null check makes repeated calls from onStart and onResume harmless: an existing player
     * is kept, and a second one is never built.
     */
    public final void initializePlayer() {
        if (this.player == null) {
            // Buffer duration checks of the load control
            k0.n_2.a(1024, 0, "bufferForPlaybackMs", "0");
            k0.n_2.a(1024, 0, "bufferForPlaybackAfterRebufferMs", "0");
            k0.n_2.a(32768, 1024, "minBufferMs", "bufferForPlaybackMs");
            k0.n_2.a(32768, 1024, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            k0.n_2.a(16793600, 32768, "maxBufferMs", "minBufferMs");
            r_2 allocator = new r_2();
            // The constructor values must match the checks above: minBufferMs 32768, maxBufferMs
            // 16793600 (about 280 minutes), and 1024 for both playback-start buffers. If one side
            // changes without the other, the checks validate different numbers.
            k0.n_2 loadControl = new k0.n_2(allocator, 32768, 16793600, 1024, 1024);
            k_2 selector = new k_2(this);
            trackSelector = selector;
            f_2 parameters = (f_2) selector.e.get();
            selector.g(new g_2(parameters));

            // Player builder
            w_2 builder = new w_2(this);
            k_2 builderSelector = trackSelector;
            boolean alreadyBuilt = builder.s;
            int defaultChangeReason = 1;
            z_2.l(!alreadyBuilt);
            builder.e = new t_2(builderSelector, 0);
            c0_2 builderDataSourceFactory = new c0_2(this, 5);
            p0_2 builderSourceFactory = new p0_2(builderDataSourceFactory);
            Object extractorDefaults = j_2.a;
            new HashMap<>();
            new HashSet<>();
            new HashMap<>();
            z_2.l(!builder.s);
            builder.d = new t_2(builderSourceFactory, 2);
            z_2.l(!builder.s);
            builder.f = new t_2(loadControl, 1);
            z_2.l(!builder.s);
            // The builder is marked built after its last field is set. Each assignment above is
            // guarded by a check on this flag.
            builder.s = true;
            this.player = new d2_2(builder);

            Uri uri = Uri.parse(videoUri);
            c0_2 httpDataSourceFactory1 = new c0_2(this, 5);
            p0_2 sourceFactory = new p0_2(httpDataSourceFactory1);
            q0_2 mediaSource1 = sourceFactory.a(uri);
            q0_2 mediaSource2 = sourceFactory.a(Uri.parse(videoUri));
            Object placeholderItem = n_2.t;
            a_2[] sources = {mediaSource1, mediaSource2};
            this.mediaSource = new n_2(sources);

            // playbackPosition is 0 on first launch. After a release it holds the position saved
            // in onPause.
            this.player.seekTo(0, playbackPosition);
            this.player.c(new PlayerEventListener(this));

            // Set the media source on the player
            d2_2 sourcePlayer = this.player;
            n_2 source = this.mediaSource;
            sourcePlayer.G();
            k0.c0_2 impl = sourcePlayer.d;
            List sourceList = Collections.singletonList(source);
            if (!impl.C.a.isEmpty()) {
                l1_2 currentInfo = impl.C;
                int currentWindowIndex = currentInfo.a.getPeriodByUid(currentInfo.b.a, impl.j).c;
            }
            impl.getCurrentPosition();
            impl.u++;
            ArrayList holders = impl.k;
            if (!holders.isEmpty()) {
                int size = holders.size();
                // Removing from the last index down means no remaining element shifts during the
                // loop.
                for (int index = size - 1; index >= 0; index--) {
                    holders.remove(index);
                }
                impl.y = impl.y.c(0, size);
            }
            ArrayList newHolders = new ArrayList<>();
            for (int index = 0; index < sourceList.size(); index++) {
                a_2 itemSource = (a_2) sourceList.get(index);
                boolean useLazyPreparation = impl.l;
                f1_2 holder = new f1_2(itemSource, useLazyPreparation);
                newHolders.add(holder);
                Object uid = holder.b;
                com.google.android.exoplayer2.source.t_2 timeline = holder.a.n;
                holders.add(index, new b0_2(timeline, uid));
            }
            // Only the single concatenated source is added, so the shuffle order grows by exactly
            // one entry.
            z0_2 shuffleOrder = impl.y = impl.y.b(0, newHolders.size());
            x1_2 playlist = new x1_2(holders, shuffleOrder);
            boolean empty = playlist.isEmpty();
            int windowCount = playlist.d;
            if (!empty && -1 >= windowCount) {
                throw new h_2();
            }
            int firstWindowIndex = playlist.getFirstWindowIndex(impl.t);
            l1_2 newInfo = impl.D(impl.C, playlist, impl.A(playlist, firstWindowIndex, -9223372036854775807L));
            int playbackState = newInfo.e;
            if (firstWindowIndex != -1 && playbackState != 1) {
                if (!playlist.isEmpty() && firstWindowIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            l1_2 maskedInfo = newInfo.f(playbackState);
            long startPositionUs = d0_2.w(-9223372036854775807L);
            z0_2 currentShuffleOrder = impl.y;
            impl.g.h.a(17, new e0_2(newHolders, currentShuffleOrder, firstWindowIndex, startPositionUs)).b();
            impl.H(maskedInfo, 0, 1, false, !impl.C.b.a.equals(maskedInfo.b.a) && !impl.C.a.isEmpty(), 4, impl.z(maskedInfo), -1);

            // Full volume
            d2_2 volumePlayer = this.player;
            volumePlayer.G();
            // Volume is fixed at 1.0. Listeners are notified only when it differs from the current
            // value, so a repeated call sends nothing.
            float volume = d0_2.g(1.0F, 0.0F, 1.0F);
            if (volumePlayer.A != volume) {
                volumePlayer.A = volume;
                volumePlayer.B(1, 2, volumePlayer.j.g * volume);
                volumePlayer.h.L(volume);
                for (r1_2 listener : (CopyOnWriteArraySet<r1_2>) volumePlayer.g) {
                    listener.L(volume);
                }
            }

            // Default audio attributes with audio focus handling
            d2_2 audioPlayer = this.player;
            com.google.android.exoplayer2.audio.f_2 audioAttributes = com.google.android.exoplayer2.audio.f_2.f;
            audioPlayer.G();
            // F is set true at the end of releasePlayer, so a released player skips the whole
            // audio-attributes block.
            if (!audioPlayer.F) {
                if (!d0_2.a(audioPlayer.z, audioAttributes)) {
                    audioPlayer.z = audioAttributes;
                    audioPlayer.B(1, 3, audioAttributes);
                    int streamType = d0_2.p(1);
                    audioPlayer.k.b(streamType);
                    audioPlayer.h.P();
                    for (r1_2 listener : (CopyOnWriteArraySet<r1_2>) audioPlayer.g) {
                        listener.P();
                    }
                }
                k0.f_2 audioFocusManager = audioPlayer.j;
                audioFocusManager.c(audioAttributes);
                boolean playWhenReady = audioPlayer.getPlayWhenReady();
                int playerCommand = audioFocusManager.e(audioPlayer.getPlaybackState(), playWhenReady);
                audioPlayer.F(playerCommand, playWhenReady && playerCommand != 1 ? 2 : defaultChangeReason, playWhenReady);
            }

            // shouldAutoplay is cleared in onPause. A player rebuilt after that starts paused.
            this.player.setPlayWhenReady(shouldAutoplay);
            // The view is attached before prepare, so output has a target from the first frame.
            playerView.setPlayer(this.player);
            this.player.prepare();
            // Mode 0 matches the initial resizeModeName "Fit".
            playerView.setResizeMode(0);
            this.player.E();
        }
    }

    public final void releasePlayer() {
        d2_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.G();
            if (d0_2.a < 21) {
                AudioTrack keepSessionIdAudioTrack = exoPlayer.o;
                if (keepSessionIdAudioTrack != null) {
                    keepSessionIdAudioTrack.release();
                    exoPlayer.o = null;
                }
            }
            // Teardown runs in this order: wake/volume/focus helpers, the internal player,
            // listeners, then state and surface. Listeners are cleared before the state reset, so
            // no callbacks fire for it.
            exoPlayer.i.a(false);
            h2_2 volumeManager = exoPlayer.k;
            g2_2 volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                // A failure to unregister is only logged. The field is still cleared and release
                // continues.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    com.google.android.exoplayer2.util.b.g("StreamVolumeManager",
                            "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            exoPlayer.l.d(false);
            exoPlayer.m.d(false);
            k0.f_2 audioFocusManager = exoPlayer.j;
            audioFocusManager.c = null;
            audioFocusManager.a();
            k0.c0_2 impl = exoPlayer.d;
            String hash = Integer.toHexString(System.identityHashCode(impl));
            String deviceInfo = d0_2.e;
            HashSet registeredModuleSet = j0_2.a;
            String registeredModules;
            synchronized (j0_2.class) {
                registeredModules = j0_2.b;
            }
            Log.i("ExoPlayerImpl",
                    y_2.n(androidx.datastore.preferences.protobuf.a_2.d(registeredModules,
                    androidx.datastore.preferences.protobuf.a_2.d(deviceInfo,
                    androidx.datastore.preferences.protobuf.a_2.d(hash, 36))), "Release ", hash, " [ExoPlayerLib/2.16.1] [",
                    deviceInfo).append("] [").append(registeredModules).append("]").toString());
            i0_2 internalPlayer = impl.g;
            releaseInternal: {
                boolean released;
                synchronized (internalPlayer) {
                    // If the internal player was already released or its thread has stopped, the
                    // release message is not sent again.
                    if (internalPlayer.z || !internalPlayer.i.isAlive()) {
                        break releaseInternal;
                    }
                    internalPlayer.h.c(7);
                    internalPlayer.f0(new t_2(internalPlayer, 4), internalPlayer.v);
                    released = internalPlayer.z;
                }
                // Listeners are told about the outcome only when the internal release did not
                // complete.
                if (!released) {
                    com.google.android.exoplayer2.util.n_2 listeners = impl.h;
                    listeners.b(10, new androidx.work.impl.model.a_2(17));
                    listeners.a();
                }
            }
            com.google.android.exoplayer2.util.n_2 listeners = impl.h;
            CopyOnWriteArraySet listenerSet = listeners.d;
            for (m_2 holder : (CopyOnWriteArraySet<m_2>) listenerSet) {
                holder.d = true;
                if (holder.c) {
                    com.google.android.exoplayer2.util.j_2 flags = holder.b.b();
                    Object listener = holder.a;
                    listeners.c.g(listener, flags);
                }
            }
            listenerSet.clear();
            listeners.g = true;
            impl.e.a.removeCallbacksAndMessages(null);
            p_2 analyticsCollector = impl.m;
            if (analyticsCollector != null) {
                ((u) impl.o).b.i(analyticsCollector);
            }
            l1_2 idleInfo = impl.C.f(1);
            impl.C = idleInfo;
            l1_2 resetInfo = idleInfo.a(idleInfo.b);
            impl.C = resetInfo;
            resetInfo.q = resetInfo.s;
            impl.C.r = 0L;
            p_2 playerAnalytics = exoPlayer.h;
            a0_2 analyticsHandler = playerAnalytics.h;
            z_2.m(analyticsHandler);
            androidx.paging.d_2 releaseTask = new androidx.paging.d_2(playerAnalytics, 14);
            analyticsHandler.a.post(releaseTask);
            exoPlayer.A();
            Surface ownedSurface = exoPlayer.q;
            if (ownedSurface != null) {
                ownedSurface.release();
                exoPlayer.q = null;
            }
            exoPlayer.C = Collections.emptyList();
            exoPlayer.F = true;
            // Nulling the field lets initializePlayer build a fresh player later. The view is
            // detached so it no longer holds the released one.
            this.player = null;
            playerView.setPlayer(null);
        }
    }

    public final void showControls() {
        controlsVisible = true;
        if (locked) {
            unlockButton.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            playerView.setUseController(true);
            playerView.g(playerView.f());
        }
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(showControlsTask, 300L);
        scheduleAutoHide(3000);
    }

    /**
     * The previous toast is cancelled so quick repeated calls show only the latest mode name.
     */
    public final void showToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, resizeModeName, Toast.LENGTH_SHORT);
        // From API 30, text toasts return no view, so the enlarged text is only possible below R.
        // Below R, if the view is null, nothing is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ViewGroup group = (LinearLayout) toast.getView();
            if (group != null) {
                TextView messageTextView = (TextView) group.getChildAt(0);
                // 17 is Gravity.CENTER.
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
        // While locked, back never leaves the screen. showControls schedules 3000 ms, and the call
        // below replaces that with 2000 ms.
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
        // The theme must be set before super.onCreate so inflated views pick it up.
        setTheme(ThemeHelper.getThemeId(this));
        super.onCreate(savedInstanceState);
        setContentView(2131558443);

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

        // The controller neither shows nor hides on its own. Visibility is driven by touchListener
        // and the posted tasks.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(false);

        adContainer = (LinearLayout) findViewById(2131361911);
        orientationButton = (ImageView) findViewById(2131362084);
        componentTextView = (TextView) findViewById(2131362313);

        if (getIntent().hasExtra("title")) TitleView.setText(getIntent().getStringExtra("title"));

        if (getIntent().hasExtra("video_mode") && getIntent()
                .getStringExtra("video_mode")
                .equals("online")) {
            isOnline = true;
        }

        if (getIntent().hasExtra("id")) videoId = getIntent().getStringExtra("id");

        if (getIntent().hasExtra("pause_on_end")) pauseOnEnd = getIntent()
                .getStringExtra("pause_on_end")
                .equals("yes");

        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // movieId stays null when no "id" extra was passed.
        viewModel.movieId = videoId;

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

        ConsentManager googleMobileAdsConsentManager = MainApplication.consentManager;
        // This throws if the application has no consent manager yet, before any banner is created.
        Objects.requireNonNull(googleMobileAdsConsentManager);

        loadBannerAd(googleMobileAdsConsentManager);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing shouldAutoplay keeps playback paused when the activity comes back.
        shouldAutoplay = false;
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            // The position is saved before any release below, so it survives the player being
            // rebuilt.
            playbackPosition = this.player.getCurrentPosition();
        }
        // This threshold is the complement of the one in onStop, so exactly one of onPause and
        // onStop releases the player.
        if (d0_2.a <= 23) {
            if (playerView != null && playerView.d instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.d).onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // controlsVisible is cleared and then set again by showControls just below.
        controlsVisible = false;
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300L);
        bottomBar.setVisibility(View.GONE);

        showControls();
        scheduleAutoHide(3000);

        // On the other branch onStart already built the player. The null check also rebuilds it if
        // it is missing.
        if (d0_2.a <= 23 || this.player == null) {
            if (videoUri != null) initializePlayer();
            if (playerView != null && playerView.d instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.d).onResume();
            }
        }
        if (this.player != null) {
            // The position saved in onPause is handed back here, and the paused state is
            // reapplied.
            this.player.t(playbackPosition);
            this.player.setPlayWhenReady(shouldAutoplay);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.player != null) {
            this.player.setPlayWhenReady(shouldAutoplay);
        }
        // This threshold is the complement of the one in onResume, so exactly one of onStart and
        // onResume builds the player on each return.
        if (d0_2.a > 23) {
            if (videoUri != null) initializePlayer();
            if (playerView != null && playerView.d instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.d).onResume();
            }
        }

        l7.c_2 disposableStart = viewModel
                .getWatchProgress()
                .subscribeOn(d8.e_2.c)
                .observeOn(j7.c_2.a())
                .subscribe(new androidx.core.view.inputmethod.a_2(this, 2), new androidx.work.impl.model.a_2(0));
        // Each onStart adds one subscription. onStop ends with disposables.b(), pairing every
        // start with one stop.
        disposables.a(disposableStart);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (d0_2.a > 23) {
            if (playerView != null && playerView.d instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.d).onPause();
            }
            releasePlayer();
        }

        // The work is added to repository.disposables, not to this activity's set, so the
        // disposables.b() call below does not touch it.
        if (pauseOnEnd) {
            PlayerViewModel model = this.viewModel;
            Repository repository = model.repository;
            String movieId = model.movieId;
            com.google.android.exoplayer2.video.u action = new com.google.android.exoplayer2.video.u(25, repository, movieId);
            l7.c_2 disposable = new io.reactivex.internal.operators.completable.b(action, 2).f(d8.e_2.c).c();
            repository.disposables.a(disposable);
        }
        disposables.b();
    }
}
