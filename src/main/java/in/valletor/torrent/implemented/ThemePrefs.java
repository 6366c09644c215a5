/*
 * Resolves accent colors, switch and checkbox tint lists, theme choices and day/night mode from
 * shared preferences, choosing between system dynamic colors and six named themes. The stored
 * "M3theme" name drives getThemeStyle, getThemeStyleVariant and findThemeCardView, while the color
 * helpers take the theme name as an argument and consult the static dynamicColorEnabled flag plus
 * platform support. The tint builders call getAccentHex600 and getAccentHex700 and branch on the
 * current night mode and API level. The day/night methods read or write "day_night_mode" and, in
 * the time-based mode, compare the current hour with AppStartHelper's bounds before calling
 * AppCompatDelegate.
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

import app.format.AppHelper;
import in.valletor.torrent.R;

import java.util.Calendar;

public abstract class ThemePrefs {




    /**
     * Static switch shared by getThemeColor and the getAccentHex methods, independent of the
     * "adaptive_theme" preference read by isAdaptiveThemeEnabled; it starts false and nothing in
     * this class assigns it, so system accents are returned only after a caller sets it on a
     * device that supports dynamic color.
     */
    public static boolean dynamicColorEnabled;



//                    (Dynamic Color feature Functions)
    public static int getThemeColor(Context context, String themeName) { //this function returns colorPrimary_800 for the current theme appearance
        // Same color as the "green" case, so an unrecognised name such as "blue" gets green;
        // themeName must not be null, because a switch on a null string throws
        // NullPointerException.
        int defaultColor = ContextCompat.getColor(context, 2131101371);
        // Both the flag and platform support are required; the system_accent1 colors exist only
        // from Android 12, and the support check keeps older devices on the named themes.
        if (dynamicColorEnabled && isDynamicColorAvailable()) { //theme is dynamic
            return ContextCompat.getColor(context, android.R.color.system_accent1_800);
        } else switch (themeName) {
            case "green":
                return ContextCompat.getColor(context, 2131101371);
            case "grey":
                return ContextCompat.getColor(context, 2131101373);
            case "red":
                return ContextCompat.getColor(context, 2131101377);
            case "sky blue":
                return ContextCompat.getColor(context, 2131101379);
            case "yellow":
                return ContextCompat.getColor(context, 2131101190);
            case "violet":
                return ContextCompat.getColor(context, 2131101381);
            default:
                return defaultColor;
        }
    }

    public static String getAccentHex100(Context context, String themeName){
        if(dynamicColorEnabled && isDynamicColorAvailable()) { //theme is dynamic
            // Masking with 0xFFFFFF drops the alpha byte and "%06X" prints six uppercase hex
            // digits, so 0xFF1A73E8 becomes "#1A73E8".
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_100))); //present appearance
        }else return switch (themeName) { //default theme
            case "green" -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorPrimaryContainer);
            case "grey" -> AppHelper.getStyleAttrColorHex(context, 2132017467, R.attr.colorPrimaryContainer);
            case "red" -> AppHelper.getStyleAttrColorHex(context, 2132017470, R.attr.colorPrimaryContainer);
            case "sky blue" -> AppHelper.getStyleAttrColorHex(context, 2132017472, R.attr.colorPrimaryContainer);
            case "yellow" -> AppHelper.getStyleAttrColorHex(context, 2132017480, R.attr.colorPrimaryContainer);
            case "violet" -> AppHelper.getStyleAttrColorHex(context, 2132017478, R.attr.colorPrimaryContainer);
            // An unknown name resolves with the integer paired with "green", not the "sky blue"
            // one that getThemeStyle falls back to for the same name.
            default -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorPrimaryContainer);
        };
    }
    /**
     * Same shape as getAccentHex100 but reads colorPrimary or system_accent1_600; the tint
     * builders parse this string, and several insert an alpha byte by replacing "#", which yields
     * a valid color only when the string is one "#" followed by six hex digits.
     */
    public static String getAccentHex600(Context context, String themeName){
        if(dynamicColorEnabled && isDynamicColorAvailable()) { //theme is dynamic
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_600))); //present appearance
        }else return switch (themeName) { //default theme
            case "green" -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorPrimary);
            case "grey" -> AppHelper.getStyleAttrColorHex(context, 2132017467, R.attr.colorPrimary);
            case "red" -> AppHelper.getStyleAttrColorHex(context, 2132017470, R.attr.colorPrimary);
            case "sky blue" -> AppHelper.getStyleAttrColorHex(context, 2132017472, R.attr.colorPrimary);
            case "yellow" -> AppHelper.getStyleAttrColorHex(context, 2132017480, R.attr.colorPrimary);
            case "violet" -> AppHelper.getStyleAttrColorHex(context, 2132017478, R.attr.colorPrimary);
            default -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorPrimary);
        };
    }
    /**
     * Variant reading colorSecondary, or system_accent1_700 under dynamic color;
     * createCheckedTintList is its caller here.
     */
    public static String getAccentHex700(Context context, String themeName){
        if(dynamicColorEnabled && isDynamicColorAvailable()) { //theme is dynamic
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_700))); //present appearance
        }else return switch (themeName) { //default theme
            case "green" -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorSecondary);
            case "grey" -> AppHelper.getStyleAttrColorHex(context, 2132017467, R.attr.colorSecondary);
            case "red" -> AppHelper.getStyleAttrColorHex(context, 2132017470, R.attr.colorSecondary);
            case "sky blue" -> AppHelper.getStyleAttrColorHex(context, 2132017472, R.attr.colorSecondary);
            case "yellow" -> AppHelper.getStyleAttrColorHex(context, 2132017480, R.attr.colorSecondary);
            case "violet" -> AppHelper.getStyleAttrColorHex(context, 2132017478, R.attr.colorSecondary);
            default -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorSecondary);
        };
    }
    /**
     * Variant reading colorOnPrimaryContainer, or system_accent1_900 under dynamic color, with
     * unknown names again using the "green" integer.
     */
    public static String getAccentHex900(Context context, String themeName){
        if(dynamicColorEnabled && isDynamicColorAvailable()) { //theme is dynamic
            return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, android.R.color.system_accent1_900))); //present appearance
        }else return switch (themeName) { //default theme
            case "green" -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorOnPrimaryContainer);
            case "grey" -> AppHelper.getStyleAttrColorHex(context, 2132017467, R.attr.colorOnPrimaryContainer);
            case "red" -> AppHelper.getStyleAttrColorHex(context, 2132017470, R.attr.colorOnPrimaryContainer);
            case "sky blue" -> AppHelper.getStyleAttrColorHex(context, 2132017472, R.attr.colorOnPrimaryContainer);
            case "yellow" -> AppHelper.getStyleAttrColorHex(context, 2132017480, R.attr.colorOnPrimaryContainer);
            case "violet" -> AppHelper.getStyleAttrColorHex(context, 2132017478, R.attr.colorOnPrimaryContainer);
            default -> AppHelper.getStyleAttrColorHex(context, 2132017465, R.attr.colorOnPrimaryContainer);
        };
    }

    /**
     * Writes the value straight to the activity's window with no API-level check; color is a
     * packed ARGB int, not a resource reference.
     */
    public static void setStatusBarColor2(Activity activity, int color){
        activity.getWindow().setStatusBarColor(color);
    }

//            (Dynamic Color provider methods)
    public static int getThemeStyle(Context context) {

        // With adaptive theme on, the stored name is ignored and one fixed value is returned
        // whatever theme was saved.
        if(isAdaptiveThemeEnabled(context)){
            return 2132017456;
        }

        SharedPreferences sharedPreferences = AppUtils.getPrefs(context);

        // "green" applies only when the key is missing; a stored value outside the six names
        // reaches the default case below and returns the "sky blue" value.
        String M3theme = sharedPreferences.getString("M3theme", "green");

        int themeColorResId;
        switch (M3theme) {
            case "green":
                themeColorResId = 2132017465;
                break;
            case "grey":
                themeColorResId = 2132017467;
                break;
            case "red":
                themeColorResId = 2132017470;
                break;
            case "sky blue":
                themeColorResId = 2132017472;
                break;
            case "yellow":
                themeColorResId = 2132017480;
                break;
            case "violet":
                themeColorResId = 2132017478;
                break;
            default:
                themeColorResId = 2132017472;
        }
        return themeColorResId;
    }
    /**
     * Parallel to getThemeStyle with a second set of integers, one per theme plus a separate fixed
     * value for adaptive; unknown stored names again map to the "sky blue" entry, so both methods
     * fall back to the same theme.
     */
    public static int getThemeStyleVariant(Context context) {

        if(isAdaptiveThemeEnabled(context)){
            return 2132017457;
        }

        SharedPreferences sharedPreferences = AppUtils.getPrefs(context);

        String M3theme = sharedPreferences.getString("M3theme", "green");

        int themeColorResId;
        switch (M3theme) {
            case "green":
                themeColorResId = 2132017466;
                break;
            case "grey":
                themeColorResId = 2132017468;
                break;
            case "red":
                themeColorResId = 2132017471;
                break;
            case "sky blue":
                themeColorResId = 2132017473;
                break;
            case "yellow":
                themeColorResId = 2132017481;
                break;
            case "violet":
                themeColorResId = 2132017479;
                break;
            default:
                themeColorResId = 2132017473;
        }
        return themeColorResId;
    }

    /**
     * Single wrapper so every support check in this class goes through the Material library, which
     * decides from the device and API level.
     */
    static boolean isDynamicColorAvailable() {
        return DynamicColors.isDynamicColorAvailable();
    }

    //"adaptive_theme" true + dynamic color available in current OS = adaptive
    static boolean isAdaptiveThemeEnabled(Context context) { //if "adaptive_theme" is true and also phone supports this functionality...
        // The preference defaults to true, so on a device with dynamic color a user who never
        // touched the setting gets the adaptive theme; elsewhere the preference has no effect.
        return AppUtils.getPrefs(context).getBoolean("adaptive_theme", true)
                && isDynamicColorAvailable();
    }



    /**
     * Flips the boolean stored under key and mirrors the new value on the switch; the view must be
     * a MaterialSwitch on Android 12+ or a SwitchCompat below, or the cast throws
     * ClassCastException. apply() updates the in-memory preferences at once and writes to disk in
     * the background, so later reads see the new value.
     */
    public static void toggleSwitchPreference(Activity activity, View thisSwitch, String key, boolean isDefaultEnabled){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialSwitch mSwitch = ((MaterialSwitch) thisSwitch);
            // Example: key absent and isDefaultEnabled true reads as on, so the switch is
            // unchecked and false is stored.
            if(AppUtils.getPrefs(activity).getBoolean(key, isDefaultEnabled)){
                mSwitch.setChecked(false);
                AppUtils.getPrefs(activity).edit().putBoolean(key, false).apply();
            }else {
                mSwitch.setChecked(true);
                AppUtils.getPrefs(activity).edit().putBoolean(key, true).apply();
            }
        }else {
            SwitchCompat mSwitch = ((SwitchCompat) thisSwitch);
            if(AppUtils.getPrefs(activity).getBoolean(key, isDefaultEnabled)){
                mSwitch.setChecked(false);
                AppUtils.getPrefs(activity).edit().putBoolean(key, false).apply();
            }else {
                mSwitch.setChecked(true);
                AppUtils.getPrefs(activity).edit().putBoolean(key, true).apply();
            }
        }
    }

    /**
     * Unlike toggleSwitchPreference, checks the type first and silently does nothing when the view
     * is not the switch class expected for the running API level; preferences are never touched.
     */
    public static void setSwitchChecked(View thisSwitch, boolean isChecked) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //for android 12+
            if(thisSwitch instanceof MaterialSwitch){
                ((MaterialSwitch) thisSwitch).setChecked(isChecked);
            }
        } else {
            //for android lower than 12
            if(thisSwitch instanceof SwitchCompat){
                ((SwitchCompat) thisSwitch).setChecked(isChecked);
            }
        }
    }
    /**
     * Same type guard as setSwitchChecked; the two lists are handed to the switch as given.
     */
    public static void applySwitchTint(View thisSwitch, ColorStateList thumbTintStateList, ColorStateList trackTintStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //for android 12+
            if(thisSwitch instanceof MaterialSwitch){
                ((MaterialSwitch) thisSwitch).setThumbTintList(thumbTintStateList);
                ((MaterialSwitch) thisSwitch).setTrackTintList(trackTintStateList);
            }
        } else {
            //for android lower than 12
            if(thisSwitch instanceof SwitchCompat){
                ((SwitchCompat) thisSwitch).setThumbTintList(thumbTintStateList);
                ((SwitchCompat) thisSwitch).setTrackTintList(trackTintStateList);
            }
        }
    }
    /**
     * getCurrentNightMode returning 1 is treated as day and any other value as night. On Android
     * 12+ day and night use the same colorOutline and colorOnPrimary pair, so only the older-API
     * branches differ, in their unchecked gray. ColorStateList takes the first spec that fits, and
     * since a view is either checked or not, one of the first two entries wins before the empty
     * catch-all.
     */
    public static ColorStateList createThumbTintList(Context context, String savedTheme) {
        if(AppHelper.getCurrentNightMode(context) == 1){
            //day mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //for android 12+
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, savedTheme, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, savedTheme, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        }
                );
            }else{
                //for android lower than 12
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#ececec"),
                                Color.parseColor(getAccentHex600(context, savedTheme)),
                                Color.parseColor("#ececec")
                        }
                );
            }
        }else{
            //night mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //for android 12+
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, savedTheme, R.attr.colorOutline),
                                AppHelper.getThemeAttrColor(context, savedTheme, R.attr.colorOnPrimary),
                                Color.parseColor("#ececec")
                        }
                );
            }else{
                //for android lower than 12
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#b9b9b9"),
                                Color.parseColor(getAccentHex600(context, savedTheme)),
                                Color.parseColor("#ececec")
                        }
                );
            }
        }


    }
    /**
     * Day mode branches on dynamic-color support while night mode branches on API level. In the
     * non-dynamic day and pre-12 night cases, "#" is replaced with "#4d", turning "#1A73E8" into
     * "#4d1A73E8", which Color.parseColor reads as ARGB with alpha 0x4D, 77 of 255 or about 30%
     * opacity. The night lists put the checked spec first; with mutually exclusive specs the order
     * does not change the result.
     */
    public static ColorStateList createTrackTintList(Context context, String savedTheme) {
        if(AppHelper.getCurrentNightMode(context) == 1){
            //day mode
            if(isDynamicColorAvailable()){
                //dynamic color supply
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                AppHelper.getThemeAttrColor(context, savedTheme, R.attr.colorSurfaceContainer),
                                Color.parseColor(getAccentHex600(context, savedTheme)),
                                Color.parseColor("#b2b2b2")
                        }
                );
            }else{
                //not dynamic color
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#afa2ae"),
                                Color.parseColor(getAccentHex600(context, savedTheme).replaceAll("#", "#4d")),
                                Color.parseColor("#b2b2b2")
                        }
                );
            }
        }else{
            //night mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //for android 12+
                return new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor(getAccentHex600(context, savedTheme)),
                                Color.parseColor("#35343a"),
                                Color.parseColor("#434343")
                        }
                );
            }else{
                //for android lower than 12
                return new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor(getAccentHex600(context, savedTheme).replaceAll("#", "#4d")),
                                Color.parseColor("#686169"),
                                Color.parseColor("#434343")
                        }
                );
            }
        }
    }
    /**
     * Tint for checkboxes and radio buttons, built from getAccentHex700 with an alpha byte
     * inserted: "#66" (102 of 255, 40%) in day mode and "#4d" (about 30%) at night. The day list
     * has two specs and its second matches views that are not selected, while the night list
     * matches unchecked views and ends with a white catch-all; the unchecked color comes from the
     * context's colorSurfaceContainer, not from savedTheme.
     */
    static ColorStateList createCheckedTintList(Context context, String savedTheme) {
        //checkBox, radioButton
        if(AppHelper.getCurrentNightMode(context) == 1){
            //day mode
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_selected}
                    },
                    new int[]{
                            Color.parseColor(getAccentHex700(context, savedTheme).replaceAll("#", "#66")),
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer)
                    }
            );
        }else{
            //night mode
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked},
                            new int[]{}
                    },
                    new int[]{
                            Color.parseColor(getAccentHex700(context, savedTheme).replaceAll("#", "#4d")),
                            AppHelper.getAttrColor(context, R.attr.colorSurfaceContainer),
                            Color.parseColor("#ffffff")
                    }
            );
        }
    }







    /**
     * Reads the saved theme and finds the matching card inside view; unknown names select the
     * green card, and findViewById returns null when the hierarchy lacks the id, so callers must
     * handle null.
     */
    static CardView findThemeCardView(Context context, View view){
        SharedPreferences sharedPreferences = AppUtils.getPrefs(context);
        String M3theme = sharedPreferences.getString("M3theme", "green");
        CardView themeCardView;
        switch (M3theme){
            case "green" -> themeCardView = view.findViewById(R.id.card_green);
            case "grey" -> themeCardView = view.findViewById(R.id.card_grey);
            case "red" -> themeCardView = view.findViewById(R.id.card_red);
            case "sky blue" -> themeCardView = view.findViewById(R.id.card_sky_blue);
            case "yellow" -> themeCardView = view.findViewById(R.id.card_yellow);
            case "violet" -> themeCardView = view.findViewById(R.id.card_violet);
            default -> themeCardView = view.findViewById(R.id.card_green);
        }
        return themeCardView;
    }

    /**
     * Stores the name as given with no check against the six known names; readers then map an
     * unknown name to green (findThemeCardView) or sky blue (getThemeStyle, getThemeStyleVariant).
     */
    static void saveM3Theme(Context context, String name) {
        SharedPreferences sharedPreferences = AppUtils.getPrefs(context);
        sharedPreferences.edit().putString("M3theme", name).apply();
    }



    /**
     * Acts only while the stored mode is "auto_time"; whichTheme "check" picks day or night from
     * the clock, "day" and "night" force that mode, and any other value does nothing. In "check"
     * the mode is changed only when the current one is the opposite, so with bounds 6 and 18 a
     * call at 10:00 while already in day mode (1) leaves AppCompatDelegate alone.
     */
    public static void applyDayNightThemeTimeBased(Activity activity, String whichTheme) {
        AppUtils.logDebug("DayNight Mode", "ApplyDayNightTheme_TimeBased: " + whichTheme, "d");

        SharedPreferences sharedPreferences = AppUtils.getPrefs(activity);
        String dayNightMode = sharedPreferences.getString("day_night_mode", "auto_time");
        if (dayNightMode.equals("auto_time")) { //user should select "Time based" theme else this block not reached.
            switch (whichTheme) {
                case "check" -> {
                    // HOUR_OF_DAY runs 0 to 23 in the device's default time zone.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    AppStartHelper ap = new AppStartHelper();
                    // Day is the half-open window [secondaryCount, primaryCount). With 6 and 18, 17:59
                    // is day and 18:00 is night. If start is not below end, every hour counts as
                    // night.
                    if (hour >= ap.secondaryCount && hour < ap.primaryCount) { //day hours
                        // 2 is treated as night and 1 as day, matching the tint builders; a
                        // current value that is neither leaves the mode untouched.
                        if (AppHelper.getCurrentNightMode(activity) == 2) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    } else { //night hours
                        if (AppHelper.getCurrentNightMode(activity) == 1) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    }
                }
                case "day" ->
                        // Day mode
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                case "night" ->
                        // Night mode
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
    }

    /**
     * Applies the stored mode without writing anything; a missing key means "auto_time" and an
     * unrecognised value means day. Unlike the "check" path above, the time-based case sets the
     * mode even when it already matches.
     */
    public static void applyDayNightTheme(Context context) {
        SharedPreferences sharedPreferences = AppUtils.getPrefs(context);
        String dayNightMode = sharedPreferences.getString("day_night_mode", "auto_time");
        AppUtils.logDebug("DayNight Mode", "ApplyDayNightTheme: " + dayNightMode, "d");
        switch (dayNightMode) {
            case "system_default": // Follow system default
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "day":
                // Day mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "night":
                // Night mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "auto_time":
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                AppStartHelper ap = new AppStartHelper();
                if (hour >= ap.secondaryCount && hour < ap.primaryCount) { //day hours
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
            default: // Default behavior - day mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
    }

    /**
     * Persists modeString, applies the matching AppCompatDelegate mode, then recreates the
     * activity. Only the four known strings are stored; any other string writes nothing and
     * changes no mode, but recreate still runs.
     */
    public static void setDayNightMode(Activity activity, String modeString) {
        SharedPreferences sharedPreferences = AppUtils.getPrefs(activity);
        switch (modeString) {
            case "system_default": {
                sharedPreferences.edit().putString("day_night_mode", "system_default").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            }
            case "day": {
                sharedPreferences.edit().putString("day_night_mode", "day").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            }
            case "night": {
                sharedPreferences.edit().putString("day_night_mode", "night").apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            }
            case "auto_time": {
                sharedPreferences.edit().putString("day_night_mode", "auto_time").apply();
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                AppStartHelper ap = new AppStartHelper();
                // Saving "auto_time" first means later applyDayNightTheme calls keep choosing the
                // mode from the clock with this same hour window.
                if (hour >= ap.secondaryCount && hour < ap.primaryCount) { //day hours
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                break;
            }
        }
        // Runs after both the preference write and setDefaultNightMode, so the recreated activity
        // starts with the new mode and apply() has already updated the in-memory preferences.
        activity.recreate();
    }
}
