/*
 * Turns off autofill for this field only on API level 26 (Android 8.0) by reporting
 * AUTOFILL_TYPE_NONE there. Every other version keeps TextInputEditText's own autofill type.
 */
package in.valletor.torrent.ui.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

public class FixHintTextInputEditText extends TextInputEditText {
    public FixHintTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getAutofillType() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return View.AUTOFILL_TYPE_NONE;
        } else {
            return super.getAutofillType();
        }
    }
}
