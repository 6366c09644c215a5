/*
 * Checks the app's own signing certificate against signatures held by Remote_Configs, and can show
 * a non-cancelable warning whose button sends the user to a store page or a website.
 * validateAppSignature and validateAppSignatureFor read the first signer certificate, hash it with
 * sha256Hex, which uses toHex, and pass that uppercase hex string to Remote_Configs. Both return
 * true when package or signing data cannot be read, so a false result comes from the
 * Remote_Configs comparison or, in validateAppSignatureFor, from a null context. The warning
 * button goes through onWarningDismissed to openGenuineStore, which opens a link and then shows
 * the warning again.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class AppSignatureValidator {

    /**
     * Entry point for the warning's button; the dialog and button index are passed on, but
     * openGenuineStore does not read them.
     */
    public static void onWarningDismissed(Activity activity, DialogInterface dialogInterface, int i) {
        openGenuineStore(activity, dialogInterface, i);
    }

    public static boolean isPackageInstalled(Activity activity, String packageName) {
        PackageInfo myPackageInfo = null;
        PackageInfo packageinfo = null;
        // Package info is first looked up with a null package name; if that lookup returns null,
        // the method reports false without ever checking packageName.
        myPackageInfo = AppUtils.getPackageInfoSafe(activity, null, PackageManager.GET_PERMISSIONS);
        if (myPackageInfo == null){
            return false;
        }
        // Any non-null result counts as installed; GET_ACTIVITIES only affects what the returned
        // info contains.
        packageinfo = AppUtils.getPackageInfoSafe(activity, packageName, PackageManager.GET_ACTIVITIES);
        if (packageinfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static String toHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a signed byte into 0..255, so the byte -1 becomes 255 and
            // prints as FF instead of indexing outside hexArray.
            v = bytes[j] & 0xFF;
            // Each byte yields two characters, high nibble first: 0x1F gives v >>> 4 = 1 and v &
            // 0x0F = 15, so "1F". The result is uppercase and twice the input length, and an empty
            // array yields an empty string.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Hashes the raw certificate bytes and returns the 32-byte digest as 64 uppercase hex
     * characters via toHex.
     */
    public static String sha256Hex(byte[] certBytes) {

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA256");
        } catch (NoSuchAlgorithmException e) {
        }

        md.update(certBytes);
        byte[] digest = md.digest();

        return toHex(digest);
    }

    private static void openGenuineStore(Activity activity, DialogInterface dialogInterface, int i) {
        // A store deep link is used when either of two store app packages is found; otherwise the
        // website URL from Remote_Configs is opened.
        if (isPackageInstalled(activity, "com.android.vending") || isPackageInstalled(activity, "com.huawei.appmarket")) {
            AppUtils.openLink(activity, "market://details?id=com.example.torrent", false);
        } else {
            AppUtils.openLink(activity, Remote_Configs.getAppOfficialWebsite(), false);
        }
        // The warning is shown again after the link is opened, so the user comes back to the same
        // non-cancelable dialog.
        showTamperWarning(activity);
    }

    public static void showTamperWarning(final Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Back presses and outside taps cannot dismiss the dialog, which leaves the positive
        // button as the only way out.
        builder.setCancelable(false);
        builder.setTitle("Security Warning!");
        builder.setMessage("Somebody Has Modified The App, This Is Not Genuine Version, Hackers Can Steal Your Sensitive Data, Please Uninstall This Version & Visit Playstore/Website To Download Genuine Version For Free");
        builder.setPositiveButton("Get Genuine", new GenuineButtonListener(activity));

        Dialog mAlertDialog = builder.create();
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is shown only while the activity is not finishing.
        if (!activity.isFinishing()) {
            mAlertDialog.show();
        }
    }

    public static boolean isSignatureValid(Context context) {
        return validateAppSignature(context);
    }

    public static boolean validateAppSignature(Context context) {
        PackageInfo myPackageInfo = null;
        // API 28 and later expose certificates through SigningInfo; older releases only offer the
        // signatures array, hence the two branches that follow the same rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            myPackageInfo = AppUtils.getPackageInfoSafe(context, null, PackageManager.GET_SIGNING_CERTIFICATES);
            if (myPackageInfo == null){
                // Missing package info counts as a pass, not a failure.
                return true;
            }
            // A null SigningInfo or an empty signer list also passes; the helpers are called again
            // below to fetch the array itself.
            if( PackageInfoHelper.getSigningInfo(myPackageInfo) == null ||
                    SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(myPackageInfo)).length == 0){
                return true;
            }
            Signature[] signatures = SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(myPackageInfo));
            if (signatures.length > 0) {
                // Only the first signer is hashed; any further signers are ignored.
                String sha256 = sha256Hex(signatures[0].toByteArray());
                AppUtils.logDebug("App_Signature_Check", "validateAppSignature: " + Remote_Configs.verifyAppSignature(sha256), "d");
                return Remote_Configs.verifyAppSignature(sha256);
            }
        } else {
            myPackageInfo = AppUtils.getPackageInfoSafe(context, null, PackageManager.GET_SIGNATURES);
            if (myPackageInfo == null){
                return true;
            }
            if(myPackageInfo.signatures == null || myPackageInfo.signatures.length == 0){
                return true;
            }
            if (myPackageInfo.signatures.length > 0) {
                return Remote_Configs.verifyAppSignature(sha256Hex(myPackageInfo.signatures[0].toByteArray()));
            }
        }
        return false;
    }

    /**
     * Uses the same certificate lookup as validateAppSignature, but marketSource chooses what the
     * hash is compared to: "gplay_sigs" and "manual_update_sign" go to verifyRemoteAppSignature
     * with that key, and any other value goes to verifyAppSignature. A null context returns false,
     * whereas missing package or signing info returns true.
     */
    public static boolean validateAppSignatureFor(Context context, String marketSource) {
        PackageInfo myPackageInfo = null;
        AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: " + marketSource + " ,reached", "d");
        if (context == null){
            AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: Context is null", "e");
            return false;
        }
        else{
            AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: Context is not null", "d");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            myPackageInfo = AppUtils.getPackageInfoSafe(context, null, PackageManager.GET_SIGNING_CERTIFICATES);
            if (myPackageInfo == null){
                AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: PackageInfo is null", "e");
                return true;
            }
            if( PackageInfoHelper.getSigningInfo(myPackageInfo) == null ||
                    SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(myPackageInfo)).length == 0){
                AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: SigningInfo is null", "e");
                return true;
            }
            Signature[] signatures = SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(myPackageInfo));
            if (signatures.length > 0) {
                String sha256 = sha256Hex(signatures[0].toByteArray());

                // marketSource must be non-null at this point, because equals is called on it.
                if (marketSource.equals("gplay_sigs")){
                    AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: gplay_sigs, " + Remote_Configs.verifyRemoteAppSignature("gplay_sigs", sha256), "d");
                    return Remote_Configs.verifyRemoteAppSignature("gplay_sigs", sha256);
                } else if (marketSource.equals("manual_update_sign")){
                    AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: manual_update_sign, " + Remote_Configs.verifyRemoteAppSignature("manual_update_sign", sha256), "d");
                    return Remote_Configs.verifyRemoteAppSignature("manual_update_sign", sha256);
                } else {
                    AppUtils.logDebug("App_Signature_Check", "validateAppSignatureFor: " + marketSource + ", " + Remote_Configs.verifyAppSignature(sha256), "d");
                    return Remote_Configs.verifyAppSignature(sha256);
                }
            }
        } else {
            // The pre-API-28 path applies the same rules and market routing, without the debug
            // logging.
            myPackageInfo = AppUtils.getPackageInfoSafe(context, null, PackageManager.GET_SIGNATURES);
            if (myPackageInfo == null){
                return true;
            }
            if(myPackageInfo.signatures == null || myPackageInfo.signatures.length == 0){
                return true;
            }
            if (myPackageInfo.signatures.length > 0) {
                String sha256 = sha256Hex(myPackageInfo.signatures[0].toByteArray());

                if (marketSource.equals("gplay_sigs")){
                    return Remote_Configs.verifyRemoteAppSignature("gplay_sigs", sha256);
                } else if (marketSource.equals("manual_update_sign")){
                    return Remote_Configs.verifyRemoteAppSignature("manual_update_sign", sha256);
                } else {
                    return Remote_Configs.verifyAppSignature(sha256);
                }
            }
        }
        return false;
    }
}
