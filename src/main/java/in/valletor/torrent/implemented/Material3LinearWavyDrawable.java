/*
 * Draws a horizontal progress bar made of a sine-wave line from the left edge to the progress
 * point, the percentage label right after it, and a flat track over the rest. setProgress eases
 * animatedProgress and fires a one-shot pulse and label fade on reaching 100%, while
 * setWavyEnabled eases wavyFactor unless the stored preference turned waves off. Each draw places
 * the wave end, the label and the track from the label's measured width. While wavyFactor is above
 * 0, draw shifts phase and invalidates itself to request the next frame. Setters rescale stroke,
 * wave height and wavelength from dp and set the speed.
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.valletor.torrent.R;

public class Material3LinearWavyDrawable extends Drawable {

    // --- PAINTS ---
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // --- OBJECTS ---
    private final Path wavePath = new Path();
    /**
     * Kept so the dp setters can convert after construction.
     */
    private final DisplayMetrics displayMetrics;

    // --- CONFIGURATION ---
    private float strokeWidth;
    private float trackWidth;
    private float waveAmplitude;
    private float wavelength;
    /**
     * Radians subtracted from phase on each drawn frame.
     */
    private float waveSpeed;
    /**
     * The gap left on each side of the label.
     */
    private float spaceBetween;
    /**
     * The length over which the wave amplitude ramps up from zero at each end of the active line.
     */
    private float taperDistance;

    // Animation Constants
    private final long PROGRESS_ANIM_DURATION = 500;
    private final long COMPLETION_ANIM_DURATION = 800;
    private final long WAVY_TOGGLE_DURATION = 450;

    // --- STATE ---
    private float targetProgress = 0f;
    private float animatedProgress = 0f;
    private float phase = 0f;
    private float wavyFactor = 1.0f;
    /**
     * When false, setWavyEnabled keeps the line flat whatever value it is passed.
     */
    private boolean prefWavyEnabled = true;

    // Animation Values
    private float completionPulseScale = 1.0f;
    private int textAlpha = 255;
    private boolean hasTriggeredCompletion = false;

    private ValueAnimator progressAnimator;
    private ValueAnimator toggleAnimator;
    private ValueAnimator completionAnimator;

    public Material3LinearWavyDrawable(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();

        strokeWidth = dpToPx(4.5f);
        trackWidth = dpToPx(4f);
        waveAmplitude = dpToPx(6f);
        wavelength = dpToPx(45f);
        waveSpeed = 0.04f;
        spaceBetween = dpToPx(8f);
        taperDistance = dpToPx(16f);

        prefWavyEnabled = Supporting2.getSharedPrefs(context).getBoolean("progressbar_style_wavy", true);

        int colorPrimary = getThemeColor(context, R.attr.colorPrimary);
        int colorTrack = getThemeColor(context, R.attr.colorPrimaryContainer);

        activePaint.setColor(colorPrimary);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeWidth(strokeWidth);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setStrokeJoin(Paint.Join.ROUND);

        trackPaint.setColor(colorTrack);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setColor(colorPrimary);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, displayMetrics));
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.LEFT);

        wavyFactor = prefWavyEnabled ? 1.0f : 0.0f;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Returns GRAY when the attribute does not resolve.
     */
    private int getThemeColor(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return typedValue.data;
        }
        return Color.GRAY;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing and do not start the frame loop.
        if (bounds.isEmpty()) return;

        canvas.save();
        // Shifts x only, because y uses bounds.centerY, which is already in canvas coordinates.
        canvas.translate(bounds.left, 0);

        float width = bounds.width();
        float centerY = bounds.centerY();

        // Insets by half the stroke so the round cap at the left edge stays inside the bounds.
        float startX = strokeWidth / 2f;

        // --- TEXT SETUP ---
        StringBuilder builder = new StringBuilder();
        int percent = (int) (animatedProgress * 100);
        builder.append(percent);
        builder.append("%");
        String text = builder.toString();

        float textWidth = textPaint.measureText(text);
        // The furthest x the wave may reach while leaving room for both gaps, the label and the
        // right inset. Example at density 2, width 400 and a 30 px label: 400 - (32 + 30 + 4.5) =
        // 333.5.
        float textEndX = width-  (spaceBetween * 2 + textWidth + startX);

        float progressWidth = width * animatedProgress;
        // The wave ends at the progress point or at textEndX, whichever is smaller; at 50% in the
        // example that is 200.
        float progressEndX = Math.min(progressWidth, textEndX);

        // --- DRAW ACTIVE PATH ---
        if (animatedProgress > 0.001f) {
            wavePath.reset();
            wavePath.moveTo(startX, centerY);

            float baseAmplitude = waveAmplitude * wavyFactor * completionPulseScale;
            // Caps the amplitude so the crests plus the stroke fit the height. With a 40 px height
            // and a 9 px stroke the cap is about 14.1 px, so a 12 px wave fits at rest but is
            // limited at the 1.8x pulse peak.
            float maxAmplitude = (bounds.height() - strokeWidth) / 2.2f;
            float currentAmplitude = Math.min(baseAmplitude, maxAmplitude);

            // Samples every 3 px, so the last point can fall short of progressEndX by less than
            // one step.
            float step = 3f;

            for (float x = startX; x <= progressEndX; x += step) {
                // Tapers over taperDistance from both ends, pulling the wave toward centerY where
                // the line starts and where it meets the label.
                float startTaper = Math.min((x - startX) / taperDistance, 1f);
                float endTaper = Math.min((progressEndX - x) / taperDistance, 1f);
                float taper = startTaper * endTaper;

                // Gives one sine cycle per wavelength in pixels, shifted by phase in radians.
                double angle = ((x / wavelength) * 2 * Math.PI) + phase;
                float y = (float) (centerY + (taper * currentAmplitude) * Math.sin(angle));

                wavePath.lineTo(x, y);
            }
            canvas.drawPath(wavePath, activePaint);
        }

        // --- DRAW TEXT ---
        float textStartX = progressEndX + spaceBetween + startX;
        float textY = centerY - ((textPaint.descent() + textPaint.ascent()) / 2f);

        // Combines the completion fade with the drawable alpha; textAlpha 100 at alpha 128 gives
        // 50.
        textPaint.setAlpha(textAlpha * activePaint.getAlpha() / 255);
        canvas.drawText(text, textStartX, textY, textPaint);
        textPaint.setAlpha(255);

        // --- DRAW TRACK ---
        float trackStartX = textStartX + textWidth + spaceBetween + startX;
        float trackEndX = width- startX;

        if (trackStartX < trackEndX) {
            canvas.drawLine(trackStartX, centerY, trackEndX, centerY, trackPaint);
        }

        canvas.restore();

        // --- PHASE ANIMATION ---
        if (wavyFactor > 0) {
            phase -= waveSpeed;
            invalidateSelf();
        }
    }

    // --- API METHODS ---

    public void setProgress(int percent) {
        int clamped = Math.min(100, Math.max(0, percent));
        float newProgress = clamped / 100f;

        if (newProgress == targetProgress) return;
        targetProgress = newProgress;

        if (progressAnimator != null) progressAnimator.cancel();
        progressAnimator = ValueAnimator.ofFloat(animatedProgress, targetProgress);
        progressAnimator.setDuration(PROGRESS_ANIM_DURATION);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            animatedProgress = (float) animation.getAnimatedValue();

            // Trigger Completion Effect
            if (animatedProgress >= 1.0f && !hasTriggeredCompletion) {
                triggerCompletionEffects();
            } else if (animatedProgress < 1.0f) {
                hasTriggeredCompletion = false;
            }

            invalidateSelf();
        });
        progressAnimator.start();
    }

    /**
     * Over 800 ms the pulse scale rises from 1 to 1.8 at fraction 0.5 and returns to 1. At the
     * same time the label alpha goes from 255 to 100 and back to 255, with both halves meeting at
     * 0.5.
     */
    private void triggerCompletionEffects() {
        hasTriggeredCompletion = true;

        if (completionAnimator != null) completionAnimator.cancel();
        completionAnimator = ValueAnimator.ofFloat(0f, 1f);
        completionAnimator.setDuration(COMPLETION_ANIM_DURATION);
        completionAnimator.setInterpolator(new DecelerateInterpolator());

        completionAnimator.addUpdateListener(anim -> {
            float fraction = (float) anim.getAnimatedValue();

            if (fraction < 0.5f) {
                completionPulseScale = 1.0f + (fraction * 1.6f);
            } else {
                completionPulseScale = 2.6f - (fraction * 1.6f);
            }

            if (fraction < 0.5f) {
                textAlpha = (int) (255f - fraction * 310f);
            } else {
                textAlpha = (int) ((fraction - 0.5f) * 310f + 100f);
            }

            invalidateSelf();
        });
        completionAnimator.start();
    }

    public void setWavyEnabled(boolean enabled) {
        // With the preference off, the line goes flat at once regardless of enabled.
        if (!prefWavyEnabled) {
            if (toggleAnimator != null) toggleAnimator.cancel();
            wavyFactor = 0f;
            invalidateSelf();
            return;
        }

        if (toggleAnimator != null) toggleAnimator.cancel();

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
     * Changes only the active stroke, while the track keeps trackWidth. The new width also moves
     * startX, the amplitude cap and the intrinsic height.
     */
    public void setStrokeWidth(float valDp) {
        this.strokeWidth = dpToPx(valDp);
        activePaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    /**
     * Feeds both the drawn amplitude and getIntrinsicHeight.
     */
    public void setWaveHeight(float valDp) {
        this.waveAmplitude = dpToPx(valDp);
        invalidateSelf();
    }

    public void setWaveWidth(float valDp) {
        this.wavelength = dpToPx(valDp);
        invalidateSelf();
    }

    /**
     * Larger values scroll the wave faster per frame.
     */
    public void setWaveSpeed(float valSpeed) {
        this.waveSpeed = valSpeed;
        invalidateSelf();
    }

    // --- REQUIRED OVERRIDES ---

    @Override
    public void setAlpha(int alpha) {
        // Alpha applies to the wave and the track, and draw multiplies it into the label alpha.
        activePaint.setAlpha(alpha);
        trackPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        activePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Leaves room for the stroke plus 2.5 amplitudes: 9 + 30 = 39 px at density 2, which gives
        // an amplitude cap of about 13.6 px.
        return (int) (strokeWidth + (waveAmplitude * 2.5f));
    }
}
