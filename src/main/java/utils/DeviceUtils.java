package utils;

import android.content.Context;

/**
 * Device checks for screen layouts.
 */
public class DeviceUtils {
    /**
     * True on a large screen (smallest width of 600 dp or more).
     */
    public static boolean check(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
