/*
 * Applies and stores appearance settings through static helpers that share the preferences from
 * AppUtils.getPrefs (keys day_night_mode, M3theme, adaptive_theme) and the static flag
 * dynamicColorEnabled. The day/night methods read or write day_night_mode and call
 * AppCompatDelegate.setDefaultNightMode, resolving auto_time from the local hour against bounds
 * held by AppStartHelper. Theme methods map a theme name to fixed resource ids or hex accent
 * colors, taking the system accent palette instead when dynamic color is on and available. The
 * tint builders mix those accents with fixed colors per night mode and SDK level, and
 * applySwitchTint sets the resulting lists on a switch.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Calendar;

import app.format.AppHelper;
import in.valletor.torrent.R;

public abstract class ThemeHelper {
    /**
     * Gate for the dynamic-color branch of the accent getters and getThemeColor; it starts false,
     * so those use the per-theme styles until it is set, and even when true they also need
     * isDynamicColorAvailable.
     */
    public static boolean dynamicColorEnabled = false;

    // region Day/Night Theme
    public static void applyDayNightTheme(Context context) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        // A missing preference counts as auto_time. The stored value day matches no case and
        // reaches the default, which also gives light mode.
        String dayNight = prefs.getString("day_night_mode", "auto_time");
        AppUtils.logDebug("DayNight Mode","ApplyDayNightTheme: " + dayNight,"d");
        switch (dayNight) {
            case "night":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "auto_time":
                // Hour is 0 to 23 in local time; the day window is [secondaryCount, primaryCount),
                // lower bound inclusive, upper exclusive.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // A new AppStartHelper is built on every call, and only its two hour bounds are
                // read.
                AppStartHelper startHelper = new AppStartHelper();
                // Example with bounds 7 and 19: hours 7 through 18 give light mode, while hour 19
                // or hour 3 gives dark. If the lower bound is not below the upper, no hour passes
                // and the result is always dark.
                if (hour >= startHelper.secondaryCount && hour < startHelper.primaryCount) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
            case "system_default":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static void applyDayNightThemeTimeBased(Activity activity, String dayNight) {
        AppUtils.logDebug("DayNight Mode","ApplyDayNightTheme_TimeBased: " + dayNight,"d");
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        String configMode = prefs.getString("day_night_mode", "auto_time");
        // Acts only while the stored mode is auto_time, so a saved day, night or system choice is
        // never overridden here; the passed dayNight then picks the action, and any value other
        // than night, check or day does nothing.
        if (configMode.equals("auto_time")) {
            switch (dayNight) {
                case "night":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case "check":
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    AppStartHelper startHelper = new AppStartHelper();
                    if (hour >= startHelper.secondaryCount && hour < startHelper.primaryCount) {
                        // Unlike applyDayNightTheme, check compares the hour with the mode now in
                        // effect and sets a new one only when that mode is the opposite; a
                        // matching mode, or a value other than MODE_NIGHT_YES or MODE_NIGHT_NO, is
                        // left untouched.
                        if (AppHelper.getCurrentNightMode(activity) == AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    } else {
                        if (AppHelper.getCurrentNightMode(activity) == AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    }
                    break;
                case "day":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
            }
        }
    }

    /**
     * Saves the choice before applying it, so the next start with applyDayNightTheme gives the same
     * mode.
     */
    public static void setDayNightMode(Activity activity, String mode) {
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        // Each known mode is written before it is applied. An unknown mode matches no case, so
        // nothing is stored or applied, though the activity is still recreated afterwards.
        switch (mode) {
            case "day":
                prefs.edit().putString("day_night_mode", "day").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "night":
                prefs.edit().putString("day_night_mode", "night").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "system_default":
                prefs.edit().putString("day_night_mode", "system_default").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "auto_time":
                // The stored value is auto_time itself, not the day or night it resolves to, so
                // later starts recompute it from the hour with the same window test as
                // applyDayNightTheme.
                prefs.edit().putString("day_night_mode", "auto_time").apply();
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                AppStartHelper startHelper = new AppStartHelper();
                if (hour >= startHelper.secondaryCount && hour < startHelper.primaryCount) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
        }
        // Force theme recreation on the activity
        activity.recreate();
    }
    // endregion

    // region Theme Color Getters

    public static String getAccentHex700(Context context, String theme) {
        // Dynamic branch: takes accent1 tone 700 from the system palette, masks off alpha and
        // formats six uppercase hex digits, so 0xFF1A2B3C becomes 0x1A2B3C and "#1A2B3C". The
        // theme argument is not read on this path.
        if (dynamicColorEnabled && isDynamicColorAvailable()) {
            int rgb = ContextCompat.getColor(context, android.R.color.system_accent1_700) & 0x00FFFFFF;
            return String.format("#%06X", rgb);
        } else {
            int resId;
            // Fallback: picks a fixed style id per theme name, with green and any unknown name
            // sharing one id, then reads colorSecondary from that style as hex. A null theme
            // throws NullPointerException at this switch.
            switch (theme) {
                case "red": resId = 2132017470; break;
                case "grey": resId = 2132017467; break;
                case "violet": resId = 2132017478; break;
                case "yellow": resId = 2132017480; break;
                case "sky blue": resId = 2132017472; break;
                case "green":
                default: resId = 2132017465; break;
            }
            return AppHelper.getStyleAttrColorHex(context, resId, R.attr.colorSecondary);
        }
    }

    public static String getAccentHex600(Context context, String theme) {
        // Same scheme as getAccentHex700 but with tone 600 and, in the fallback, colorPrimary; the
        // tint builders below use this value for checked thumbs and tracks.
        if (dynamicColorEnabled && isDynamicColorAvailable()) {
            int rgb = ContextCompat.getColor(context, android.R.color.system_accent1_600) & 0x00FFFFFF;
            return String.format("#%06X", rgb);
        } else {
            int resId;
            switch (theme) {
                case "red": resId = 2132017470; break;
                case "grey": resId = 2132017467; break;
                case "violet": resId = 2132017478; break;
                case "yellow": resId = 2132017480; break;
                case "sky blue": resId = 2132017472; break;
                case "green":
                default: resId = 2132017465; break;
            }
            return AppHelper.getStyleAttrColorHex(context, resId, R.attr.colorPrimary);
        }
    }

    public static String getAccentHex900(Context context, String theme) {
        // Same scheme with tone 900; the fallback reads colorOnPrimaryContainer from the chosen
        // style.
        if (dynamicColorEnabled && isDynamicColorAvailable()) {
            int rgb = ContextCompat.getColor(context, android.R.color.system_accent1_900) & 0x00FFFFFF;
            return String.format("#%06X", rgb);
        } else {
            int resId;
            switch (theme) {
                case "red": resId = 2132017470; break;
                case "grey": resId = 2132017467; break;
                case "violet": resId = 2132017478; break;
                case "yellow": resId = 2132017480; break;
                case "sky blue": resId = 2132017472; break;
                case "green":
                default: resId = 2132017465; break;
            }
            return AppHelper.getStyleAttrColorHex(context, resId, R.attr.colorOnPrimaryContainer);
        }
    }

    public static String getAccentHex100(Context context, String theme) {
        // Same scheme with tone 100; the fallback reads colorPrimaryContainer from the chosen
        // style.
        if (dynamicColorEnabled && isDynamicColorAvailable()) {
            int rgb = ContextCompat.getColor(context, android.R.color.system_accent1_100) & 0x00FFFFFF;
            return String.format("#%06X", rgb);
        } else {
            int resId;
            switch (theme) {
                case "red": resId = 2132017470; break;
                case "grey": resId = 2132017467; break;
                case "violet": resId = 2132017478; break;
                case "yellow": resId = 2132017480; break;
                case "sky blue": resId = 2132017472; break;
                case "green":
                default: resId = 2132017465; break;
            }
            return AppHelper.getStyleAttrColorHex(context, resId, R.attr.colorPrimaryContainer);
        }
    }
    // endregion

    // region Theme Resources

    public static void saveM3Theme(Context context, String theme) {
        // Writes the name under M3theme, the key that getThemeId, getM3ThemeOverlayRes and
        // findThemeCardView read; apply updates the in-memory preferences at once and writes to
        // disk in the background, so their next call sees the new name.
        AppUtils.getPrefs(context).edit().putString("M3theme", theme).apply();
    }

    public static int getThemeColor(Context context, String theme) {
        ContextCompat.getColor(context, 2131101371);
        // Returns an int color rather than hex: accent1 tone 800 when dynamic color is on and
        // available, else a fixed color resource per theme name. Unlike the hex getters, the alpha
        // channel is kept.
        if (dynamicColorEnabled && isDynamicColorAvailable()) {
            return ContextCompat.getColor(context, android.R.color.system_accent1_800);
        } else {
            // Green and any unrecognized name share the last color resource; a null theme throws
            // NullPointerException here.
            switch (theme) {
                case "red": return ContextCompat.getColor(context, 2131101377);
                case "grey": return ContextCompat.getColor(context, 2131101373);
                case "violet": return ContextCompat.getColor(context, 2131101381);
                case "yellow": return ContextCompat.getColor(context, 2131101190);
                case "sky blue": return ContextCompat.getColor(context, 2131101379);
                case "green":
                default: return ContextCompat.getColor(context, 2131101371);
            }
        }
    }

    public static int getThemeId(Context context) {
        // The adaptive check comes first, so while it holds, the stored M3theme is ignored and one
        // fixed style id is returned.
        if (isAdaptiveThemeEnabled(context)) {
            return 2132017456;
        }
        // A missing M3theme reads as green; a name outside the five listed cases falls to the
        // default and gets the sky blue id.
        String theme = AppUtils.getPrefs(context).getString("M3theme", "green");
        switch (theme) {
            case "red": return 2132017470;
            case "grey": return 2132017467;
            case "violet": return 2132017478;
            case "yellow": return 2132017480;
            case "green": return 2132017465;
            case "sky blue":
            default: return 2132017472;
        }
    }

    /**
     * Overlay ids run in step with the style ids in getThemeId; keep both switches
     * matching.
     */
    public static int getM3ThemeOverlayRes(Context context) {
        // Same order as getThemeId: the adaptive check first, then M3theme, read as green when
        // missing, with the sky blue overlay for unrecognized names.
        if (isAdaptiveThemeEnabled(context)) {
            return 2132017457;
        }
        String theme = AppUtils.getPrefs(context).getString("M3theme", "green");
        switch (theme) {
            case "red": return 2132017471;
            case "grey": return 2132017468;
            case "violet": return 2132017479;
            case "yellow": return 2132017481;
            case "green": return 2132017466;
            case "sky blue":
            default: return 2132017473;
        }
    }

    public static boolean isAdaptiveThemeEnabled(Context context) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        // adaptive_theme defaults to true, so on a device with dynamic color the adaptive theme is
        // on until turned off; without dynamic color the result is false whatever is stored.
        boolean selected = prefs.getBoolean("adaptive_theme", true);
        return selected && isDynamicColorAvailable();
    }

    public static boolean isDynamicColorAvailable() {
        // Delegates to Material's DynamicColors device check; isAdaptiveThemeEnabled and the light
        // branch of createTrackTintList test this alone, without dynamicColorEnabled.
        return DynamicColors.isDynamicColorAvailable();
    }
    // endregion

    // region Theme Cards Initialiser
    // CardView of the currently selected theme
    public static CardView findThemeCardView(Context context, View root) {
        // Looks up the card for the stored M3theme, using the green card when the key is unset or
        // the name is unrecognized; findViewById gives null if root holds no view with that id.
        String theme = AppUtils.getPrefs(context).getString("M3theme", "green");
        switch (theme) {
            case "green": return root.findViewById(2131362015);
            case "grey": return root.findViewById(2131362016);
            case "red": return root.findViewById(2131362021);
            case "yellow": return root.findViewById(2131362025);
            case "sky blue": return root.findViewById(2131362022);
            case "violet": return root.findViewById(2131362024);
            default: return root.findViewById(2131362015);
        }
    }
    // endregion

    // region Switch
    public static ColorStateList createThumbTintList(Context context, String theme) {
        // Any night mode value other than MODE_NIGHT_NO takes the dark branch below.
        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {
            // ColorStateList takes the first spec whose states all match, so an unchecked switch
            // gets the first color and a checked one the second. From S up, both come from the
            // theme's outline and on-primary attributes; below S, unchecked is a fixed color and
            // checked is the opaque 600 accent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, theme, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, theme, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        }
                );
            } else {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#ececec"),
                                Color.parseColor(getAccentHex600(context, theme))  ,
                                Color.parseColor("#ececec")
                        }
                );
            }
        } else {
            // The dark branch differs from the light one only below S, where the unchecked thumb
            // gets a different fixed color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, theme, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, theme, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        }
                );
            } else {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#b9b9b9"),
                                Color.parseColor(getAccentHex600(context, theme)),
                                Color.parseColor("#ececec")
                        }
                );
            }
        }
    }

    public static ColorStateList createCheckedTintList(Context context, String theme) {
        // The alpha prefix is added by replacing the hash sign: "#1A2B3C" becomes "#661A2B3C",
        // which Color.parseColor reads as ARGB with alpha 0x66, about 40 percent opacity.
        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked}, // checked state color
                            new int[]{-android.R.attr.state_selected} // unselected state color
                    },
                    new int[]{
                            Color.parseColor(getAccentHex700(context, theme).replaceAll("#", "#66")), // checked state color
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer) // unselected state color
                    }
            );
        }else{
            // In dark mode the prefix is "#4d", alpha 0x4D or about 30 percent, and unchecked
            // states take the theme's surface container color.
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked}, // checked state color
                            new int[]{-android.R.attr.state_checked}, // unchecked state color
                            new int[]{} // default state
                    },
                    new int[]{
                            Color.parseColor(getAccentHex700(context, theme).replaceAll("#", "#4d")), // checked state color
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer), // unchecked state color
                            Color.parseColor("#ffffff") // default state
                    }
            );
        }
    }

    public static ColorStateList createTrackTintList(Context context, String theme) {
        // In light mode the split is on dynamic color support, not SDK level: with it, the checked
        // track is the opaque 600 accent over a theme surface color; without it, the accent gets
        // alpha 0x4D, e.g. "#4d1A2B3C".
        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {
            if (isDynamicColorAvailable()) {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, theme, R.attr.colorSurfaceContainer),
                                Color.parseColor(getAccentHex600(context, theme)),
                                Color.parseColor("#b2b2b2")
                        }
                );
            } else {
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},  // unchecked
                                new int[]{android.R.attr.state_checked},   // checked
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#afa2ae"),
                                Color.parseColor(getAccentHex600(context, theme).replaceAll("#", "#4d")),
                                Color.parseColor("#b2b2b2")
                        }
                );
            }
        } else {
            // Dark mode splits on SDK level instead: from S up the checked track is the opaque
            // accent, below S the same accent with alpha 0x4D, and unchecked tracks use fixed
            // colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Checked comes first here, unlike createThumbTintList; the match is still by
                // first hit.
                return new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},  // checked
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{} // default
                        },
                        new int[]{
                                Color.parseColor(getAccentHex600(context, theme)),
                                Color.parseColor("#35343a"),
                                Color.parseColor("#434343")
                        }
                );
            } else {
                return new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},  // checked
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{} // default
                        },
                        new int[]{
                                Color.parseColor(getAccentHex600(context, theme).replaceAll("#", "#4d")),
                                Color.parseColor("#686169"),
                                Color.parseColor("#434343")
                        }
                );
            }
        }
    }

    /**
     * From S up only a MaterialSwitch is tinted, and below S only a SwitchCompat; any other view,
     * or a type that does not match the SDK level, is left unchanged without error.
     */
    public static void applySwitchTint(View switchView, ColorStateList thumbTint, ColorStateList trackTint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (switchView instanceof MaterialSwitch) {
                MaterialSwitch s = (MaterialSwitch) switchView;
                s.setThumbTintList(thumbTint);
                s.setTrackTintList(trackTint);
            }
        } else {
            if (switchView instanceof SwitchCompat) {
                SwitchCompat sc = (SwitchCompat) switchView;
                sc.setThumbTintList(thumbTint);
                sc.setTrackTintList(trackTint);
            }
        }
    }

    /**
     * Same type rule as applySwitchTint; a mismatched view is ignored.
     */
    public static void setSwitchChecked(View switchView, boolean checked) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (switchView instanceof MaterialSwitch) {
                ((MaterialSwitch) switchView).setChecked(checked);
            }
        } else {
            if (switchView instanceof SwitchCompat) {
                ((SwitchCompat) switchView).setChecked(checked);
            }
        }
    }
    // endregion

    // region Settings Setup

    public static void setStatusBarColor2(Activity activity, int color) {
        // Passes the given ARGB int straight to the activity's window as its status bar color.
        activity.getWindow().setStatusBarColor(color);
    }

    public static void toggleSwitchPreference(Activity activity, View root, String prefKey, boolean defaultValue) {
        // Unlike applySwitchTint, root is cast without a type check, so a view that is not the
        // switch type for this SDK level throws ClassCastException.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            MaterialSwitch switchView = (MaterialSwitch) root;
            // The stored value, not the switch's shown state, decides the flip, with defaultValue
            // used when the key is absent: no key and defaultValue true leaves the switch
            // unchecked and false saved.
            boolean current = AppUtils.getPrefs(activity).getBoolean(prefKey, defaultValue);
            if (current) {
                switchView.setChecked(false);
                // The switch is updated before the new value is written; apply changes the
                // in-memory preferences at once, so a read right after sees the flipped value.
                AppUtils.getPrefs(activity).edit().putBoolean(prefKey, false).apply();
            } else {
                switchView.setChecked(true);
                AppUtils.getPrefs(activity).edit().putBoolean(prefKey, true).apply();
            }
        } else {
            SwitchCompat switchView = (SwitchCompat) root;
            // Same flip as the branch above, for a SwitchCompat below S.
            boolean current = AppUtils.getPrefs(activity).getBoolean(prefKey, defaultValue);
            if (current) {
                switchView.setChecked(false);
                AppUtils.getPrefs(activity).edit().putBoolean(prefKey, false).apply();
            } else {
                switchView.setChecked(true);
                AppUtils.getPrefs(activity).edit().putBoolean(prefKey, true).apply();
            }
        }
    }
    // endregion
}
