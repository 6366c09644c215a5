/*
 * Draws a fill level as tilted, waving liquid inside a rounded rectangle, with the percentage
 * written in the middle and bubbles rising while the level climbs. Construction only stores the
 * XML attributes. Attaching to a window posts a one-second-delayed init that resolves theme
 * colours, reads the progress attribute, registers for accelerometer updates and creates the
 * paints. setProgress animates progress and wave amplitude together through one ValueAnimator,
 * whose updates spawn bubbles and redraw. onDraw eases the tilt toward the latest sensor target
 * and keeps invalidating itself while waves, bubbles or tilt are still moving. Detaching
 * unregisters the sensor on a background executor and drops the paints, which onDraw recreates
 * lazily.
 */
package in.valletor.torrent.implemented;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AttrRes;

import in.valletor.torrent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class MaterialWaveLoadingView extends View implements SensorEventListener {

    private static final String TAG = "MaterialWaveLoadingView";

    /**
     * Drives both "progress" and "amplitude" in one animation; setProgress replaces it on every
     * call, and detach cleanup cancels it.
     */
    private ValueAnimator masterAnimator;


    // --- Gyroscope & Physics ---
    private Sensor accelerometer;
    private SensorManager sensorManager;
    /**
     * Single-thread executor that runs unregisterListener off the UI thread. It is created by
     * performDelayedInit or stopListening, and shut down and nulled on detach.
     */
    private ExecutorService sensorExecutor;

    // --- Drawing Tools ---
    private Paint wavePaint, textPaint, bubblePaint;
    private Path wavePath;

    // --- Animation State ---
    private float wavePhase = 0f;
    /**
     * Filled fraction from 0 to 1, measured up from the bottom edge and shown as a whole
     * percentage.
     */
    private float progress = 1f;
    /**
     * Wave height in pixels, set only by the animator. Waves are drawn only while it is above 0.1;
     * otherwise the surface is a flat block.
     */
    private float currentAmplitude = 0f;



    // Physics Tuning Constants
    private final float waveSpeed = 0.06f;    // Controls how fast the animation loops
    /**
     * Both amplitudes are raw pixels, not dp. Rising progress peaks at the rough value, falling
     * progress at the calm one, and both settle to calm.
     */
    private final float CALM_AMPLITUDE = 6f;  // Small wave size
    private final float ROUGH_AMPLITUDE = 25f; // Large wave size
    private boolean isWaveActive = false;
    /**
     * Degrees the water is rotated in the current frame. Each frame eases it toward
     * targetTiltAngle, which onSensorChanged sets.
     */
    private float tiltAngle = 0f;
    private float targetTiltAngle = 0f;
    private List<Bubble> bubbles = new ArrayList<>();
    private Random random = new Random();
    /**
     * Tenth of progress (0 to 10) at which bubbles were last spawned. It starts at -1 so the first
     * rising update always differs, and it keeps its value across setProgress calls.
     */
    private int lastInvoicedMilestone = -1;

    // --- Configuration ---
    private static final boolean ENABLE_GRAVITY = true;
    private static final boolean ENABLE_WAVES = true;
    private static final boolean ENABLE_BUBBLES = true;
    private boolean initCompleted = false;
    /**
     * Corner radius of the clipping rectangle, in pixels.
     */
    private int CONTAINER_ROUND = 60;

    // --- Optimization ---
    private final AtomicBoolean listening = new AtomicBoolean(false);
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    // --- Colors ---
    private int colorPrimary = 0;
    private int colorPrimaryContainer = 0;
    private int colorOnPrimaryContainer = Color.WHITE;

    /**
     * Held until performDelayedInit reads the progress attribute, then nulled.
     */
    private AttributeSet pendingAttrs;
    private Runnable delayedInitRunnable;

    public MaterialWaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defer read of styleable attrs until performDelayedInit() to keep construction cheap
        pendingAttrs = attrs;

        // The lambda hands this view to a static method. onDetachedFromWindow removes it and nulls
        // it, and onAttachedToWindow recreates it.
        delayedInitRunnable = () -> performDelayedInit(this);
    }

    /** Static task: perform detach cleanup (null heavy refs) on the UI thread */
    private static void runDetachCleanup(MaterialWaveLoadingView view) {
        try {
            if (view.masterAnimator != null) {
                view.masterAnimator.cancel();
                view.masterAnimator = null;
            }
            view.bubbles.clear();
            view.wavePath = null;
            view.wavePaint = null;
            view.textPaint = null;
            view.bubblePaint = null;
            view.accelerometer = null;
            view.sensorManager = null;
        } catch (Throwable t) {
            Supporting2.globalLog(TAG, "background cleanup failed", "w");
        }
    }
    /**
     * Runs at most once per view, because initCompleted is set before any work. The order matters:
     * colours are resolved before init(), so the bubble paint picks up the theme colour. Sensor
     * setup needs the executor, which is created just before it.
     */
    private static void performDelayedInit(MaterialWaveLoadingView view) {
        if (view.initCompleted) return;
        view.initCompleted = true;

        // Resolve theme colors lightly
        try {
            view.colorPrimary = view.getThemeColor(view.getContext(), R.attr.colorPrimary);
            view.colorPrimaryContainer = view.getThemeColor(view.getContext(), R.attr.colorPrimaryContainer);
            view.colorOnPrimaryContainer = view.getThemeColor(view.getContext(), R.attr.colorOnPrimaryContainer);
        } catch (Throwable ignored) {}

        if (view.sensorExecutor == null) view.sensorExecutor = Executors.newSingleThreadExecutor();

        if (ENABLE_GRAVITY) {
            try {
                view.sensorManager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
                if (view.sensorManager != null) {
                    view.accelerometer = view.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (view.accelerometer != null) {
                        view.startListening();
                    }
                }
            } catch (Throwable t) {
                Supporting2.globalLog(TAG, "performDelayedInit sensor init failed", "w");
            }
        }

        // Read styleable attributes (progress) now -- moved from constructor so construction stays cheap
        if (view.pendingAttrs != null) {
            TypedArray a = view.getContext().obtainStyledAttributes(view.pendingAttrs, R.styleable.MaterialWaveLoadingView);
            try {
                // Index 0 of the styleable is read as a percentage; for example, 45 becomes 0.45.
                // A missing attribute gives 0.
                view.progress = a.getFloat(0, 0f) / 100f;
            } finally {
                a.recycle();
            }
            view.pendingAttrs = null;
        }

        // Create any paints that are still missing
        view.init();
        view.invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        destroyed.set(false);
        if (delayedInitRunnable == null) delayedInitRunnable = () -> performDelayedInit(this);
        // Post the delayed init so we don't do work synchronously during layout inflation.
        // Use a small delay so other inflated views have a chance to settle.
        if (!initCompleted && delayedInitRunnable != null) {
            // Posting is skipped once initCompleted is true. Because detach does not reset that
            // flag, a view that is re-attached does not repeat the init.
            postDelayed(delayedInitRunnable, 1000L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (delayedInitRunnable != null) {
            removeCallbacks(delayedInitRunnable);
            delayedInitRunnable = null;
        }
        // Marked destroyed before unregistering, so a startListening call during teardown returns
        // early.
        this.destroyed.set(true);

        stopListening();

        // Cleanup runs on the UI thread, where the animator can be cancelled. stopListening has
        // already captured the sensor manager for its pending unregister task.
        runDetachCleanup(this);

        if (this.sensorExecutor != null) {
            // The executor finishes the pending unregister task from stopListening before shutdown.
            this.sensorExecutor.shutdown();
            // Nulled so that a later stopListening builds a fresh executor instead of submitting
            // to a shut-down one.
            this.sensorExecutor = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Each object is created only when null. This lets the same method serve first init and
     * rebuilding after detach cleanup. The bubble colour is captured once, when its paint is made.
     * Text size is 14sp converted to pixels for the current display.
     */
    private void init() {
        // --- 1. Wave Paint ---
        if (wavePaint == null) {
            wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            wavePaint.setStyle(Paint.Style.FILL);
        }

        // --- 2. Text Paint ---
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()
            ));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        // --- 3. Bubble Paint ---
        if (bubblePaint == null) {
            bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bubblePaint.setStyle(Paint.Style.FILL);
            bubblePaint.setColor(colorOnPrimaryContainer);
        }

        // --- 4. Initialize Path ---
        if (wavePath == null) {
            wavePath = new Path();
        }
    }

    private void ensureInitialized() {
        if (wavePaint == null || textPaint == null || bubblePaint == null || wavePath == null) {
            init(); // late init only when draw happens
        }
    }

    /**
     * Returns one of the Surface.ROTATION_* constants, or 0 (natural orientation) when no
     * WindowManager is available.
     */
    private int getScreenRotation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return 0;
        return wm.getDefaultDisplay().getRotation();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Picks the accelerometer axis that points across the current screen orientation, negated
        // for 90 and 180 degrees. For example, in landscape (ROTATION_90) with y = 3, the tilt is
        // -3.
        if (event == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        float x = event.values[0];
        float y = event.values[1];
        float tilt = x; // sensor value
        int rotation = getScreenRotation();

        // Adjust tilt axis according to rotation so tilt is screen-relative
        switch (rotation) {
            case Surface.ROTATION_90:
                tilt = -y;  // device 90° rotated — use negative y
                break;
            case Surface.ROTATION_180:
                tilt = -x;  // upside down
                break;
            case Surface.ROTATION_270:
                tilt = y;   // 270° rotation
                break;
            default:
                tilt = x;
        }
        // Scales the reading into degrees for canvas.rotate; for example, 4 on the chosen axis
        // becomes a target of 10 degrees.
        this.targetTiltAngle = tilt * 2.5f;
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        ensureInitialized();
        super.onDraw(canvas);

        // A zero-size view has nothing to draw. Returning here also skips the self-invalidate loop
        // below.
        if (getWidth() == 0 || getHeight() == 0) return;

        int width = getWidth();
        int height = getHeight();

        // --- 1. Calculate Geometry ---
        float yPosition = height - (progress * height);
        // yPosition is the flat surface line; for example, height 200 at progress 0.3 gives 140.
        // The tilt closes 8% of the remaining gap per frame: from 0 toward 10 it goes to 0.8, then
        // 1.536, and so on.
        this.tiltAngle += (targetTiltAngle - this.tiltAngle) * 0.08f;


        // --- 2. Apply Rounded Container Clip ---
        // Create a rounded rectangle path
        Path containerPath = new Path();
        containerPath.addRoundRect(0, 0, width, height, CONTAINER_ROUND, CONTAINER_ROUND, Path.Direction.CW);

        // Saved before clipping, so restore removes both the clip and the rotation before the text
        // is drawn upright.
        canvas.save();
        canvas.clipPath(containerPath); // Cut here — Water will not exceed this

        // --- 3. Rotate The Water ---
        canvas.rotate(tiltAngle, width / 2f, yPosition);

        // --- 4. Draw Gradient Water ---
        Shader fillGradient = new LinearGradient(0, height, 0, yPosition,
                colorPrimary, colorPrimaryContainer, Shader.TileMode.CLAMP);
        // A new gradient is built each frame. It runs from colorPrimary at the bottom to
        // colorPrimaryContainer at the surface, and it rotates with the canvas.
        wavePaint.setShader(fillGradient);

        // Calculate safe bleed (max rotation overflow)
        float bleed = Math.max(width, height) * 0.7f;

        // --- 5. Draw Wave or Static Block ---
        if (ENABLE_WAVES && currentAmplitude > 0.1f && progress < 1.0f) {
            // Bleed (0.7 of the larger side) extends the fill past the edges so rotation leaves no
            // uncovered corners. A translucent back wave at a +2 radian phase is drawn first, then
            // the opaque front wave. Alpha is reset to 255 so the next frame's flat block is
            // opaque.
            wavePaint.setAlpha(100);
            drawWave(canvas, width, height, yPosition, wavePhase + 2f, bleed);
            wavePaint.setAlpha(255);
            drawWave(canvas, width, height, yPosition, wavePhase, bleed);
        } else {
            canvas.drawRect(-bleed, yPosition, width + bleed, height + bleed, wavePaint);
        }

        // --- 6. Draw Bubbles ---
        if (ENABLE_BUBBLES && isWaveActive && progress < 1.0f) {
            drawBubbles(canvas, yPosition);
        }

        // --- RESTORE CANVAS ---
        canvas.restore();

        // --- 7. Draw Text ---
        textPaint.setColor(progress > 0.55f ? colorOnPrimaryContainer : colorPrimary);
        // The text colour switches once progress passes 0.55, when the surface is above the middle
        // where the text sits. The cast truncates, so 0.999 shows "99%".
        StringBuilder builder = new StringBuilder();
        String percentage = builder.append((int) (progress * 100)).append("%").toString();

        // Text vertical center positioning
        float textHeightCenter = (height / 2f) - ((textPaint.ascent() + textPaint.descent()) / 2f);
        // Ascent is negative, so subtracting half of ascent plus descent shifts the baseline down
        // and centres the glyphs on height/2.
        canvas.drawText(percentage, width / 2f, textHeightCenter, textPaint);

        // --- 8. Loop Animation ---
        boolean isTilting = Math.abs(this.tiltAngle - this.targetTiltAngle) > 0.1f;
        // Each redraw schedules another while waves are active and not full, while bubbles remain,
        // or while tilt is more than 0.1 degrees from its target. The phase advances 0.06 rad per
        // frame, about 105 frames per wave cycle.
        if ((ENABLE_WAVES && isWaveActive && progress < 1.0f) || (!bubbles.isEmpty()) || isTilting) {
            wavePhase += waveSpeed;
            invalidate();
        }
    }

    // =========================================================================
    //  Helper Methods
    // =========================================================================

    /**
     * Theme Resolver: Safely gets colors based on the current App Theme (Light/Dark/Material You).
     */
    private int getThemeColor(Context context, @AttrRes int attrId) {
        // Resolves references through to the final value and returns its data. If the attribute is
        // not in the theme, it returns a fixed purple.
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, typedValue, true)) {
            return typedValue.data;
        }
        return Color.parseColor("#6200EE"); // Default fallback (Purple)
    }

    /**
     * Generates a sine wave path from straight segments, filled down to the bottom.
     */
    private void drawWave(Canvas canvas, int width, int height, float baseY, float phase, float bleed) {
        wavePath.reset();

        // Despite its name, this is the angular step per pixel, giving one full sine period per
        // view width; for example, width 300 gives about 0.0209 rad/px.
        float wavelength = (float) (2.0 * Math.PI / width);

        // Start 'bleed' distance off-screen to hide rotation gaps
        wavePath.moveTo(-bleed, height + bleed);
        wavePath.lineTo(-bleed, baseY);

        // The path starts below the bottom-left bleed corner, rises to the surface, follows the
        // sine in 15px segments across the full bled width, then drops to the bottom-right and
        // closes.
        int step = 15;
        for (int x = (int) -bleed; x <= width + bleed; x += step) {
            double yOffset = currentAmplitude * Math.sin(x * wavelength + phase);
            wavePath.lineTo(x, (float) (baseY + yOffset));
        }

        // Close path to the background (also covering bleed)
        wavePath.lineTo(width + bleed, height + bleed);
        wavePath.close();

        canvas.drawPath(wavePath, wavePaint);
    }

    private void drawBubbles(Canvas canvas, float waveTopY) {
        // Iterates backwards so removing index i does not skip the next bubble. Each frame a
        // bubble rises by its speed and loses 2 alpha, so one starting at 180 lasts at most 90
        // frames. It is removed once it passes the flat surface line.
        for (int i = bubbles.size() - 1; i >= 0; i--) {
            Bubble b = bubbles.get(i);

            b.y -= b.speed;
            b.alpha -= 2;

            // Remove bubble when above wave or faded
            if (b.y < waveTopY || b.alpha <= 0) {
                bubbles.remove(i);
                continue;
            }

            bubblePaint.setAlpha(b.alpha);
            canvas.drawCircle(b.x, b.y, b.radius, bubblePaint);
        }
    }

    /**
     * Mutable state for one bubble, updated in place each frame by drawBubbles.
     */
    public static class Bubble {
        float x, y, radius;
        float speed;
        int alpha = 180;

        public Bubble(float x, float y, float radius, float speed) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.speed = speed;
        }
    }

    /**
     * Adds 3 to 6 bubbles at the bottom edge, with random x in [0, width), a radius of 5 to 12 px
     * and a speed of 2 to 5 px per frame. Does nothing when waves are off.
     */
    private void triggerBubbles() {
        if (!isWaveActive) return;

        // Decide number of bubbles first
        int newBubbleCount = 3 + random.nextInt(4); // 3 to 6 bubbles

        // Add new bubbles at the bottom
        for (int i = 0; i < newBubbleCount; i++) {
            Bubble b = new Bubble(
                    random.nextInt(Math.max(1, getWidth())), // x
                    getHeight(),                             // y = bottom
                    5 + random.nextInt(8),                   // radius
                    (float)(2 + random.nextInt(4))           // speed
            );
            bubbles.add(b);
        }
    }

    /**
     * Updates target progress and crossfades wave intensity/amplitude.
     */
    public void setProgress(float targetProgress, boolean enableWave) {
        Supporting2.globalLog("MatWave", "setProgress, :Progress:" + progress + ", waves:" + enableWave, "d");
        this.isWaveActive = enableWave;

        // NaN and non-positive values become 0. Values above 1 up to 100 are read as percentages,
        // so 45 becomes 0.45. Fractions below 1 are kept as they are, and anything above 100 is
        // clamped to 1.
        float normalizedTarget = Float.isNaN(targetProgress) || targetProgress <= 0 ? 0f : targetProgress;
        if (normalizedTarget > 1.0f && normalizedTarget <= 100f) {
            normalizedTarget = Math.min(100f, normalizedTarget) / 100f;
        } else if (normalizedTarget >= 0 && normalizedTarget <= 100 && Math.abs(normalizedTarget - Math.round(normalizedTarget)) < 0.0001f && normalizedTarget >= 1) {
            normalizedTarget /= 100f;
        }
        final float finalTarget = Math.max(0f, Math.min(1f, normalizedTarget));

        // The new animation starts from the current progress and amplitude, so a call made
        // mid-animation continues from where the water is.
        if (masterAnimator != null && masterAnimator.isRunning()) {
            masterAnimator.cancel();
        }

        final float startProgress = this.progress;
        final boolean isIncreasing = finalTarget > startProgress;

        // The amplitude has three evenly spaced keyframes: current, then peak (25 rising, 6
        // falling), then 6 to settle. All three go to 0 when waves are off or the target is full.
        // Both values run over 1200ms with deceleration.
        float targetAmp = 0f;
        if (enableWave && finalTarget < 1.0f) {
            // Increase = Big Splash, Decrease = Small Jiggle
            targetAmp = isIncreasing ? ROUGH_AMPLITUDE : CALM_AMPLITUDE;
        }

        masterAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("progress", startProgress, finalTarget),
                PropertyValuesHolder.ofFloat("amplitude", currentAmplitude, targetAmp,
                        (enableWave && finalTarget < 1.0f) ? CALM_AMPLITUDE : 0f)
        );

        masterAnimator.setDuration(1200);
        masterAnimator.setInterpolator(new DecelerateInterpolator());

        masterAnimator.addUpdateListener(animation -> onProgressUpdate(isIncreasing, enableWave, animation));
        masterAnimator.start();
    }
    /**
     * The milestone is the tenth of progress; for example, 0.34 gives 3. Bubbles spawn only when
     * the milestone changes while rising with waves enabled. Falling updates neither spawn nor
     * record it.
     */
    private void onProgressUpdate(boolean isIncreasing, boolean enableWave, ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue("progress");
        currentAmplitude = (float) animation.getAnimatedValue("amplitude");

        int currentMilestone = (int) (progress * 10);
        if (currentMilestone != lastInvoicedMilestone) {
            if (isIncreasing && enableWave) {
                triggerBubbles();
                lastInvoicedMilestone = currentMilestone;
            }
        }
        invalidate();
    }

    /**
     * compareAndSet means only the first call registers. If registration throws, the flag is
     * cleared so a later call can retry.
     */
    public void startListening() {
        if (destroyed.get() || sensorManager == null || accelerometer == null) return;
        if (listening.compareAndSet(false, true)) {
            // register can be done on calling thread; but do it defensively
            try {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            } catch (Throwable t) {
                Supporting2.globalLog(TAG, "startListening failed", "w");
                listening.set(false);
            }
        }
    }

    /**
     * getAndSet means only one call per registration submits an unregister. The manager is copied
     * first, so detach cleanup nulling the field does not affect the queued task.
     */
    public void stopListening() {
        if (listening.getAndSet(false)) {
            final SensorManager sm = sensorManager;
            if (sm != null) {
                if (sensorExecutor == null) sensorExecutor = Executors.newSingleThreadExecutor();
                // unregister off the UI thread
                sensorExecutor.submit(() -> {
                    try {
                        sm.unregisterListener(this);
                    } catch (Throwable t) {
                        Supporting2.globalLog(TAG, "unregisterListener failed", "w");
                    }
                });
            }
        }
    }
}
