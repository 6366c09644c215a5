/*
 * Switch that themes itself through a fixed overlay, applies a thumb drawable and text color from
 * resources, and keeps its label in step with its checked state.
 */
package in.valletor.torrent.ui.customviews;

import app.format.AppHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

public class SwitchBar extends SwitchCompat {
    public SwitchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The overlay is wrapped before super runs so SwitchCompat reads its styled attributes
        // from it; applyStyle is given the caller's original context instead.
        super(new ContextThemeWrapper(context, 2132017646), attrs);

        applyStyle(context);
    }

    private void applyStyle(Context context) {
        Drawable thumbIcon = ContextCompat.getDrawable(context, 2131231165);
        // If the drawable cannot be loaded, thumb styling is skipped and the themed default thumb
        // stays.
        if (thumbIcon != null) {
            AppHelper.applySwitchDrawable(this, thumbIcon);
        }

        setTextColor(ContextCompat.getColor(context, 2131101355));

        setText(isChecked() ? 2131952527 : 2131952526);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // The label is chosen from isChecked() after the superclass call, so it reflects the state
        // as actually stored.
        setText(isChecked() ? 2131952527 : 2131952526);
    }
}
