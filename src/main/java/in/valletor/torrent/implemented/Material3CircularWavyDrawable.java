/*
 * Draws a circular progress indicator whose filled arc is a sine-wave ring, with a plain arc for
 * the remaining track and a centred percentage label. setProgress eases animatedProgress toward
 * the requested value, and reaching 100% starts a one-shot pulse that enlarges the wave and fades
 * the label out and back in. draw reads these animated fields, and while the wave is visible and
 * the drawable is shown it shifts phase and invalidates itself, so each frame requests the next.
 * setWavyEnabled eases wavyFactor between a flat and a wavy ring, and setVisible pauses or resumes
 * that frame loop.
 */
package in.valletor.torrent.implemented;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

public class Material3CircularWavyDrawable extends Drawable {

    // --- CONFIGURATION (Auto-scaled) ---
    private final float STROKE_WIDTH_DP = 4.3f;
    /**
     * Peak radial displacement of the wave; draw subtracts it, with the stroke width, from the
     * radius so the crests stay inside the bounds.
     */
    private final float WAVE_AMPLITUDE_DP = 1f;
    private final float TEXT_SIZE_SP = 11f;
    /**
     * Wave cycles per full turn: draw passes angle times this to sin as degrees, so one cycle
     * spans 30 degrees of arc.
     */
    private final float WAVE_FREQUENCY = 12f; // Wave segments
    /**
     * Phase decrement in radians per drawn frame, so the wave speed follows the frame rate rather
     * than elapsed time.
     */
    private final float ANIM_SPEED = 0.08f;

    private final long PROGRESS_ANIM_DURATION = 500;
    private final long COMPLETION_ANIM_DURATION = 800;
    private final long WAVY_TOGGLE_DURATION = 450;

    /**
     * Moves angle 0 from the positive x-axis to twelve o'clock, so progress grows clockwise from
     * the top.
     */
    private final float START_ANGLE_OFFSET = -90f;
    private final float GAP_DEG = 6.0f;

    // --- PAINTS ---
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // --- OBJECTS ---
    private final Path wavePath = new Path();
    private final RectF trackBounds = new RectF();

    // --- STATE ---
    private float targetProgress = 0f;
    private float animatedProgress = 0f;
    private float phase = 0f;
    /**
     * Multiplier on the wave amplitude: 0 gives a flat ring and 1 gives full waves, and
     * setWavyEnabled animates values in between.
     */
    private float wavyFactor = 1.0f;
    private boolean prefWavyEnabled = true;
    /**
     * Cleared by setVisible(false) so that draw stops scheduling further frames.
     */
    private boolean running = true;

    // Animation State
    private float completionPulseScale = 1.0f;
    private int textAlpha = 255;
    /**
     * Makes the pulse start once per arrival at 100%; it is re-armed when animated progress falls
     * below 1.
     */
    private boolean hasTriggeredCompletion = false;

    private final float scaledStrokeWidth;
    private final float scaledWaveAmplitude;

    private ValueAnimator progressAnimator;
    private ValueAnimator toggleAnimator;
    private ValueAnimator completionAnimator;

    public Material3CircularWavyDrawable(Context context) {
        // 1. Calculate Densities
        float density = context.getResources().getDisplayMetrics().density;
        this.scaledStrokeWidth = STROKE_WIDTH_DP * density;
        this.scaledWaveAmplitude = WAVE_AMPLITUDE_DP * density;

        // If the preference read throws, the ring falls back to wavy.
        try {
            prefWavyEnabled = Supporting2.getSharedPrefs(context).getBoolean("progressbar_style_wavy", true);
        } catch (Exception e) {
            prefWavyEnabled = true;
        }

        int colorPrimary = getThemeColor(context, R.attr.colorPrimary);
        // The track colour comes from the primary container attribute and is dimmed below to alpha
        // 120.
        int colorSurfaceVariant = getThemeColor(context, R.attr.colorPrimaryContainer);

        activePaint.setColor(colorPrimary);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeWidth(scaledStrokeWidth);
        activePaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setColor(colorSurfaceVariant);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(scaledStrokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setAlpha(120);

        textPaint.setColor(colorPrimary);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, context.getResources().getDisplayMetrics()));
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        this.wavyFactor = prefWavyEnabled ? 1.0f : 0.0f;
    }

    /**
     * Resolves a theme colour attribute to its packed value, using Color.BLUE only when resolution
     * throws.
     */
    private int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        try {
            context.getTheme().resolveAttribute(attr, typedValue, true);
            return typedValue.data;
        } catch (Exception e) {
            return Color.BLUE;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();

        // The radius is half the shorter side minus a full stroke width and the amplitude.
        // Example: 100x100 bounds at density 2 give 50 - (8.6 + 2) = 39.4.
        float maxRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        float radius = maxRadius - (scaledStrokeWidth + scaledWaveAmplitude);

        float targetSweep = animatedProgress * 360f;
        boolean isComplete = (animatedProgress >= 1.0f);

        // Visual Gap Calculation: stroke width expressed in degrees on the circle
        float visualGap = (float) (scaledStrokeWidth / (2 * Math.PI * radius) * 360.0) * 0.85f;

        // The gap ramps from 0 to full size over the first 5% of progress, so a tiny arc is not
        // swallowed by the gaps. In the example visualGap is about 10.6 degrees, above the
        // 6-degree floor, so gapDeg is 10.6 at 50% and 5.3 at 2.5%.
        float safeGapAngle = Math.min(animatedProgress / 0.05f, 1f);
        // At completion there are no gaps, and the wave becomes a closed ring.
        float gapDeg = isComplete ? 0f : Math.max(visualGap, 6.0f) * safeGapAngle;

        if (animatedProgress > 0.001f) {
            wavePath.reset();
            // Dynamic pulsing amplitude
            float amplitude = scaledWaveAmplitude * wavyFactor * completionPulseScale;
            float startAngle = isComplete ? 0f : gapDeg;
            // The arc runs from one gap past the top to one gap before the progress edge, and is
            // at least 2 degrees long; at 50% in the example it spans 10.6 to 169.4 degrees.
            float endAngle = isComplete ? 360f : Math.max(startAngle + 2f, targetSweep - gapDeg);

            // 1.5 degree steps for smooth curve
            float stepAngle = 1.5f;

            // Builds a polyline sampled every 1.5 degrees, where each point sits at the base
            // radius plus the tapered sine offset.
            for (float angle = startAngle; angle <= endAngle; angle += stepAngle) {
                double rad = Math.toRadians(angle + START_ANGLE_OFFSET);

                float taper;
                if (isComplete) {
                    taper = 1.0f;
                } else {
                    // The taper fades the wave to zero over up to 6 degrees at each end, or over
                    // half the span for short arcs, so both ends sit on the plain radius.
                    float taperLen = Math.min(6f, (endAngle - startAngle) / 2f);
                    float startFade = Math.min((angle - startAngle) / taperLen, 1f);
                    float endFade = Math.min((endAngle - angle) / taperLen, 1f);
                    taper = startFade * endFade;
                }

                // Phase is in radians and is added after the degree conversion, so decreasing it
                // makes the crests travel along the ring.
                float waveOffset = (float) (amplitude * taper * Math.sin(Math.toRadians(angle * WAVE_FREQUENCY) + phase));
                float currentRadius = radius + waveOffset;

                double x = centerX + (currentRadius * Math.cos(rad));
                double y = centerY + (currentRadius * Math.sin(rad));

                if (angle == startAngle) wavePath.moveTo((float) x, (float) y);
                else wavePath.lineTo((float) x, (float) y);
            }

            // Closing joins the 360-degree point back to the start of the full ring.
            if (isComplete) wavePath.close();
            canvas.drawPath(wavePath, activePaint);
        }

        // Track Drawing
        if (!isComplete) {
            // The track begins one gap past the progress edge, never before twice the gap plus 2
            // degrees, and ends one gap short of the top. At 50% in the example it starts at 190.6
            // and sweeps 158.8 degrees.
            float trackStart = Math.max(targetSweep + gapDeg, (gapDeg * 2) + 2f);
            float trackSweep = 360f - gapDeg - trackStart;
            // Skips slivers under half a degree, which appear as progress nears 100%.
            if (trackSweep > 0.5f) {
                trackBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                canvas.drawArc(trackBounds, trackStart + START_ANGLE_OFFSET, trackSweep, false, trackPaint);
            }
        }

        // Text Drawing
        StringBuilder builder = new StringBuilder();
        // The cast truncates, so 99.9% shows as 99 until the animation reaches exactly 1.
        int percent = (int) (animatedProgress * 100);
        builder.append(percent);
        builder.append("%");
        String text = builder.toString();

        // Moves the baseline so the middle of the glyphs sits on centerY; ascent is negative and
        // descent is positive.
        float textY = centerY - ((textPaint.descent() + textPaint.ascent()) / 2f);

        // Apply Text Alpha Animation
        textPaint.setAlpha(textAlpha);
        canvas.drawText(text, centerX, textY, textPaint);
        // Restores full alpha after drawing, so the next frame starts again from textAlpha alone.
        textPaint.setAlpha(255);

        // Self-scheduling frame loop: calling invalidateSelf from draw requests the next frame,
        // and the loop stops once the wave is flat or the drawable is hidden.
        if (wavyFactor > 0 && running) {
            phase -= ANIM_SPEED;
            invalidateSelf();
        }
    }

    /**
     * Takes a percent, clamps it to 0..100, and eases animatedProgress from its current value over
     * 500 ms. A cancelled animation leaves the value where it stopped, and repeating the current
     * target does nothing.
     */
    public void setProgress(int progress) {
        int clamped = Math.min(100, Math.max(0, progress));
        float newProgress = clamped / 100f;
        if (newProgress == targetProgress) return;
        targetProgress = newProgress;

        if (progressAnimator != null) progressAnimator.cancel();
        progressAnimator = ValueAnimator.ofFloat(animatedProgress, targetProgress);
        progressAnimator.setDuration(PROGRESS_ANIM_DURATION);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            animatedProgress = (float) animation.getAnimatedValue();

            // Trigger Completion Animation
            if (animatedProgress >= 1.0f && !hasTriggeredCompletion) {
                triggerCompletionEffects();
            } else if (animatedProgress < 1.0f) {
                hasTriggeredCompletion = false; // Reset when progress drops below complete
            }
            invalidateSelf();
        });
        progressAnimator.start();
    }

    /**
     * Eases wavyFactor toward 1 or 0 over 450 ms. When the factor rises from 0, the animator's
     * invalidations make draw restart the frame loop.
     */
    public void setWavyEnabled(boolean enabled) {
        cancelToggleAnimator();
        float target = enabled ? 1.0f : 0.0f;
        toggleAnimator = ValueAnimator.ofFloat(wavyFactor, target);
        toggleAnimator.setDuration(WAVY_TOGGLE_DURATION);
        toggleAnimator.setInterpolator(new DecelerateInterpolator());
        toggleAnimator.addUpdateListener(animation -> {
            wavyFactor = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        toggleAnimator.start();
    }

    /**
     * Runs an 800 ms pulse in which the scale rises linearly from 1 to 1.6 at fraction 0.5 and
     * then returns to 1. Over the same time the label alpha falls from 255 to 100 and rises back
     * to 255, and both halves meet at 0.5 without a jump.
     */
    private void triggerCompletionEffects() {
        hasTriggeredCompletion = true;

        // "Ding" Animation:
        // 1. Scales pulse from 1 -> 1.6 -> 1
        // 2. Text fades out, then back in
        if (completionAnimator != null) completionAnimator.cancel();

        completionAnimator = ValueAnimator.ofFloat(0f, 1f);
        completionAnimator.setDuration(COMPLETION_ANIM_DURATION);
        completionAnimator.setInterpolator(new DecelerateInterpolator());
        completionAnimator.addUpdateListener(anim -> {
            float fraction = (float) anim.getAnimatedValue();

            // Pulse Logic: 0.0 -> 0.5 (Expand), 0.5 -> 1.0 (Contract)
            if (fraction < 0.5f) {
                completionPulseScale = 1.0f + (fraction * 1.2f); // Goes up to 1.6x
                textAlpha = (int) (255f - fraction * 310f); // Fade out fast
            } else {
                completionPulseScale = 2.2f - (fraction * 1.2f); // Snap back
                textAlpha = (int) ((fraction - 0.5f) * 310f + 100f); // Fade back in
            }
            invalidateSelf();
        });
        completionAnimator.start();
    }

    private void cancelToggleAnimator() {
        if (toggleAnimator != null) {
            toggleAnimator.cancel();
            toggleAnimator = null;
        }
    }

    /**
     * The drawable alpha reaches only the wave arc; the track keeps alpha 120 and the label keeps
     * its own fade.
     */
    @Override
    public void setAlpha(int alpha) {
        activePaint.setAlpha(alpha);
    }

    /**
     * The colour filter is set on the wave paint alone.
     */
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        activePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Showing the drawable sets running and invalidates it to restart the phase loop, which
        // draw stops scheduling while it is hidden.
        this.running = visible;
        if (visible) invalidateSelf();
        return super.setVisible(visible, restart);
    }
}
