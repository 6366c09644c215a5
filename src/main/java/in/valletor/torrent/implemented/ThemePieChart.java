/*
 * Custom view that draws three filled pie slices, sized by three ratios and colored by three
 * colors that XML attributes can override, inside a thin black outline circle. onSizeChanged fits
 * a centered square into the view, and onDraw sweeps each slice in turn, starting each one where
 * the previous one ended.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import in.valletor.torrent.AttrIds;

public class ThemePieChart extends View {

    /**
     * Each ratio is a fraction of the full circle, and they are not normalized: a sum under 1
     * leaves an unfilled gap, and a sum over 1 makes the last slices overlap the first.
     */
    private float firstRatio = 0.33f;
    private float secondRatio = 0.33f;
    private float thirdRatio = 0.34f;
    private int firstColor = 0xff0000ff;
    private int secondColor = 0xffff0000;
    private int thirdColor = 0xff00ff00;

    private Paint strokePaint;
    private Paint fillPaint;
    private RectF bounds;

    public ThemePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        bounds = new RectF();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xff000000);
        strokePaint.setStrokeWidth(0.5f);
        strokePaint.setAntiAlias(true);

        if (attrs != null) {
            // Indexes 0 to 2 of AttrIds.attrIdsLowerE3 supply the three colors and 3 to 5 the
            // three ratios; any attribute left unset keeps the default above.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrIdsLowerE3, 0, 0);
            try {
                firstRatio = a.getFloat(3, firstRatio);
                secondRatio = a.getFloat(4, secondRatio);
                thirdRatio = a.getFloat(5, thirdRatio);

                firstColor = a.getColor(0, firstColor);
                secondColor = a.getColor(1, secondColor);
                thirdColor = a.getColor(2, thirdColor);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rotating by -90 and then starting at 270 degrees puts the first slice's start at the 9
        // o'clock position, with slices running clockwise from there.
        canvas.rotate(-90, bounds.centerX(), bounds.centerY());

        fillPaint.setColor(firstColor);
        canvas.drawArc(bounds, 270, 360 * firstRatio, true, fillPaint);

        fillPaint.setColor(secondColor);
        // With the default ratios the first slice sweeps 118.8 degrees, so the second starts at
        // 388.8 and the third at 507.6, sweeping 122.4 to close the circle.
        float startAngle = 270 + 360 * firstRatio;
        canvas.drawArc(bounds, startAngle, 360 * secondRatio, true, fillPaint);

        fillPaint.setColor(thirdColor);
        startAngle += 360 * secondRatio;
        canvas.drawArc(bounds, startAngle, 360 * thirdRatio, true, fillPaint);

        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2.0f, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=300 and h=200 give size 200 and offsets 50 and 0, so bounds becomes (50, 0,
        // 250, 200), a centered square.
        int size = Math.min(w, h);
        int xPos = (w - size) / 2;
        int yPos = (h - size) / 2;
        bounds.set(xPos, yPos, xPos + size, yPos + size);
    }
}
