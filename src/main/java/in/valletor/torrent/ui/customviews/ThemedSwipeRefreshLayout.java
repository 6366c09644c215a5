/*
 * Colors the refresh spinner and its circular background from two theme attributes read once in
 * the constructor.
 */
package in.valletor.torrent.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ThemedSwipeRefreshLayout extends SwipeRefreshLayout {
    public ThemedSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedValue typedValue = new TypedValue();

        TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{
                2130969242,
                2130968925});

        // Index 1 of the requested array feeds the spinner and index 0 the background; each falls
        // back to 0, fully transparent, when unresolved. recycle must follow both reads.
        setColorSchemeColors(arr.getColor(1, 0));
        setProgressBackgroundColorSchemeColor(arr.getColor(0, 0));
        arr.recycle();
    }
}
