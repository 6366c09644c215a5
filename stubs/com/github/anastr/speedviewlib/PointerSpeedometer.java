// Stand-in for com.github.anastr.speedviewlib.PointerSpeedometer (speedviewlib, not served): a round
// gauge that draws its track, a pointer at the current degree and a centre circle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.BLACK;
    private int speedTextColor = Color.BLACK;
    private int unitTextColor = Color.BLACK;
    private int size;

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(getSpeedometerWidth());
        pointerPaint.setStrokeWidth(dpTOpx(3));
    }

    public void setSpeedometerColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    public void setCenterCircleColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    /**
     * The three text colors are only stored; unlike speedviewlib, this view draws no speed or unit
     * text.
     */
    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSpeedTextColor(int color) {
        speedTextColor = color;
    }

    public void setUnitTextColor(int color) {
        unitTextColor = color;
    }

    public int getSize() {
        return size;
    }

    public int getStartDegree() {
        return 135;
    }

    public int getEndDegree() {
        return 405;
    }

    /** The pointer's degree: the gauge shows no speed, so it rests at the start. */
    public float getDegree() {
        return getStartDegree();
    }

    public float getSpeedometerWidth() {
        return dpTOpx(10);
    }

    public float dpTOpx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public int getPadding() {
        return Math.max(Math.max(getPaddingLeft(), getPaddingRight()), Math.max(getPaddingTop(), getPaddingBottom()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = Math.min(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = size * 0.5f;
        double a = Math.toRadians(getDegree());
        float r = c - getSpeedometerWidth() - getPadding();
        canvas.drawArc(c - r, c - r, c + r, c + r, getStartDegree(), getEndDegree() - getStartDegree(), false, trackPaint);
        canvas.drawLine(c, c, c + (float) (r * Math.cos(a)), c + (float) (r * Math.sin(a)), pointerPaint);
        canvas.drawCircle(c, c, dpTOpx(6), centerPaint);
    }
}
