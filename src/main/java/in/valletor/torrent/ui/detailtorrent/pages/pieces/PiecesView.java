/*
 * Draws a torrent's pieces as a grid of squares, one per piece. Finished pieces use the theme
 * accent colour, and the rest use progress_color, or the first styled attribute if set. onMeasure
 * works out the columns from the width, the rows from the piece count and a left offset that
 * centres the grid; onDraw then walks the pieces row by row. setPieces asks for a new layout only
 * when the piece count changes, and otherwise just redraws.
 */
package in.valletor.torrent.ui.detailtorrent.pages.pieces;

import app.format.AppHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import in.valletor.torrent.R;

import java.util.Arrays;

public class PiecesView extends View {

    private int pieceCount = 0;
    private int columns = 0;
    private int rows = 0;
    private int pieceSize;
    private int offsetX = 0;
    private int gapSize;
    private int stride;

    Paint emptyPaint = new Paint();
    Paint donePaint = new Paint();

    private boolean[] pieces;

    public PiecesView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @SuppressLint("ResourceType")
    void initAttributes(Context context, AttributeSet attrs) {

        // Cells are 20dp with a 1dp gap; stride is the pitch between neighbouring cells, e.g. 21
        // px at one pixel per dp.
        pieceSize = AppHelper.dpToPx(getContext(), 20.0F);
        gapSize = AppHelper.dpToPx(getContext(), 1.0F);
        stride = pieceSize + gapSize;


        emptyPaint.setColor(getResources().getColor(R.color.progress_color));
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PiecesView);
            // Index 0 of the PiecesView styleable overrides the default empty colour when present.
            emptyPaint.setColor(ta.getColor(0, emptyPaint.getColor()));
            ta.recycle();
        }
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{androidx.appcompat.R.attr.colorAccent});
        // If colorAccent is not resolved, the default is 0, so finished pieces would be fully
        // transparent.
        donePaint.setColor(a.getColor(0, 0));
        a.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pieces == null) {
            return;
        }

        int i = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Stops at the last piece, so the final row can be partly filled.
                if (i >= pieces.length) {
                    break;
                }

                Paint paint;

                if (pieces[i]) {
                    paint = donePaint;
                } else {
                    paint = emptyPaint;
                }

                // Example with gap 1, stride 21 and offsetX 5: at x=2, posX=48 and the rectangle
                // spans 49 to 68. That is 19 px, one gap inset on each side of its 21 px slot.
                int posX = gapSize + offsetX + (x * stride);
                int posY = gapSize + (y * stride);

                canvas.drawRect(posX + gapSize, posY + gapSize, posX + (stride - gapSize * 2) + gapSize, posY + (stride - gapSize * 2) + gapSize, paint);
                i++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int adjustedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        // At least one column, so a width below one stride still gives a finite row count.
        columns = Math.max(1, adjustedWidth / stride);
        // Example: 10 pieces in 4 columns give ceil(2.5) = 3 rows.
        rows = (int) Math.ceil((float) pieceCount / columns);
        // Example: width 100 and stride 21 give 4 columns using 84 px; half of the remaining 16, 8
        // px, is added after the left padding.
        offsetX = getPaddingLeft() + Math.max(0, (adjustedWidth - (columns * stride)) / 2);

        // The height is never less than the content width, so a short grid still takes a square
        // area.
        int measuredHeight = Math.max(adjustedWidth, rows * stride);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
    }

    public void setPieces(boolean[] pieces) {
        // A null array, or one whose contents equal the current pieces, changes nothing.
        if (pieces == null || Arrays.equals(this.pieces, pieces)) {
            return;
        }

        int oldPieceCount = this.pieces != null ? this.pieces.length : 0;

        this.pieceCount = pieces.length;
        this.pieces = pieces;

        // A new count can change rows and so the measured height, which needs a layout pass; the
        // same count only needs a repaint.
        if (oldPieceCount != pieces.length) {
            requestLayout();
        } else {
            invalidate();
        }
    }
}
