/*
 * Gathers the app's helpers around one Activity: a search dialog that opens a web search, a
 * feedback mail with device facts, Play Store links, memory and CursorWindow readings, magnet type
 * detection and an exact alarm for the day/night theme switch. An instance also owns a
 * BillingClient, and its results, handled in verifyPurchases, onPurchasesUpdated and
 * acknowledgePurchase, are stored by writing the show_ads preference through the shared editor.
 * checkStartupUpdates starts VersionContentRequest, which fetches a JSON notice off the main
 * thread. Back on the main thread it shows either a blocking lock dialog or a notification dialog
 * that is tied to a date. The static flags are held once for the whole process and shared by all
 * instances.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.format.AppHelper;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.main.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.IntStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Supporting implements PurchasesUpdatedListener {
    /**
     * Process-wide guard against opening a second search dialog. showSearchDialog sets it, and the
     * dismiss and cancel handlers clear it, as does showSearchDialog when the activity is
     * finishing.
     */
    public static boolean dialogShowing = false;
    /**
     * Last dialog built by showSearchDialog. searchWeb and closeDialog cancel it, so they depend
     * on showSearchDialog having run first on this instance.
     */
    AlertDialog dialog;
    /**
     * Allows one retry of a failed notice download against the fallback address, counted per
     * Supporting instance.
     */
    boolean retryAllowed = true;
    /**
     * Editor on the preferences from AppUtils.getPrefs. show_ads and
     * startup_update_notifications_checkup are written through it, and each write is saved
     * asynchronously by apply().
     */
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    /**
     * Built in the constructor with this object as its purchases listener. verifyPurchases
     * connects it and endBillingConnection closes it.
     */
    private BillingClient billingClient;
    public static boolean adsEnabled = true, wifiRequirementMet = true, vpnRequirementMet = true, lockEnabled = false;
    /** Whether the torrent list shows no torrent (set by EmptyRecyclerView, read by TorrentService). */
    public static boolean torrentsEmpty;
    /** Whether downloading is allowed on the current network (set by ConnectionReceiver from the Wi-Fi-only setting). */
    public static boolean allownetworkdownload = true;
    public Activity activity;

    /**
     * Binds the helpers to one Activity, which supplies dialogs, intents and preferences. The
     * BillingClient is only built here and is not connected until verifyPurchases runs.
     */
    public Supporting(Activity activity) {
        this.activity = activity;
        preferences = AppUtils.getPrefs(activity);
        editor = preferences.edit();
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Sends the same mail as send_email with the default "Feedback(Torrent Pro)" subject and
     * nothing after "Continue here:-".
     */
    static void sendFeedbackEmail(final Activity context) {
        send_email(context, null, null);
    }

    /** The feedback mail with the given subject and text; null keeps the plain feedback subject. */
    static void send_email(final Activity context, String subject, String body) {
        SharedPreferences preferences = AppUtils.getPrefs(context);
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        // Records the app's default locale language and the system configuration language, comma
        // separated, for example "en,en".
        String lang = Locale.getDefault().getLanguage() + "," + Resources.getSystem().getConfiguration().locale.getLanguage();
        String model = android.os.Build.MODEL;
        String manufacturer = android.os.Build.MANUFACTURER;
        // Scans the VERSION_CODES constants for the one whose value equals the running SDK_INT and
        // keeps its name in brackets. If several match, the last one in reflection order wins; if
        // none match, the text stays empty.
        java.lang.reflect.Field[] fields = android.os.Build.VERSION_CODES.class.getFields();
        String osVersionName = "";
        for (java.lang.reflect.Field field : fields) {
            String fieldName = field.getName();
            try {
                int fieldValue = field.getInt(android.os.Build.VERSION_CODES.class);
                if (fieldValue == android.os.Build.VERSION.SDK_INT) {
                    osVersionName = "(" + fieldName + ")";
                }
            } catch (IllegalAccessException ignored) {
            }
        }

        // The recipient comes from Remote_Configs, while the CC list holds a single empty address.
        String to = Remote_Configs.getSupportMail();
        String scc = "";

        Intent email;

        email = new Intent(Intent.ACTION_SEND);
        email.setData(Uri.parse("mailto:"));
        email.setType("message/rfc822");
        // Gmail is targeted only when it is installed; otherwise the chooser offers any app that
        // accepts message/rfc822.
        if (AppHelper.isPackageInstalled("com.google.android.gm", context.getPackageManager())) {
            email.setPackage("com.google.android.gm");
        }

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        email.putExtra(Intent.EXTRA_CC, new String[]{scc});
        email.putExtra(Intent.EXTRA_SUBJECT, subject != null ? subject : "Feedback(Torrent Pro)");
        // The body starts with a fixed block of app and device facts. It includes the Opened_count
        // and show_ads values from preferences and the installer package name, and the caller's
        // text follows after "Continue here:-".
        email.putExtra(Intent.EXTRA_TEXT, "------------------------ ------------------------\n"
                + "Keep This Information For Reference:\n"
                + "------------------------ ------------------------\n"

                + " App: " + "Torrent Pro" + " \n"
                + " App Version Code: " + 264 + " \n"
                + " App Version Name: " + "8" + " (" + "12.79.56" + ") \n"
                + " App Language: " + lang + " \n"
                + " Ot:" + preferences.getLong("Opened_count", 0) + " , " + preferences.getBoolean("show_ads", true) + " \n"
                + " Aif: " + packageManager.getInstallerPackageName(context.getPackageName()) + " \n"
                + " Device Brand: " + manufacturer + " \n"
                + " Device Model: " + model + " \n"
                + " Device OS: " + android.os.Build.VERSION.RELEASE + osVersionName + "(" + android.os.Build.VERSION.SDK_INT + ")\n\n"
                + "Continue here:- \n" + (body != null ? body : ""));
        try {
            // the user can choose the email client
            context.startActivity(Intent.createChooser(email, "Send mail..."));
            // The toast appears only after the chooser started. If no activity handles the intent,
            // the catch shows the error toast instead.
            Toast.makeText(context, "We Have Done Some Work For Your Convenience \n" + "Go On To Proceed ", Toast.LENGTH_LONG).show();
        } catch (android.content.ActivityNotFoundException ex) {
            AppHelper.showToast(context, "There is no email client app installed.", Toast.LENGTH_LONG);
        }
    }

    /**
     * Sets one exact RTC alarm that broadcasts to ThemeTimer at the next switch hour taken from
     * AppStartHelper. In auto_time mode the intent carries DayNight "night" or "day", naming the
     * mode to switch to. In any other mode no extra is set and the target stays at the current
     * time, so the one-day push below makes the alarm fire about 24 hours later.
     */
    public static void scheduleDayNightTimer(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ThemeTimer.class);
        String hour = "day";
        Calendar dayNightCalendar;

        AppStartHelper prefs = new AppStartHelper();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int timeOfTheDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        dayNightCalendar = calendar;
        SharedPreferences preferences = AppUtils.getPrefs(context);
        String dayNightMode = preferences.getString("day_night_mode", "auto_time");
        if (dayNightMode.equals("auto_time")) {
            // The day window is [secondaryCount, primaryCount), so the next switch is primaryCount. Outside it
            // the next switch is secondaryCount. With secondaryCount 7 and primaryCount 19, 12:00 targets 19:00 and
            // 21:00 targets 07:00.
            if (timeOfTheDay >= prefs.secondaryCount && timeOfTheDay < prefs.primaryCount) {
                dayNightCalendar.set(Calendar.HOUR_OF_DAY, prefs.primaryCount);
                dayNightCalendar.set(Calendar.MINUTE, 0);
                dayNightCalendar.set(Calendar.SECOND, 0);
                hour = "night";
            } else {
                dayNightCalendar.set(Calendar.HOUR_OF_DAY, prefs.secondaryCount);
                dayNightCalendar.set(Calendar.MINUTE, 0);
                dayNightCalendar.set(Calendar.SECOND, 0);
                hour = "day";
            }
            intent.putExtra("DayNight", hour);
        }
        int alaramId = 6042024;
        // A target already past today moves to tomorrow. For example, at 21:00 the 07:00 target
        // has passed and becomes 07:00 the next day, while at 03:00 it stays today.
        if (dayNightCalendar.getTimeInMillis() < System.currentTimeMillis()) {
            dayNightCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Looked up before getBroadcast below creates the PendingIntent that the lookup would find.
        boolean alarmSet = AppStartHelper.isAlarmScheduled(context, alaramId, ThemeTimer.class);
        // The fixed request code keeps one PendingIntent for this alarm, and FLAG_UPDATE_CURRENT
        // replaces its extras. Android 12 and later require an explicit mutability flag; it matches
        // the one AppStartHelper looks the alarm up and cancels it with.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alaramId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // From Android 12 on, the alarm is set only when ExactAlarmChecker reports permission and
        // isAlarmScheduled found none. Older versions need only the second condition. An alarm
        // that is already scheduled is not re-timed here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AppUtils.logDebug("DayNight Mode", "Info: alaram permission: " + ExactAlarmChecker.canScheduleExact(alarmManager)
                    + " ,alaram status: " + alarmSet, "d");
            if (ExactAlarmChecker.canScheduleExact(alarmManager) && !alarmSet) {
                alarmManager.setExact(AlarmManager.RTC, dayNightCalendar.getTimeInMillis(), alarmIntent);
                AppUtils.logDebug("DayNight Mode", "Time: " + dayNightCalendar.getTimeInMillis(), "d");
                AppUtils.logDebug("DayNight Mode", "Time Created 1", "d");
            } else {
                AppUtils.logDebug("DayNight Mode", "Time Created 2", "d");
            }
        } else if (!alarmSet) {
            alarmManager.setExact(AlarmManager.RTC, dayNightCalendar.getTimeInMillis(), alarmIntent);
            AppUtils.logDebug("DayNight Mode", "Time Created 3", "d");
        }

    }

    /**
     * Connects the BillingClient and, once setup is OK, queries owned one-time ("inapp") products.
     * A remove-ads product in PURCHASED state sets show_ads to false and stops the scan, and an OK
     * answer without one sets it to true. A failed setup, a failed query or a disconnection leaves
     * show_ads unchanged, and nothing here retries.
     */
    private void verifyPurchases() {
        AppUtils.logDebug("Billing", "Billing Reached", "d");
        getBillingClient(this).startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    getBillingClient(Supporting.this).queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),

                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        for (Purchase purchase : list) {
                                            if (purchase.getProducts().contains("torrent_remove_ads")
                                                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                hideAdsFromPurchase(Supporting.this);
                                                return;
                                            }
                                        }
                                        showAdsFromPurchase(Supporting.this);
                                    }
                                }
                            });


                }
            }

            @Override

            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * Writes show_ads through the shared editor; hideAds is the counterpart that writes false.
     * show_ads true means ads are shown.
     */
    private void showAds() {
        editor.putBoolean("show_ads", true);
        editor.apply();
    }

    private void hideAds() {
        editor.putBoolean("show_ads", false);
        editor.apply();
    }

    /**
     * True only when the remote force-shutdown switch is on and the user's force_shutdown_on_exit
     * setting, which defaults to true, has not been turned off.
     */
    public static boolean shouldForceShutdownOnExit(Context context) {
        if (Remote_Configs.isForceShutdown()) {
            SharedPreferences preferences = AppUtils.getPrefs(context);
            return preferences.getBoolean("force_shutdown_on_exit", true);
        }
        return false;

    }

    /**
     * Reads CursorWindow's hidden static sCursorWindowSize by reflection and builds display text
     * by dividing the byte count by 1000 twice in integer math; 2097152 bytes gives "2MB". Returns
     * "Exception" when the field can't be read, and logs the maximum Runtime heap in MiB either
     * way.
     */
    public static String getCursorWindowSizeText() {
        String size = null;
        try {

            // Access the hidden field and set it accessible
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            if (!field.isAccessible()) {
                field.setAccessible(true);

            }

            // Get the current size and convert it to MB
            size = "Current CursorWindow size: " + (int) field.get(null) / 1000 / 1000 + "MB";
            AppUtils.logDebug("CursorWindowSize", "Current CursorWindow size: " + size, "d");

        } catch (Exception e) {

            // An exception occurred, the size could not be read
            AppUtils.logDebug("CursorWindowSize", "Unable to retrieve CursorWindow size", "e");
            size = "Exception";
        }
        Log.d("CursorWindowSize", "Max Runtime Memory: " + Runtime.getRuntime().maxMemory() / (1024L * 1024L) + "MB");
        return size;
    }

    /**
     * Uses reflection to read the current size of the {@link CursorWindow} in MB.
     * Returns 1 if the size can't be read.
     */
    public static int getCursorWindowSizeMb() {

        // Divides the byte count by 1024 twice in integer math, so 2097152 gives 2 and 1048575
        // gives 0.
        try {

            // Access the hidden field and set it accessible
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            if (!field.isAccessible()) {
                field.setAccessible(true);

            }

            // Get the current size and convert it to MB
            return (int) field.get(null) / 1024 / 1024;

        } catch (Exception e) {

            // An exception occurred, the size could not be read
            Log.e("Increase_cursor_size", "Unable to increase CursorWindow size ", e);
            return 1;
        }
    }

    /**
     * Sets the hidden sCursorWindowSize to half the current size in whole MB, never below 1 MB. A
     * 4 MB window becomes 2097152 bytes, and a 2 MB, 1 MB or unreadable one becomes 1048576 bytes.
     * Failures are only logged.
     */
    public static void increaseCursorWindowSize() {
        try {
            int omittedSize = Math.max(getCursorWindowSizeMb() / 2, 1);

            // Access the hidden field and set it accessible
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            if (!field.isAccessible()) {
                field.setAccessible(true);

            }

            // Set the new size in bytes
            field.set(null, (int) omittedSize * 1024 * 1024);

        } catch (Exception e) {

            // An exception occurred, the update did not work
            Log.e("Increase_cursor_size", "Unable to increase CursorWindow size ", e);
        }
    }

    /**
     * Classifies a magnet link by its exact-topic markers. The combined check comes first because
     * either single check would also match a hybrid link. String.contains makes the test
     * case-sensitive, and a null magnet throws NullPointerException.
     */
    public static String getTorrentType(String magnet) {
        String torrentType;
        if (magnet.contains("urn:btih:") && magnet.contains("urn:btmh:")) {

            torrentType = "Hybrid";
        } else if (magnet.contains("urn:btmh:")) {

            torrentType = "v2";
        } else if (magnet.contains("urn:btih:")) {

            torrentType = "v1";

        } else {

            torrentType = "Unknown";
        }
        return torrentType;
    }

    /**
     * Total device RAM from ActivityManager.MemoryInfo divided by 1024 cubed, so 4294967296 bytes
     * gives 4.0.
     */
    public static double getTotalRamGb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        AppUtils.logDebug("ram_info", info.totalMem / 1.073741824E09 + "", "d");
        return info.totalMem / 1.073741824E09;
    }

    /**
     * Returns the per-app heap limit in MB that ActivityManager reports for apps that request a
     * large heap.
     */
    public static int getLargeMemoryClass(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(info);
        AppUtils.logDebug("ram_info", "MAX Free RAM: " + activityManager.getLargeMemoryClass(), "d");
        return activityManager.getLargeMemoryClass();
    }

    /**
     * Memory the system currently reports as available, in MiB and truncated, so 1572864000 bytes
     * gives 1500.
     */
    public static int getFreeRamMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        AppUtils.logDebug("ram_info", "Real Free RAM (MB): " + (int) (info.availMem / 1.048576E06), "d");
        return (int) (info.availMem / 1.048576E06);
    }

    /**
     * Returns the standard per-app heap limit in MB from ActivityManager.
     */
    public static int getMemoryClass(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        AppUtils.logDebug("ram_info", "Free RAM: " + activityManager.getMemoryClass(), "d");
        return activityManager.getMemoryClass();
    }

    /**
     * Returns the platform's low-RAM device flag from ActivityManager.
     */
    public static boolean isLowRamDevice(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);

        return activityManager.isLowRamDevice();
    }

    /**
     * Releases the dialog guard and detaches the dialog's inflated view from its parent, if it has
     * one, so the view ends up with no parent.
     */
    private static void removeDialogViewOnDismiss(View convertView, DialogInterface dialog) {
        dialogShowing = false;
        if (convertView.getParent() != null) {
            ((ViewGroup) convertView.getParent()).removeView(convertView);
        }
    }

    private void searchWeb(TextInputEditText autoCompleteTextView, View view) {

        String x = Objects.requireNonNull(autoCompleteTextView.getText()).toString();

        if (!x.isEmpty()) {
            dialog.cancel();
            Uri uri = Uri.parse("https://www.google.com/search?q=" + Uri.encode(autoCompleteTextView.getText().toString() + " torrent magnet"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No browser application found to do search", Toast.LENGTH_SHORT).show();
            }


        } else {
            autoCompleteTextView.setError("No query requested");

        }

    }

    /**
     * Cancel counterpart of removeDialogViewOnDismiss with the same effect, so the guard is
     * released whichever way the dialog closes.
     */
    private static void removeDialogViewOnCancel(View view, DialogInterface dialog) {
        dialogShowing = false;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Cancels the last dialog from showSearchDialog, which triggers the cancel listener's cleanup.
     */
    private void closeDialog(View view) {
        dialog.cancel();
    }

    /**
     * Static entry points to the private dialog helpers, for listener classes such as
     * ViewDismissListener, which calls onDialogDismiss.
     */
    public static void onSearchClick(Supporting supporting, TextInputEditText autoCompleteTextView, View view) {
        supporting.searchWeb(autoCompleteTextView, view);
    }

    public static void onDialogDismiss(View view, DialogInterface dialog) {
        removeDialogViewOnDismiss(view, dialog);
    }

    public static void onDialogCancel(View view, DialogInterface dialog) {
        removeDialogViewOnCancel(view, dialog);
    }

    public static void onCancelClick(Supporting supporting, View view) {
        supporting.closeDialog(view);
    }

    /**
     * Opens this app's store page through the market: scheme, with flags that keep it out of
     * history and in its own task. If no app handles market:, it falls back to the Play web page.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
    }

    /**
     * Builds and shows the search dialog, using the static dialogShowing guard to refuse a second
     * call while one is up. OK goes to SupportingInputClickListener together with the text field,
     * and Cancel goes to SupportingClickListener. The dismiss and cancel listeners hold the
     * inflated view so they can reset the guard and detach that view.
     */
    public void showSearchDialog() {
        if (dialogShowing) return;
        dialogShowing = true;
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;

            }
        }
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);

        // A fresh layout is inflated for each dialog, with no parent given.
        final View convertView = LayoutInflater.from(this.activity).inflate(R.layout.layout_dialog_search, null);
        final TextInputEditText autoCompleteTextView = convertView.findViewById(R.id.dialog_torrent_magnet);
        final Button btnOk = convertView.findViewById(R.id.button_ok);
        final Button btnCancel = convertView.findViewById(R.id.button_cancel);


        builder.setView(convertView);
        builder.setCancelable(true);
        // Typing after an empty-query error removes that error from the field.
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                autoCompleteTextView.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnOk.setOnClickListener(new SupportingInputClickListener(this, autoCompleteTextView));
        btnCancel.setOnClickListener(new SupportingClickListener(this));
        builder.setOnDismissListener(new ViewDismissListener(convertView));
        builder.setOnCancelListener(new DialogCancelListener(convertView));
        dialog = builder.create();
        // A finishing activity can't show the dialog, so the guard is released here, because no
        // dismiss or cancel listener will ever run for it.
        if (!this.activity.isFinishing()) {
            if (!dialog.isShowing())
                dialog.show();
        } else {
            dialogShowing = false;
        }

    }

    /**
     * Package-level accessors to the private client and ad helpers, called from the anonymous
     * billing callbacks.
     */
    static BillingClient getBillingClient(Supporting supporting) {
        return supporting.billingClient;
    }

    static void showAdsFromPurchase(Supporting supporting) {
        supporting.showAds();
    }

    static void hideAdsFromPurchase(Supporting supporting) {
        supporting.hideAds();
    }

    /**
     * Handles purchase results. With OK or ITEM_ALREADY_OWNED and a list, each purchase is
     * acknowledged and then overwrites show_ads in turn: false for a purchased remove-ads product,
     * true for anything else. An empty list, ITEM_NOT_OWNED and any other code, user cancellation
     * included, set show_ads true. ITEM_ALREADY_OWNED without a list sets it false.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) || (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null)) {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    // Acknowledgement runs before the ad decision. For an unacknowledged purchase,
                    // acknowledgePurchase also hides ads later, when the store answers.
                    acknowledgePurchase(purchase);
                    if (purchase.getProducts().contains("torrent_remove_ads")
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        hideAds();
                    } else {
                        showAds();
                    }
                }
            } else {
                showAds();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            hideAds();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            showAds();
        } else {
            showAds();
        }

    }

    /**
     * Decides whether to ask the store about the remove-ads purchase. The verify_purchase flag
     * lives in the separate "PREFERENCE" file and reads true until it is first cleared. Play Store
     * builds that are online verify when that flag is set or AppStartHelper allows an
     * interstitial. Other builds skip billing, force show_ads to true and clear the flag. Offline
     * Play Store builds change nothing.
     */
    public void checkBilling() {
        AppUtils.logDebug("Billing", "BillingCheck", "d");
        SharedPreferences purchasePrefs = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        boolean verifyPurchase = purchasePrefs.getBoolean("verify_purchase", true);
        boolean interstitialAllowed = AppStartHelper.isInterstitialAllowed(activity, false);
        AppUtils.logDebug("Billing", "verify: " + verifyPurchase + " , " + interstitialAllowed, "d");
        if (AppUtils.isPlayStoreBuild(activity)) {
            AppUtils.logDebug("Billing", "Remove Ads Allowed", "d");


            if (AppStartHelper.isNetworkAvailable(activity)) {


                AppUtils.logDebug("Billing", "Internet Connected", "d");

                // Verification runs on the first launch or when AppStartHelper allows an
                // interstitial.
                if (verifyPurchase || interstitialAllowed) {
                    AppUtils.logDebug("Billing", "Verify Purchase Allowed", "d");
                    verifyPurchases();
                    // The flag is cleared right after verifyPurchases only starts its asynchronous
                    // connection. A failed connection is therefore not retried on the next launch
                    // unless the interstitial condition holds.
                    purchasePrefs.edit().putBoolean("verify_purchase", false).apply();
                    AppStartHelper.isInterstitialAllowed(activity, true);
                }
            } else {
                AppUtils.logDebug("Billing", "Internet Not Connected", "d");
            }
        } else {
            AppUtils.logDebug("Billing", "Remove Ads Not Allowed", "d");

            purchasePrefs.edit().putBoolean("verify_purchase", false).apply();
            editor.putBoolean("show_ads", true);
            editor.apply();
            AppStartHelper.isInterstitialAllowed(activity, true);

        }
    }

    /**
     * Requires the Activity to be a MainActivity; any other Activity makes the cast throw
     * ClassCastException.
     */
    public void openMainScreen() {
        ((MainActivity) this.activity).closeApp();
    }

    /**
     * Ends the billing connection only while it is CONNECTED, so a client that is still connecting
     * or already closed is left alone.
     */
    public void endBillingConnection() {
        if (this.billingClient != null && this.billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            this.billingClient.endConnection();
        }
    }

    /**
     * Acknowledges a purchased item that is not yet acknowledged and hides ads once the store
     * answers. An already acknowledged purchase hides ads at once. Pending and other states are
     * skipped, leaving show_ads to the caller.
     */
    void acknowledgePurchase(@NonNull Purchase purchase) {


        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        hideAdsFromPurchase(Supporting.this);


                    }
                });
            } else {
                hideAds();
            }
        }

    }

    /**
     * Starts the remote notice check only when the remote switch allows it and both startup_tips
     * and startup_update_notifications_checkup are on. The checkup flag is cleared even without a
     * network, so the check runs once until the lock dialog's button sets the flag back to true.
     */
    public void checkStartupUpdates() {
        if (!Remote_Configs.isNotificationShown()) return;
        if (preferences.getBoolean("startup_tips", true) && preferences.getBoolean("startup_update_notifications_checkup", true)) {
            ConnectivityManager connMgr = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // AsyncTask runs the download on a background thread and delivers the result to
                // onPostExecute on the main thread.
                new VersionContentRequest(this.activity).execute(Remote_Configs.getNotificationUrl());
            }
            editor.putBoolean("startup_update_notifications_checkup", false);
            editor.apply();
        }

    }

    /**
     * Downloads the notice JSON from the given URL. On an HTTP 200 answer it shows a lock dialog
     * or a notification dialog; on anything else it retries once against a fixed fallback address.
     * As an inner class it uses the outer instance's editor, activity and retryAllowed.
     */
    class VersionContentRequest extends AsyncTask<String, String, String> {
        Context context;

        public VersionContentRequest(Context context) {
            this.context = context;
        }

        /**
         * Checks if the provided version code matches the current version's code.
         *
         * @param code The version code to check against the current version.
         * @return {@code true} if the provided version code matches the current version's code;
         * {@code false} otherwise.
         */
        public static boolean isNotificationVersion(int code) {
            return matchesCurrentVersionCode(code);
        }

        /**
         * Checks if the provided version code matches the current version's code.
         *
         * @param code The version code to check against the current version.
         * @return {@code true} if the provided version code matches the current version's code;
         * {@code false} otherwise.
         */
        public static boolean isLockVersion(int code) {
            return matchesCurrentVersion(code);
        }

        /**
         * Both matchers compare against 264, the same version code used in the feedback mail and
         * in the min/max range check in onPostExecute.
         */
        private static boolean matchesCurrentVersion(int code) {
            return code == 264;
        }

        private static boolean matchesCurrentVersionCode(int code) {
            return code == 264;
        }

        /**
         * Connection and status are kept in fields so doInBackground can close the connection in
         * finally and onPostExecute can read the status. responseCode stays 0 when the request
         * fails before the status is read.
         */
        HttpsURLConnection httpsURLConnection;
        int responseCode;

        @Override
        protected String doInBackground(String... params) {

            String response1 = null;
            try {
                // The cast requires an https URL; a plain http connection fails the cast and drops
                // into the catch, which leaves a null result and a 0 status.
                httpsURLConnection = (HttpsURLConnection) new URL(params[0]).openConnection();

                // Add timeouts
                httpsURLConnection.setConnectTimeout(5000); // 5 seconds
                httpsURLConnection.setReadTimeout(12000); // 12 seconds

                // getInputStream sends the request and throws for error statuses, so the status is
                // read only after a successful answer.
                BufferedInputStream in = new BufferedInputStream(httpsURLConnection.getInputStream());
                responseCode = httpsURLConnection.getResponseCode();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                // Only the last line survives, so the JSON must sit on the final line of the body;
                // a body split over three lines leaves only the third.
                while ((line = reader.readLine()) != null) {
                    response1 = line;
                }
            } catch (Exception e) {

                // The last line read so far is returned
            } finally {
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            return response1;
        }

        @Override
        protected void onPostExecute(final String response) {
            if (responseCode == HttpURLConnection.HTTP_OK) {

                String encodedHtml = response;

                try {
                    // Exactly one leading character is dropped when the text doesn't start with
                    // "{". A null response throws here and lands in the catch below.
                    if (!response.startsWith("{")) {
                        encodedHtml = response.substring(1);
                    }

                    JSONObject response1 = (JSONObject) new JSONTokener(encodedHtml).nextValue();

                    Gson gson = new Gson();
                    Type listType = new TypeToken<int[]>() {
                    }.getType();
                    // Each flag is true when any code in the remote list satisfies
                    // VersionRequestPredicate or VersionRequestAltPredicate. Each list is read as
                    // text and parsed by Gson into an int array.
                    boolean notification = IntStream.of((int[]) gson.fromJson(response1.getString("notification app version code list"), listType))
                            .anyMatch(new VersionRequestPredicate());
                    boolean lock = IntStream.of((int[]) gson.fromJson(response1.getString("lock version code list"), listType))
                            .anyMatch(new VersionRequestAltPredicate());
                    // optInt and optString return 0 and "" for missing keys. A missing "max
                    // version" therefore reads as 0 and fails the range check below.
                    int currentVersionCode = response1.optInt("version code");
                    int minVersion = response1.optInt("min version");
                    int maxVersion = response1.optInt("max version");
                    String autoUpdate = response1.optString("auto update");
                    String updateTitle = response1.optString("newupdate title");
                    String updateContent = response1.optString("newupdate content");
                    String showNotification = response1.optString("show notification");
                    final String notificationTitle = response1.getString("notification title");
                    final String notificationContent = response1.getString("notification content");
                    final String notificationDate = response1.getString("notification date");
                    final String notificationButton = response1.getString("notification button");

                    String updateButton = response1.getString("update button");
                    String updateLink = response1.getString("update link");

                    final String lockTitle = response1.getString("lock app title");
                    final String lockContent = response1.getString("lock app content");
                    String lockButton = response1.getString("lock button");

                    // The lock dialog takes priority, and when it is shown no notification is
                    // considered.
                    if (lock) {

                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_warning_24dp);
                        builder.setTitle(lockTitle);
                        // The later setCancelable(false) wins, so back presses and outside taps
                        // can't close it. Only the button leaves: it restores the checkup flag so
                        // the check runs again on the next start, then closes the app through
                        // openMainScreen.
                        builder.setCancelable(false);
                        builder.setMessage(Html.fromHtml(lockContent, null, new HtmlTagHandler()));
                        builder.setPositiveButton(lockButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                editor.putBoolean("startup_update_notifications_checkup", true);
                                editor.apply();
                                openMainScreen();


                            }
                        });

                        builder.create();
                        // The dialog is shown only while the activity is not finishing, because
                        // the answer can arrive after the activity began to close.
                        if ((Supporting.this.activity != null) && !Supporting.this.activity.isFinishing()) {

                            builder.show();
                        }


                    } else {
                        // The notice applies only when 264 lies within [min version, max version];
                        // min 250 and max 270 pass.
                        if ((264 >= minVersion) && (264 <= maxVersion)) {
                            if (notification) {
                                SharedPreferences sharedPreferences = AppUtils.getPrefs(activity);
                                String date = sharedPreferences.getString("notification_date", "");
                                // Shown only when "show notification" is exactly "yes" and its
                                // date differs from the stored notification_date. Saving that date
                                // on the button press keeps the same notice from appearing again.
                                if (showNotification.equals("yes") && !date.equals(notificationDate)) {


                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                    builder.setCancelable(false);
                                    builder.setIcon(R.drawable.ic_warning_24dp);
                                    builder.setTitle(notificationTitle);
                                    builder.setMessage(Html.fromHtml(notificationContent, null, new HtmlTagHandler()));
                                    builder.setPositiveButton(notificationButton, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(@NonNull DialogInterface dialog, int which) {
                                            SharedPreferences.Editor editor = AppUtils.getPrefs(activity).edit();
                                            editor.putString("notification_date", notificationDate);
                                            editor.apply();
                                            dialog.dismiss();


                                        }


                                    });
                                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            SharedPreferences.Editor editor = AppUtils.getPrefs(activity).edit();
                                            editor.putString("notification_date", notificationDate);
                                            editor.apply();

                                        }
                                    });


                                    builder.create();
                                    if ((Supporting.this.activity != null) && !Supporting.this.activity.isFinishing()) {

                                        builder.show();
                                    }
                                }


                            }
                        }
                    }
                } catch (Exception e) {

                    // Missing or malformed data shows no dialog
                }

                super.onPostExecute(encodedHtml);
                cancel(true);
            } else {
                // A failed or non-200 attempt retries once against the fallback address.
                // retryAllowed belongs to the outer instance, so the retry sees it false and does
                // not retry again.
                if (retryAllowed) {
                    retryAllowed = false;
                    new VersionContentRequest(context).execute("https://pages.example/Hosting/Torrent/" + "notification.json");
                }
            }
        }

        @Override
        protected void onCancelled() {

            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
