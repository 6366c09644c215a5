/*
 * Reads app settings, dialog texts, links, ad timings, tracker sources and update rules from
 * Firebase Remote Config, parsing JSON-valued parameters with org.json and list values with Gson.
 * Most getters read the live config at call time and turn a lookup or parse failure into a
 * hard-coded fallback, so callers get a value rather than an exception. The update getters share
 * one key choice: isStableVersion picks the stable or beta update parameter, and it reads the
 * static forceBeta flag that isOwnServerUpdateAllowed sets. Nothing is cached, so each call
 * reparses its JSON, and most update getters reparse a second parameter through isStableVersion.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONObject;

/**
 * Abstract and holding only static members, so callers use it without an instance.
 */
public abstract class Remote_Configs {
    /**
     * Remote Config parameter holding the JSON for stable-channel update settings; chosen whenever
     * isStableVersion returns true.
     */
    private static String appUpdateKey = "app_update";
    /**
     * Parameter for beta-channel update settings, chosen when isStableVersion is false, and also
     * by isOwnServerUpdateAllowed when its isBeta argument is true.
     */
    private static String betaUpdateKey = "app_Betaupdate";
    /**
     * Shared mutable flag: written here only by isOwnServerUpdateAllowed and read by
     * isStableVersion, where true forces a false result so the update getters switch to the beta
     * key. It keeps its last value until reassigned.
     */
    public static boolean forceBeta = false;

    // --- Create Torrent Methods ---
    public static String getCreateTorrentNegativeButton() {
        try {
            // PlayStore_to_Global is one JSON object; the first element of its CreateTorrent array
            // carries the texts for this dialog. A missing key, an empty array or non-JSON text
            // throws into the fallback.
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("CreateTorrent");
            return arr.getJSONObject(0).getString("Negative Button");
        } catch (Exception e) { return "Cancel"; }
    }

    public static String getCreateTorrentPositiveButton() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("CreateTorrent");
            return arr.getJSONObject(0).getString("Positive Button");
        } catch (Exception e) { return "Download"; }
    }

    public static String getCreateTorrentTitle() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("CreateTorrent");
            return arr.getJSONObject(0).getString("Title");
        } catch (Exception e) { return "Feature Support"; }
    }

    public static String getCreateTorrentMessage() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("CreateTorrent");
            return arr.getJSONObject(0).getString("Message");
        } catch (Exception e) {
            return "Due to Google PlayStore updated policy this feature will not work in playstore apps, " +
                    "Pls download our Non-Play store version of Torrent Pro from our official website to support this feature";
        }
    }

    // --- Watch Directory Methods ---
    public static String getWatchDirectoryDownloadLink() {
        try {
            // Same shape as the CreateTorrent getters, read from the WatchDirectory array; each
            // getter reparses the whole parameter on every call.
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("WatchDirectory");
            return arr.getJSONObject(0).getString("Download Link");
        } catch (Exception e) { return "https://app.example/"; }
    }

    public static String getWatchDirectoryNegativeButton() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("WatchDirectory");
            return arr.getJSONObject(0).getString("Negative Button");
        } catch (Exception e) { return "Cancel"; }
    }

    public static String getWatchDirectoryPositiveButton() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("WatchDirectory");
            return arr.getJSONObject(0).getString("Positive Button");
        } catch (Exception e) { return "Download"; }
    }

    public static String getWatchDirectoryTitle() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("WatchDirectory");
            return arr.getJSONObject(0).getString("Title");
        } catch (Exception e) { return "Feature Support"; }
    }

    public static String getWatchDirectoryMessage() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("WatchDirectory");
            return arr.getJSONObject(0).getString("Message");
        } catch (Exception e) {
            return "Due to Google PlayStore updated policy this feature will not work in playstore apps, " +
                    "Pls download our Non-Play store version of Torrent Pro from our official website to support this feature";
        }
    }

    // --- Interstitial Methods ---
    public static int getPostInterstitialAdTimer(int configNumber) {
        // Returns one entry from the Post Int Ad Timer array, chosen by configNumber; any failure
        // gives 8.
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("CAS_AI_Ad");
            var obj = new JSONObject(config);
            // CAS_AI_Ad nests its settings under the "V7 B205" array, and only its first element
            // is read here and in the other ad getters.
            var arr = obj.getJSONArray("V7 B205");
            var configObj = arr.getJSONObject(0);
            var timerArr = configObj.getJSONArray("Post Int Ad Timer");
            // Picks the slot's timer, clamped to the last entry: with [5, 7, 9], configNumber 1
            // gives 7 and configNumber 4 gives 9. A negative configNumber, or an empty array,
            // makes getInt(-1) throw, so the result falls back to 8.
            return timerArr.length() > configNumber ? timerArr.getInt(configNumber) : timerArr.getInt(timerArr.length() - 1);
        } catch (Exception e) { return 8; }
    }

    public static int getPreInterstitialAdTimer() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("CAS_AI_Ad");
            // The inner try catches JSON errors and prints their trace, after which control falls
            // out of both blocks to the fallback of 6; the outer catch covers only the config
            // lookup itself.
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V7 B205");
                var configObj = arr.getJSONObject(0);
                return configObj.getInt("Pre Int Ad Timer");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return 6;
    }

    public static String getSettingsQuote() {
        try {
            // Returns whatever string Remote Config holds; this fallback applies only when the
            // lookup throws, so a parameter that is simply unset is answered by Remote Config's
            // own default.
            return FirebaseRemoteConfig.getInstance().getString("settings_quote");
        } catch (Exception e) {
            return "🌲 Save Tree's 🌲";
        }
    }

    /**
     * Constant result; no remote parameter is read.
     */
    public static boolean isFeatureDisabled() { return false; }

    public static boolean isInterstitialAllowed() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("CAS_AI_Ad");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V7 B205");
                var configObj = arr.getJSONObject(0);
                // getBoolean also throws when the flag is absent, which falls through to false, so
                // interstitials stay off unless the config enables them.
                return configObj.getBoolean("Allow Interstitial");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Reports whether the chosen channel enables own-server checks and lists a version code
     * accepted by RemoteConfigsIntPredicate; it also records isBeta in forceBeta as a side effect.
     */
    public static boolean isOwnServerUpdateAllowed(boolean isBeta) {
        // Stored before the key choice because isStableVersion reads forceBeta; with isBeta true,
        // this call and later update getters use the beta parameter until a call passes false.
        forceBeta = isBeta;
        String key = appUpdateKey;
        // The beta parameter is used when the build is not a listed stable version or when beta
        // was requested.
        if (!Remote_Configs.isStableVersion() || isBeta) key = betaUpdateKey;

        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            // The version list is consulted only when the server flag is on; a false flag skips to
            // the final false.
            if (obj.getBoolean("allow_check_update_ownServer")) {
                var gson = new Gson();
                var type = new TypeToken<int[]>() {}.getType();
                // The list text, for example "[250, 251]", is parsed by Gson into an int array;
                // each code is tested with RemoteConfigsIntPredicate, and one match is enough.
                int[] codes = gson.fromJson(obj.getString("allowed_on_version_codes"), type);
                return IntStream.of(codes).anyMatch(new RemoteConfigsIntPredicate());
            }
        } catch (Exception e) { return false; }
        return false;
    }

    /**
     * Plain string parameter; the fallback address is used only if the lookup throws.
     */
    public static String getSupportMail() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("support_mail");
        } catch (Exception e) { return "support@app.example"; }
    }

    public static String getTermsConditionsUrl() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("terms_conditions_url");
        } catch (Exception e) { return "https://app.example/index.php/terms-conditions"; }
    }

    public static String getStringTest() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("string_test");
        } catch (Exception e) {
            // Logs the full stack trace under the test_string tag before returning the fallback.
            Log.e("test_string", Log.getStackTraceString(e));
            return "🌲 Save Tree's";
        }
    }

    public static int getBlacklistApplyCount() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                // getInt throws for a missing or non-numeric value, which drops to the fallback
                // count of 300.
                return arr.getJSONObject(0).getInt("blacklist apply count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return 300;
    }

    public static boolean isBlacklistEnabled() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                return arr.getJSONObject(0).getBoolean("enable blacklist");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        // Defaults to true, so the blacklist stays enabled when the tracker config cannot be read.
        return true;
    }

    // --- Update App Methods ---
    public static String getBlockedVersionDialogBody() {
        // Starts from the fallback and overwrites it only if every lookup step succeeds, so any
        // exception leaves the default text; the dialog getters below follow the same pattern.
        String result = "For your Android Version, This Is The Latest Version";
        String key = appUpdateKey;
        // A false isStableVersion, which includes the case where forceBeta is set, selects the
        // beta parameter.
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("blocked_android_versions_sdk_int_dialog_body");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getBlockedVersionDialogPositiveButton() {
        String result = "Ok";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("blocked_android_versions_sdk_int_dialog_positive_button");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getBlockedVersionDialogTitle() {
        String result = "Up-To-Date For You";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("blocked_android_versions_sdk_int_dialog_title");
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Texts for the install-update dialog, read from the same channel parameter as the
     * blocked-version texts.
     */
    public static String getUpdateDownloadBody() {
        String result = "New App Update Is Ready To Install, Pls Click On Install";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("update_download_body");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getUpdateDownloadNegativeButton() {
        String result = "Later";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("update_download_negative_button");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getUpdateDownloadPositiveButton() {
        String result = "Install";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("update_download_positive_button");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getUpdateTitle() {
        String result = "New Update Available";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("update_download_title");
        } catch (Exception ignored) {}
        return result;
    }

    private static boolean isBlockedVersionCodeHelper(final int versionCode) {
        // True only for version code 264, which is also the fallback of getLatestVersionCode.
        return versionCode == 264;
    }
    
    /**
     * Public wrapper adding no logic over the helper.
     */
    public static boolean isBlockedVersionCode(final int versionCode) {
        return isBlockedVersionCodeHelper(versionCode);
    }

    public static String getUpdateDownloadUrl() {
        String result = "https://app.example";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;

        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            // The per-API link is used only while the device SDK does not exceed the configured
            // maximum: with max 33, SDK 30 reads "update_download_link_api_30" and SDK 34 reads
            // "update_download_link". A missing per-API key throws and yields the fallback link,
            // not the generic one.
            int api = Remote_Configs.getMaxAndroidApi();
            if (api >= Build.VERSION.SDK_INT) {
                return obj.getString("update_download_link_api_" + Build.VERSION.SDK_INT);
            } else {
                return obj.getString("update_download_link");
            }
        } catch (Exception ignored) {}
        return result;
    }

    public static int getRewriteDownloadedUpdateDays() {
        // Fallback of 3 days; a parse error caught by the inner block leaves it unchanged.
        int result = 3;
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            try {
                var obj = new JSONObject(config);
                // getDouble followed by the cast truncates toward zero, so 2.9 becomes 2.
                result = (int) obj.getDouble("rewrite_downloaded_update_file_in_days");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException ignored) {}
        return result;
    }

    private static boolean isBlockedVersionCodeAltHelper(final int apiLevel) {
        // Compares its argument with 264 exactly, the same test as isBlockedVersionCodeHelper.
        return apiLevel == 264;
    }

    public static boolean isBlockedVersionCodeAlt(final int apiLevel) {
        return isBlockedVersionCodeAltHelper(apiLevel);
    }

    public static int getLatestVersionCode() {
        AppUtils.logDebug("Remote_Configs", "getUpdateDownloadUrl server forced beta : " + forceBeta, "d");
        // Fallback of 264, returned when the parameter or the chosen key cannot be read.
        int result = 264;
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            try {
                var obj = new JSONObject(config);
                int api = Remote_Configs.getMaxAndroidApi();
                int sdkInt = Build.VERSION.SDK_INT;
                AppUtils.logDebug("Remote_Configs", "max api: " + api + " , current api: " + sdkInt, "d");
                // Same per-API choice as getUpdateDownloadUrl: with max 33 and SDK 31 the key is
                // "latest_version_code_for_api_31", while above 33 the generic key is read.
                // getMaxAndroidApi runs again here, reparsing the update parameter once more.
                if (Remote_Configs.getMaxAndroidApi() >= sdkInt) {
                    AppUtils.logDebug("Remote_Configs", "update_latest_version_code_api_" + sdkInt, "d");
                    return (int) obj.getDouble("latest_version_code_for_api_" + sdkInt);
                } else {
                    AppUtils.logDebug("Remote_Configs", "latest_version_code", "d");
                    return (int) obj.getDouble("latest_version_code");
                }
            } catch (Exception ignored) {}
        } catch (NumberFormatException ignored) {}
        return result;
    }

    private static boolean isCurrentSdkLevel(int apiLevel) {
        // True when the argument equals the device SDK level; isBlockedAndroidVersion uses it
        // through isCurrentApiLevel as a stream predicate.
        return apiLevel == Build.VERSION.SDK_INT;
    }
    
    public static boolean isCurrentApiLevel(int apiLevel) {
        return isCurrentSdkLevel(apiLevel);
    }

    /**
     * Up-to-date dialog texts use the same channel key and overwrite-on-success pattern as the
     * update dialog getters.
     */
    public static String getUptodateBody() {
        String result = "Torrent Pro app is up to date";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("uptodate_download_body");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getUptodatePositiveButton() {
        String result = "Understood";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("uptodate_download_positive_button");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getUptodateTitle() {
        String result = "Congrats!";
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            result = obj.getString("uptodate_download_title");
        } catch (Exception ignored) {}
        return result;
    }

    public static boolean isForceShutdown() {
        try {
            // Reads a plain boolean parameter; if the lookup throws the result is true, so an
            // unreadable config counts as a shutdown request.
            return FirebaseRemoteConfig.getInstance().getBoolean("Force_Shutdown_App");
        } catch (Exception e) { return true; }
    }

    public static int getMaxAndroidApi() {
        // Fallback of 33 when the update parameter or its max_android_api entry is unreadable; the
        // value drives the per-API key choice in getUpdateDownloadUrl and getLatestVersionCode.
        int result = 33;
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            var obj = new JSONObject(config);
            // Fractional values are truncated by the cast, so 33.0 and 33.7 both give 33.
            return (int) obj.getDouble("max_android_api");
        } catch (Exception e) { return result; }
    }

    public static boolean isStopSeedingAfterDownloadEnabled() {
        try {
            // Plain boolean parameter; false on failure keeps the feature off.
            return FirebaseRemoteConfig.getInstance().getBoolean("allow_stop_seeding_after_download_function_b113");
        } catch (Exception e) { return false; }
    }

    public static String getPrivacyPolicyUrl() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("privacy_policy_url");
        } catch (Exception e) { return "https://app.example/index.php/privacy-policy"; }
    }

    public static String getAppOfficialWebsite() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("app_official_website");
        } catch (Exception e) { return "https://app.example"; }
    }

    public static boolean verifyAppSignature(String expected) {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("app_signatures_security");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("V8 B227");
            var configObj = arr.getJSONObject(0);
            boolean validate = configObj.getBoolean("validate_sigs");
            // When validate_sigs is false the check passes without reading the signature list.
            if (!validate) return true;

            var gson = new Gson();
            var type = new TypeToken<List<String>>() {}.getType();
            
            // The sigs text is parsed by Gson into a string list; a missing key or malformed list
            // throws into the false result.
            java.util.List<String> rawList = gson.fromJson(configObj.getString("sigs"), type);
            java.util.List<String> list;
            // On SDK 34 and above the mapped stream is gathered through StreamListCollector, below
            // it through Collectors.toList; either way the mapped list is searched next.
            if (Build.VERSION.SDK_INT >= 34) {
                list = StreamListCollector.toList(rawList.stream().map(new SignatureNormalizerApi34()));
            } else {
                list = (List<String>) rawList.stream().map(new SignatureNormalizer()).collect(Collectors.toList());
            }
            
            // The logged outcome comes from StringMatcher, while the returned outcome on the next
            // line comes from SignatureMatcher, so the two can differ.
            AppUtils.logDebug("App_Signature_Check", "App Signature: " + list.parallelStream().anyMatch(new StringMatcher(expected)), "d");
            // True as soon as any mapped signature satisfies SignatureMatcher for the expected
            // value; an empty list gives false.
            return list.parallelStream().anyMatch(new SignatureMatcher(expected));
        } catch (Exception e) { return false; }
    }

    public static String getDefaultTrackersBlacklistUrl() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                // Read from the first "V6 B203" element, like the other tracker settings; a read
                // error prints its trace and falls back.
                return arr.getJSONObject(0).getString("default_trackers_blacklist_url_txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "https://static.example/Hosting/Torrent/trackers_blacklist.txt";
    }

    public static boolean verifyRemoteAppSignature(String countryFlavor, String expected) {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("app_signatures_security");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("V8 B227");
            var configObj = arr.getJSONObject(0);

            var gson = new Gson();
            var type = new TypeToken<List<String>>() {}.getType();
            
            // countryFlavor is used directly as the property name inside the first "V8 B227"
            // element, so each flavor has its own list; unlike verifyAppSignature there is no
            // validate_sigs shortcut.
            java.util.List<String> rawList = gson.fromJson(configObj.getString(countryFlavor), type);
            java.util.List<String> list = Build.VERSION.SDK_INT >= 34
                    ? StreamListCollector.toList(rawList.stream().map(new RemoteConfigsStringFunction()))
                    : (List<String>) rawList.stream().map(new SignatureMapper()).collect(Collectors.toList());
            
            AppUtils.logDebug("App_Signature_Check", "Remote App Signature: " + list.parallelStream().anyMatch(new SignatureMatcher(expected)), "d");
            return list.parallelStream().anyMatch(new SignatureMatcher(expected));
        } catch (Exception e) {
            // Any failure, including an unknown flavor key, is logged with its message and counts
            // as a mismatch.
            AppUtils.logDebug("App_Signature_Check", "Remote App Signature Error: " + e.getMessage(), "d");
            return false;
        }
    }

    public static String getFixedTrackersUrl() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                return arr.getJSONObject(0).getString("fixed_trackers_url_txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "https://static.example/Hosting/Torrent/trackers_fixed.txt";
    }

    public static boolean isBlockedAndroidVersion() {
        String key = appUpdateKey;
        if (!Remote_Configs.isStableVersion()) key = betaUpdateKey;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString(key);
            try {
                var obj = new JSONObject(config);
                // The SDK list is checked only when allow_check_update_ownServer is true, the same
                // flag that gates isOwnServerUpdateAllowed.
                if (obj.getBoolean("allow_check_update_ownServer")) {
                    var gson = new Gson();
                    var type = new TypeToken<int[]>() {}.getType();
                    int[] codes = gson.fromJson(obj.getString("blocked_android_versions_sdk_int"), type);
                    // True when the blocked list contains the device SDK level, for example [21,
                    // 22] on an SDK 22 device.
                    return IntStream.of(codes).anyMatch(Remote_Configs::isCurrentApiLevel);
                }
            } catch (Exception ignored) {}
        } catch (NumberFormatException ignored) {}
        // Reached when the flag is false or a parse step fails; both cases return true.
        return true;
    }

    public static String getDefaultTrackersUpdateUrl() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                var configObj = arr.getJSONObject(0);
                // Only the exact value "txt" selects the text list URL; any other value, including
                // a different case, selects the JSON URL.
                if (configObj.getString("default trackers update from").equals("txt")) {
                    return configObj.getString("default_trackers_url_txt");
                }
                return configObj.getString("default_trackers_url_json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "https://trackers.example/trackerslist/trackers_all.txt";
    }

    public static int getDefaultTrackersApplyCount() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                return arr.getJSONObject(0).getInt("default trackers apply count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        // Fallback count of 60 when the entry is missing or not an integer.
        return 60;
    }

    public static boolean isDefaultTrackersApplyCountFromServer() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                return arr.getJSONObject(0).getBoolean("default trackers apply count from server");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Regex ":" matches a literal colon, so every colon is removed: "a:b:c" becomes "abc". A null
     * argument throws NullPointerException.
     */
    private static String stripColonsHelperOne(String domain) { return domain.replaceAll(":", ""); }
    /**
     * removeColons, sanitizeColons, normalizeSeparators and stripColons all return the same result
     * through their helpers.
     */
    public static String removeColons(String domain) { return Remote_Configs.stripColonsHelperOne(domain); }

    public static String getDefaultTrackersUpdateFrom() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("default_trackers");
            try {
                var obj = new JSONObject(config);
                var arr = obj.getJSONArray("V6 B203");
                // Returns the raw selector that getDefaultTrackersUpdateUrl compares with "txt";
                // the fallback equals that value.
                return arr.getJSONObject(0).getString("default trackers update from");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "txt";
    }

    private static String stripColonsHelperTwo(String domain) { return domain.replaceAll(":", ""); }
    public static String sanitizeColons(String domain) { return Remote_Configs.stripColonsHelperTwo(domain); }

    /**
     * Unlike the nested-try getters, one catch here covers both the lookup and the JSON parsing.
     */
    public static long getDetailInterstitialShowDelay() {
        long result = 5000;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("CAS_AI_Ad");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("V7 B205");
            // getLong reads the delay as stored; a missing or non-numeric value falls back to
            // 5000.
            return arr.getJSONObject(0).getLong("Detail Interstitial Show Delay");
        } catch (Exception ignored) {}
        return result;
    }

    private static String stripColonsHelperThree(String topic) { return topic.replaceAll(":", ""); }
    /**
     * Delegates to stripColonsHelperFour, whose body matches the other helpers.
     */
    public static String normalizeSeparators(String topic) { return Remote_Configs.stripColonsHelperFour(topic); }

    public static String getFaqUrl() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("faq_url");
            try {
                var obj = new JSONObject(config);
                // The faq_url parameter nests its value under a "V6 B203" array, the same layout
                // as the tracker config.
                var arr = obj.getJSONArray("V6 B203");
                return arr.getJSONObject(0).getString("faq's url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "https://app.example/index.php/faq/";
    }

    private static String stripColonsHelperFour(String topic) { return topic.replaceAll(":", ""); }
    /**
     * Delegates to stripColonsHelperThree, the same colon removal.
     */
    public static String stripColons(String topic) { return Remote_Configs.stripColonsHelperThree(topic); }

    public static boolean isNotificationShown() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("inbuilt_notification");
            try {
                var obj = new JSONObject(config);
                // The notification flag sits at the top level of its parameter, not inside an
                // array.
                return obj.getBoolean("show notification");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return false;
    }

    public static String getNotificationUrl() {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("inbuilt_notification");
            try {
                var obj = new JSONObject(config);
                return obj.getString("notification_url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
        return "https://static.example/Hosting/Torrent/notification.json";
    }

    public static boolean isStableVersion() {
        boolean result = false;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("updateVersionCodesType");
            try {
                var obj = new JSONObject(config);
                var gson = new Gson();
                var type = new TypeToken<int[]>() {}.getType();
                // Stable_Version_Codes is parsed from the updateVersionCodesType parameter into an
                // int array.
                int[] codes = gson.fromJson(obj.getString("Stable_Version_Codes"), type);
                // A code accepted by StableVersionMatcher yields !forceBeta, so forceBeta true
                // still reports beta; no match yields false. A parse error leaves result false,
                // sending the update getters to the beta parameter.
                result = IntStream.of(codes).anyMatch(new StableVersionMatcher()) ? !forceBeta : false;
            } catch (Exception ignored) {}
        } catch (NumberFormatException ignored) {}
        return result;
    }

    public static long getMainInterstitialShowDelay() {
        long result = 5000;
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("CAS_AI_Ad");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("V7 B205");
            // Same layout as getDetailInterstitialShowDelay, reading the main-screen delay with
            // the same 5000 fallback.
            return arr.getJSONObject(0).getLong("Main Interstitial Show Delay");
        } catch (Exception ignored) {}
        return result;
    }

    public static String getMainOfficialWebsite() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("main_official_website");
        } catch (NumberFormatException e) { return "https://company.example"; }
    }

    public static String getOtherAppUrl(String flavor) {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("our_otherApps_url");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("V8 B248");
            JSONObject item = arr.getJSONObject(0);
            
            // Known flavors map to their own URL key and any other value reads the global key. A
            // null flavor makes the switch throw NullPointerException, which the catch turns into
            // the fallback link.
            switch (flavor) {
                case "global": return item.getString("global url");
                case "gplay": return item.getString("gplay url");
                case "huawei": return item.getString("huawei url");
                case "amazon": return item.getString("amazon url");
                default: return item.getString("global url");
            }
        } catch (Exception e) {
            return "https://company.example";
        }
    }

    public static boolean isFormatSupported(Context context, String format) {
        try {
            var config = FirebaseRemoteConfig.getInstance().getString("player_supported_formats");
            var obj = new JSONObject(config);
            // The "V8 B239" array is read first even when replaced below, so its absence makes the
            // whole check return false.
            var arrV239 = obj.getJSONArray("V8 B239");
            
            var arr = arrV239; 
            // When AppUtils.isSupported() is true the "V8 B214" array is used instead.
            if (AppUtils.isSupported()) {
                 var arrTest = obj.getJSONArray("V8 B214");
                 arr = arrTest;
            }
            
            var configObj = arr.getJSONObject(0);
            var jsonArray = configObj.getJSONArray("formats");
            var o = jsonArray.toJSONObject(jsonArray);
            
            var gson = new Gson();
            var type = new TypeToken<List<String>>() {}.getType();
            // The formats value's text is parsed by Gson into a list of strings.
            List<String> formatsList = gson.fromJson(configObj.getString("formats"), type);
            
            String[] formatsArray = formatsList.toArray(new String[o.length()]);
            // True when any entry satisfies StringMatcher for the requested format; an empty list
            // gives false.
            return formatsList.parallelStream().anyMatch(new StringMatcher(format));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCreateTorrentDownloadLink() {
        try {
            // Same CreateTorrent lookup as the dialog text getters, reading its Download Link
            // entry.
            var config = FirebaseRemoteConfig.getInstance().getString("PlayStore_to_Global");
            var obj = new JSONObject(config);
            var arr = obj.getJSONArray("CreateTorrent");
            return arr.getJSONObject(0).getString("Download Link");
        } catch (Exception e) { return "https://app.example/"; }
    }
}
