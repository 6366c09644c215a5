package in.valletor.torrent.implemented;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.material.color.MaterialColors;

import in.valletor.torrent.R;

/**
 * Custom Speedometer styled with Material 3 theme colors.
 */
public class M3PointerSpeedometer extends PointerSpeedometer {

    // Tracks/GHosts
    private RectF m3SpeedometerRect = new RectF();
    private Paint m3SpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @ColorInt
    private int colorSurfaceVariant;
    @ColorInt
    private int colorOnSurface;
    @ColorInt
    private int colorPrimary;
    public M3PointerSpeedometer(Context context) {
        this(context, null);
    }

    public M3PointerSpeedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public M3PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initM3(context);
    }

    private void initM3(Context context) {
       // Theme attributes are resolved once at construction, so a theme change needs a new view;
       // the fallbacks apply when an attribute is missing.
       this.colorPrimary = MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLUE);
        this.colorSurfaceVariant= MaterialColors.getColor(context,R.attr.colorSurfaceVariant,Color.GRAY);
        this.colorOnSurface= MaterialColors.getColor(context,R.attr.colorOnSurface,Color.BLACK);
        // here were setting variables that are native to PointerSpeedometer class
        setSpeedometerColor(colorSurfaceVariant);
        setPointerColor(colorPrimary);
        setCenterCircleColor(colorPrimary);
        setTextColor(colorOnSurface);
        setSpeedTextColor(colorOnSurface);
        setUnitTextColor(colorOnSurface);

        m3SpeedometerPaint.setStyle(Paint.Style.STROKE);
        m3SpeedometerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * This is where we set how the gradient of the Progressbar etc.
     * @return - SweepGradient to draw.
     */
    private SweepGradient createM3Gradient() {
        // Two-stop sweep from the primary color to a second color derived from it with 51 as the
        // second argument.
        int[] colors = {
                colorPrimary,
                ColorUtils.setAlphaComponent(colorPrimary, 51)
        };

        SweepGradient gradient = new SweepGradient(
                getSize() * 0.5f,
                getSize() * 0.5f,
                colors,
                new float[] {0.0f, 1.0f}
        );

        Matrix matrix = new Matrix();
        // SweepGradient starts at 0 degrees (the 3 o'clock position), so it is rotated to begin
        // where the arc begins.
        matrix.postRotate(getStartDegree(), getSize() * 0.5f, getSize() * 0.5f);
        gradient.setLocalMatrix(matrix);

        return gradient;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 1. Set speed gradient
        m3SpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        // The shader is rebuilt on every draw so it follows the current size and start degree.
        m3SpeedometerPaint.setShader(createM3Gradient());

        // 2. Ghost track (background, low contrast, drawn BEFORE speed arc)
        Paint ghostPaint = new Paint(m3SpeedometerPaint);
        ghostPaint.setShader(null);
        ghostPaint.setColor(colorSurfaceVariant); // translucent color
        ghostPaint.setAlpha(100); // soft ghosting
        canvas.drawArc(
                m3SpeedometerRect,
                getStartDegree(),
                getEndDegree() - getStartDegree(),
                false,
                ghostPaint
        );

        // 3. Speed arc (on top)
        canvas.drawArc(
                m3SpeedometerRect,
                getStartDegree(),
                getDegree() - getStartDegree(),
                false,
                m3SpeedometerPaint
        );

        // 4. Draw other UI (pointer etc.)
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Increase padding slightly to make room for stroke and let it breathe
        float baseOffset = getSpeedometerWidth() * 0.5f + dpTOpx(8) + getPadding();

        // Set the square RectF based on the new size
        m3SpeedometerRect.set(baseOffset, baseOffset,
                getSize() - baseOffset, getSize() - baseOffset);
    }
}
