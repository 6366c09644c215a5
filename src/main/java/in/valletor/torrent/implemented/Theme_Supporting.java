/*
 * Stores a day/night mode and a palette name in shared preferences under "day_night_mode" and
 * "M3theme", and reads them back to pick AppCompat night modes, style resources, hex color strings
 * and ColorStateLists for buttons and switches. SaveDayNightTheme stores and applies a mode in one
 * step. ApplyDayNightTheme reapplies the stored one, and ApplyDayNightTheme_TimeBased acts only
 * while the stored mode is "auto_time". The style getters follow the adaptive_theme preference
 * through isAdaptiveThemeEnabled. The color getters follow the static
 * isAdaptiveThemeSwitchTempEnabled flag instead, so the two can disagree.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;
import app.format.AppHelper;

import java.util.Calendar;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class Theme_Supporting {

    // Process-wide flag, read by the color getters below in place of the adaptive_theme
    // preference. This class never changes it, so dynamic accent colors appear in those getters
    // only after something else sets it to true.
    public static boolean isAdaptiveThemeSwitchTempEnabled = false;

    // Each known value is saved, then the matching AppCompat mode is set. A string matching no
    // case saves nothing and changes no mode, but the activity is still recreated.
    public static void SaveDayNightTheme(Activity activity, String theme) {
        switch (theme) {
            case "night":
                Supporting2.getSharedPrefs(activity).edit().putString("day_night_mode", "night").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "day":
                Supporting2.getSharedPrefs(activity).edit().putString("day_night_mode", "day").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "system_default":
                Supporting2.getSharedPrefs(activity).edit().putString("day_night_mode", "system_default").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "auto_time": {
                Supporting2.getSharedPrefs(activity).edit().putString("day_night_mode", "auto_time").apply();
                // "auto_time" is judged once, from the hour at the moment of the call. The mode
                // does not flip later by itself; ApplyDayNightTheme_TimeBased with "check"
                // re-evaluates it.
                Calendar calendar = Calendar.getInstance();
                int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
                AppStartHelper data = new AppStartHelper();
                // Day is the half-open hour range from secondaryCount (inclusive) to
                // primaryCount (exclusive). Every other hour is night. This relies on the stop
                // hour being less than the start hour.
                if (currentTime >= data.secondaryCount && currentTime < data.primaryCount) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
            }
        }
        // Runs after every case so the activity is rebuilt with the resources of the newly set
        // night mode.
        activity.recreate();
    }

    // Only applies the stored mode and never writes it. A missing key counts as "auto_time", while
    // a stored value matching no case falls to day mode through the default branch.
    public static void ApplyDayNightTheme(Context context) {
        String  mode = Supporting2.getSharedPrefs(context).getString("day_night_mode", "auto_time");
        Supporting2.globalLog("DayNight Mode", "ApplyDayNightTheme: "+mode, "d");
        switch (mode) {
            case "night":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "day":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "system_default":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "auto_time": {
                Calendar calendar = Calendar.getInstance();
                int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
                AppStartHelper data = new AppStartHelper();

                if (currentTime >= data.secondaryCount && currentTime < data.primaryCount) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
            }
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
    }

    // Does nothing unless the stored mode is "auto_time", so a mode the user fixed to day, night
    // or system is never overridden. "night" and "day" force a mode; any other string except
    // "check" is ignored.
    public static void ApplyDayNightTheme_TimeBased(Activity activity, String mode) {
        Supporting2.globalLog("DayNight Mode", "ApplyDayNightTheme_TimeBased: "+mode, "d");
        if (Supporting2.getSharedPrefs(activity).getString("day_night_mode", "auto_time").equals("auto_time")) {

            switch (mode) {
                case "night":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case "day":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "check": {

                    Calendar calendar = Calendar.getInstance();
                    int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
                    AppStartHelper data = new AppStartHelper();

                    // Uses the same hour window as the other auto_time branches, but sets a mode
                    // only when the current one is the opposite, so no call is made when it
                    // already matches.
                    if (currentTime >= data.secondaryCount && currentTime < data.primaryCount) {

                        if (AppHelper.getCurrentNightMode(activity) == AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    } else {
                        if (AppHelper.getCurrentNightMode(activity) == AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    }
                    break;

                }
            }
        }
    }

    // Only persists the palette name. Nothing here reapplies a theme, so the choice takes effect
    // where getTheme or getTheme_trans is read next.
    public static void ApplyTheme(Context context, String theme) {
        Supporting2.getSharedPrefs(context).edit().putString("M3theme", theme).apply();
    }

    // Adaptive theming, when enabled and supported, takes priority over the stored palette. A
    // missing key reads as "green", and a name matching no case gets the sky blue translucent
    // style. Example: "orange" gives M3_SkyBlue_Theme_Translucent.
    public static int getTheme_trans(Context context) {
        if (isAdaptiveThemeEnabled(context)) {
            return R.style.CustomTheme_DynamicColors_Translucent;
        } else {
            switch (Supporting2.getSharedPrefs(context).getString("M3theme", "green")) {
                case "sky blue":
                    return R.style.M3_SkyBlue_Theme_Translucent;
                case "violet":
                    return R.style.M3_Violet_Theme_Translucent;
                case "yellow":
                    return R.style.M3_Yellow_Theme_Translucent;
                case "red":
                    return R.style.M3_Red_Theme_Translucent;
                case "grey":
                    return R.style.M3_Grey_Theme_Translucent;
                case "green":
                    return R.style.M3_Green_Theme_Translucent;
                default:
                    return R.style.M3_SkyBlue_Theme_Translucent;
            }
        }
    }

    // Same rules as getTheme_trans but with opaque styles. "sky blue" has no case of its own and
    // reaches the style through the default branch, as any unknown name does.
    public static int getTheme(Context context) {
        if (isAdaptiveThemeEnabled(context)) {
            return R.style.CustomTheme_DynamicColors;
        } else {
            switch (Supporting2.getSharedPrefs(context).getString("M3theme", "green")) {
                case "violet":
                    return R.style.M3_Violet_Theme;
                case "yellow":
                    return R.style.M3_Yellow_Theme;
                case "red":
                    return R.style.M3_Red_Theme;
                case "grey":
                    return R.style.M3_Grey_Theme;
                case "green":
                    return R.style.M3_Green_Theme;
                default:
                    return R.style.M3_SkyBlue_Theme;
            }
        }
    }

    public static boolean isDynamicColorAvailable() {
        return DynamicColors.isDynamicColorAvailable();
    }

    // Returns "#RRGGBB". Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six
    // uppercase hex digits. Example: 0xFF1A73E8 gives "#1A73E8". Without dynamic color, the
    // palette name picks a style whose colorPrimary is read, and unknown names fall back to green
    // rather than the sky blue used by getTheme. The system_accent1 colors exist only from Android
    // 12, which DynamicColors also requires before it reports availability.
    public static String getPrimaryColor(Context context, String attr) {
        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_600)));
        } else {
            int style = switch (attr) {
                case "green" -> R.style.M3_Green_Theme;
                case "violet" -> R.style.M3_Violet_Theme;
                case "yellow" -> R.style.M3_Yellow_Theme;
                case "red" -> R.style.M3_Red_Theme;
                case "grey" -> R.style.M3_Grey_Theme;
                case "sky blue" -> R.style.M3_SkyBlue_Theme;
                default -> R.style.M3_Green_Theme;
            };
            return AppHelper.getStyleAttrColorHex(context, style, R.attr.colorPrimary);
        }

    }

    // Same pattern as getPrimaryColor, using accent shade 700 or the style's colorSecondary.
    public static String getSecondaryColor(Context context, String attr) {
        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_700)));
        } else {
            int style = switch (attr) {
                case "green" -> R.style.M3_Green_Theme;
                case "violet" -> R.style.M3_Violet_Theme;
                case "yellow" -> R.style.M3_Yellow_Theme;
                case "red" -> R.style.M3_Red_Theme;
                case "grey" -> R.style.M3_Grey_Theme;
                case "sky blue" -> R.style.M3_SkyBlue_Theme;
                default -> R.style.M3_Green_Theme;
            };
            return AppHelper.getStyleAttrColorHex(context, style, R.attr.colorSecondary);
        }
    }

    // Same pattern as getPrimaryColor, using accent shade 900 or the style's
    // colorOnPrimaryContainer.
    public static String getSettingsFabIconSelectedColor(Context context, String attr) {
        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_900)));
        } else {
            int style = switch (attr) {
                case "green" -> R.style.M3_Green_Theme;
                case "violet" -> R.style.M3_Violet_Theme;
                case "yellow" -> R.style.M3_Yellow_Theme;
                case "red" -> R.style.M3_Red_Theme;
                case "grey" -> R.style.M3_Grey_Theme;
                case "sky blue" -> R.style.M3_SkyBlue_Theme;
                default -> R.style.M3_Green_Theme;
            };
            return AppHelper.getStyleAttrColorHex(context, style, R.attr.colorOnPrimaryContainer);
        }
    }

    // Same pattern as getPrimaryColor, using accent shade 100 or the style's
    // colorPrimaryContainer.
    public static String getSettingsFabSelectedColor(Context context, String attr) {

        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_100)));
        } else {
            int style = switch (attr) {
                case "green" -> R.style.M3_Green_Theme;
                case "violet" -> R.style.M3_Violet_Theme;
                case "yellow" -> R.style.M3_Yellow_Theme;
                case "red" -> R.style.M3_Red_Theme;
                case "grey" -> R.style.M3_Grey_Theme;
                case "sky blue" -> R.style.M3_SkyBlue_Theme;
                default -> R.style.M3_Green_Theme;
            };
            return AppHelper.getStyleAttrColorHex(context, style, R.attr.colorPrimaryContainer);
        }
    }

    // Unlike the getters above, this returns an int color from color resources rather than from a
    // style. Yellow and violet use resources named differently from the others. Unknown names give
    // th_green.
    public static int getSettingsThemeColorCardColor(Context context, String attr) {

        int getSelectedColor = ContextCompat.getColor(context, R.color.th_green);

        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            getSelectedColor = ContextCompat.getColor(context, android.R.color.system_accent1_800);
        } else {
            getSelectedColor = switch (attr) {
                case "green" -> ContextCompat.getColor(context, R.color.th_green);
                case "violet" -> ContextCompat.getColor(context, R.color.th_violet_old);
                case "yellow" ->
                        ContextCompat.getColor(context, R.color.md_yellow_theme_primaryFixedDim);
                case "red" -> ContextCompat.getColor(context, R.color.th_red);
                case "grey" -> ContextCompat.getColor(context, R.color.th_grey);
                case "sky blue" -> ContextCompat.getColor(context, R.color.th_sky_blue);
                default -> ContextCompat.getColor(context, R.color.th_green);
            };
        }
        return getSelectedColor;
    }

    // Reads the stored palette itself rather than taking a name. It maps each name to a fixed hex
    // literal, and unknown or missing names give the green value.
    public static String getSelectedColor(Context context) {
        String getSelectedColor = "#43a047";
        if (isAdaptiveThemeSwitchTempEnabled && isDynamicColorAvailable()) {
            getSelectedColor = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_500)));
        } else {

            getSelectedColor = switch (Supporting2.getSharedPrefs(context).getString("M3theme", "green")) {
                case "green" -> "#43a047";
                case "violet" -> "#673bb7";
                case "yellow" -> "#FF4081";
                case "red" -> "#d72331";
                case "grey" -> "#607d88";
                case "sky blue" -> "#2196f3";
                default -> "#43a047";
            };
        }
        return getSelectedColor;
    }

    // Both the preference (default true) and device support must hold. This is the check behind
    // getTheme and getTheme_trans, separate from isAdaptiveThemeSwitchTempEnabled.
    public static boolean isAdaptiveThemeEnabled(Context context) {
        return Supporting2.getSharedPrefs(context).getBoolean("adaptive_theme", true) && isDynamicColorAvailable();
    }

    // Writes the color straight to the window; nothing restores the earlier status bar color.
    public static void showActionModeStatusBarNormal(@NonNull Activity activity , int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    // replaceAll("#", "#66") turns "#RRGGBB" into "#66RRGGBB", adding an alpha of 0x66 (about
    // 40%); the night branch uses 0x4d (about 30%). Example: "#625B71" becomes "#66625B71". The
    // first matching state entry wins. In day mode a view that is selected but unchecked matches
    // neither entry and gets the list's default color. In night mode the empty entry catches such
    // views and gives white.
    public static ColorStateList button_color(Context context, String primary_color) {

        ColorStateList ret = null;

        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {
            ret = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_selected}
                    },
                    new int[]{
                            Color.parseColor(getSecondaryColor(context, primary_color).replaceAll("#", "#66")),
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer)
                    });
        } else {
            ret = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked},
                            new int[]{}
                    },
                    new int[]{
                            Color.parseColor(getSecondaryColor(context, primary_color).replaceAll("#", "#4d")),
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer),
                            Color.parseColor("#ffffff")
                    });
        }
        return ret;
    }

    // Day mode branches on dynamic color support: with it, the unchecked track uses the palette's
    // surface container and the checked track uses the opaque primary. Without it, the unchecked
    // track is a fixed grey and the checked track is primary at 0x4d alpha. Night mode branches on
    // Android 12 instead, with an opaque primary there and a 0x4d-alpha primary below it. In every
    // case the trailing empty entry catches any other state.
    public static ColorStateList switch_color_track(Context context, String primary_color) {

        ColorStateList ret = null;

        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {

            if (isDynamicColorAvailable()) {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, primary_color, R.attr.colorSurfaceContainer),
                                Color.parseColor(getPrimaryColor(context, primary_color)),
                                Color.parseColor("#b2b2b2")
                        });
            } else {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#afa2ae"),
                                Color.parseColor(getPrimaryColor(context, primary_color).replaceAll("#", "#4d")),
                                Color.parseColor("#b2b2b2")
                        });
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor(getPrimaryColor(context, primary_color)),
                                Color.parseColor("#35343a"),
                                Color.parseColor("#434343")
                        });
            } else {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor(getPrimaryColor(context, primary_color).replaceAll("#", "#4d")),
                                Color.parseColor("#686169"),
                                Color.parseColor("#434343")
                        });
            }


        }
        return ret;
    }

    // From Android 12, day and night share theme-attribute colors: colorOutline when unchecked and
    // colorOnPrimary when checked. Below that, the checked thumb takes the opaque primary color
    // and the unchecked thumb a fixed grey, which is lighter in day mode than in night.
    public static ColorStateList switch_color_thumb(Context context, String primary_color) {

        ColorStateList ret = null;

        if (AppHelper.getCurrentNightMode(context) == AppCompatDelegate.MODE_NIGHT_NO) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, primary_color, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, primary_color, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        });
            } else {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#ececec"),
                                Color.parseColor(getPrimaryColor(context, primary_color)),
                                Color.parseColor("#ececec")
                        });
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, primary_color, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, primary_color, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        });
            } else {
                ret = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#b9b9b9"),
                                Color.parseColor(getPrimaryColor(context, primary_color)),
                                Color.parseColor("#ececec")
                        });
            }
        }
        return ret;
    }

    // Picks the card whose id matches the stored palette, with green for missing or unknown names.
    // The result is null when the view holds no view with that id.
    public static CardView getSelectedCard(Context context, View view) {
        return switch (Supporting2.getSharedPrefs(context).getString("M3theme", "green")) {
            case "sky blue" -> view.findViewById(R.id.card_sky_blue);
            case "violet" -> view.findViewById(R.id.card_violet);
            case "yellow" -> view.findViewById(R.id.card_yellow);
            case "red" -> view.findViewById(R.id.card_red);
            case "grey" -> view.findViewById(R.id.card_grey);
            case "green" -> view.findViewById(R.id.card_green);
            default -> view.findViewById(R.id.card_green);
        };
    }

    // Only a MaterialSwitch is changed, on every API level. Any other view, including a
    // SwitchCompat, is left as it is.
    public static void setSwitchValue(View view,boolean value){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(view instanceof com.google.android.material.materialswitch.MaterialSwitch) ((com.google.android.material.materialswitch.MaterialSwitch) view).setChecked(value);
        } else {
            if(view instanceof com.google.android.material.materialswitch.MaterialSwitch) ((com.google.android.material.materialswitch.MaterialSwitch) view).setChecked(value);
        }
    }

    // Like setSwitchValue, the tints reach only a MaterialSwitch; other views are left untouched.
    public static void setSwitchCompatTintList(View view, ColorStateList thumb, ColorStateList track){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(view instanceof com.google.android.material.materialswitch.MaterialSwitch) {((com.google.android.material.materialswitch.MaterialSwitch) view).setThumbTintList(thumb);
                ((com.google.android.material.materialswitch.MaterialSwitch) view).setTrackTintList(track); }
            } else {
                if(view instanceof com.google.android.material.materialswitch.MaterialSwitch) {
                    ((com.google.android.material.materialswitch.MaterialSwitch) view).setThumbTintList(thumb);
                    ((com.google.android.material.materialswitch.MaterialSwitch) view).setTrackTintList(track);
                }
            }
    }

    // Toggles the stored boolean, not the switch's current state, then sets the switch to match.
    // Example: with the key absent and bool true, the stored value reads true, so the switch is
    // unchecked and false is saved. The view must be a MaterialSwitch from Android 12 and a
    // SwitchCompat below; any other type fails the cast with ClassCastException.
    public static void switchChanger(Activity activity, View view, String key, boolean bool) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialSwitch xyz = ((MaterialSwitch) view);
            if (Supporting2.getSharedPrefs(activity).getBoolean(key, bool)) {
                xyz.setChecked(false);
                Supporting2.getSharedPrefs(activity).edit().putBoolean(key, false).apply();
            } else {
                xyz.setChecked(true);
                Supporting2.getSharedPrefs(activity).edit().putBoolean(key, true).apply();
            }
        } else {
            SwitchCompat xyz = ((SwitchCompat) view);
            if (Supporting2.getSharedPrefs(activity).getBoolean(key, bool)) {
                xyz.setChecked(false);
                Supporting2.getSharedPrefs(activity).edit().putBoolean(key, false).apply();
            } else {
                xyz.setChecked(true);
                Supporting2.getSharedPrefs(activity).edit().putBoolean(key, true).apply();
            }
        }
    }

}
