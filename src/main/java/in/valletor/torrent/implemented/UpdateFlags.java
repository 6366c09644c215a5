/*
 * Checks whether the running APK is signed with an expected certificate and warns the user when it
 * is not. The signature checks read the app's own PackageInfo, take the first signer, hash its
 * bytes with SHA-256, format the hash as uppercase hex and leave Remote_Configs to accept or
 * reject it. If package info or signers cannot be read, these checks return true. openStoreAndWarn
 * opens a store listing, or the configured website when neither store package is found, and then
 * shows a warning dialog that cannot be cancelled.
 */
package in.valletor.torrent.implemented;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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

/**
 * Declared abstract and holds only static members, so callers use it through its static methods
 * and never create an instance directly.
 */
public abstract class UpdateFlags {

    /**
     * Matches a dialog click signature; openStore receives the dialog and button index but never
     * reads them.
     */
    public static void openStoreAndWarn(Activity context, DialogInterface di, int i) {

        openStore(context, di, i);
    }

    /**
     * Returns true only when both lookups return non-null; a null from either one counts as not
     * installed.
     */
    public static boolean isPackageInstalled(Activity c, String targetPackage) {
        // The app's own package info has to be readable before the target package is looked up
        PackageInfo pkgA = AppPrefs.getPackageInfoSafe(c, null, PackageManager.GET_PERMISSIONS);
        if (pkgA == null) {
            return false;
        }
        // GET_ACTIVITIES only changes what is fetched, and presence is judged by whether the
        // result is null.
        PackageInfo pkgB = AppPrefs.getPackageInfoSafe(c, targetPackage, PackageManager.GET_ACTIVITIES);
        return pkgB != null;
    }

    private static void openStore(Activity context, DialogInterface di, int i) {

        if (!isPackageInstalled(context, "com.android.vending") && !isPackageInstalled(context, "com.huawei.appmarket")) {
            // No supported store installed
            AppPrefs.openUrl(context, Remote_Configs.getAppOfficialWebsite(), false);
        } else {
            AppPrefs.openUrl(context, "market://details?id=com.example.torrent", false);
        }
        // Runs after either openUrl call, so the warning appears whether a store or the website
        // was opened.
        showTamperWarning(context);
    }

    public static void showTamperWarning(Activity context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // With cancelable false, back presses and outside taps leave the dialog open, so the
        // button is the only way to close it.
        builder.setCancelable(false);
        builder.setTitle("Security Warning!");
        builder.setMessage("Somebody Has Modified The App, This Is Not Genuine Version, Hackers Can Steal Your Sensitive Data, Please Uninstall This Version & Visit Playstore/Website To Download Genuine Version For Free");
        builder.setPositiveButton("Get Genuine", new ActivityDialogClickForwarderF(context));

        Dialog dialog = builder.create();

        // Check if the activity is still running before showing the dialog
        if (!context.isFinishing()) {
            dialog.show();
        }
    }


    public static boolean isGenuineApp(final Context context) {
        return validateAppSignature(context);
    }

    public static boolean validateAppSignature(final Context context) {

        // From API 28 (P) the signers come from SigningInfo via GET_SIGNING_CERTIFICATES; older
        // versions read PackageInfo.signatures via GET_SIGNATURES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


            PackageInfo packageInfo = AppPrefs.getPackageInfoSafe(context, null, PackageManager.GET_SIGNING_CERTIFICATES);

            if (packageInfo == null) {
                // Package info that cannot be read counts as passing, not failing.
                return true;
            }
            // The null and empty checks here guard the arrSignatures[0] read below; getSigningInfo
            // is called again for each use.
            if (PackageInfoHelper.getSigningInfo(packageInfo) == null || SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(packageInfo)).length == 0) {
                return true;
            }
            final Signature[] arrSignatures = SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(packageInfo));

            if (arrSignatures.length > 0) {
                // Here I create a hex-encoded SHA-256 of the raw signature
                String signature = sha256Hex(arrSignatures[0].toByteArray());
                // verifyAppSignature is called twice, once for the log and once for the return
                // value, so the logged result comes from a separate call.
                AppPrefs.logDebug("App_Signature_Check", "validateAppSignature: " + Remote_Configs.verifyAppSignature(signature), "d");
                return Remote_Configs.verifyAppSignature(signature);
            }
        }

        // Below Is Easy Since Android P Isn't Available
        else {
            Signature[] signatures;
            PackageInfo packageInfo;
            packageInfo = AppPrefs.getPackageInfoSafe(context, null, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return true;
            }
            // Only the first certificate is hashed, as on the newer path.
            signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return true;
            }
            if (signatures.length > 0) {
                // Here I create a hex-encoded SHA-256 of the raw signature
                String signature = sha256Hex(signatures[0].toByteArray());
                return Remote_Configs.verifyAppSignature(signature);
            }
        }
        return false;
    }

    /**
     * Uses the same lookup as validateAppSignature, but signature_for selects the check.
     * gplay_sigs and manual_update_sign go to verifyRemoteAppSignature with that key, and any
     * other value goes to verifyAppSignature. A null context returns false, unlike unreadable
     * package data, which returns true.
     */
    public static boolean validateSignatureFor(final Context context, String signature_for) {
        AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: " + signature_for + " ,reached", "d");
        if (context == null) {
            AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: Context is null", "e");
            return false;
        } else {
            AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: Context is not null", "d");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


            PackageInfo packageInfo = AppPrefs.getPackageInfoSafe(context, null, PackageManager.GET_SIGNING_CERTIFICATES);

            if (packageInfo == null) {
                AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: PackageInfo is null", "e");
                return true;
            }
            if (PackageInfoHelper.getSigningInfo(packageInfo) == null || SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(packageInfo)).length == 0) {
                AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: SigningInfo is null", "e");
                return true;
            }
            final Signature[] arrSignatures = SigningInfoHelper.getApkContentSigners(PackageInfoHelper.getSigningInfo(packageInfo));

            if (arrSignatures.length > 0) {
                // Here I create a hex-encoded SHA-256 of the raw signature
                String signature = sha256Hex(arrSignatures[0].toByteArray());
                // signature_for must be non-null. The comparison is exact and case-sensitive, so
                // "GPLAY_SIGS" falls through to verifyAppSignature.
                if (signature_for.equals("gplay_sigs")) {
                    AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: gplay_sigs, " + Remote_Configs.verifyRemoteAppSignature("gplay_sigs", signature), "d");
                    return Remote_Configs.verifyRemoteAppSignature("gplay_sigs", signature);
                } else if (signature_for.equals("manual_update_sign")) {
                    AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: manual_update_sign, " + Remote_Configs.verifyRemoteAppSignature("manual_update_sign", signature), "d");
                    return Remote_Configs.verifyRemoteAppSignature("manual_update_sign", signature);
                }
                AppPrefs.logDebug("App_Signature_Check", "validateAppSignatureFor: " + signature_for + ", " + Remote_Configs.verifyAppSignature(signature), "d");
                return Remote_Configs.verifyAppSignature(signature);
            }
        }

        // Below Is Easy Since Android P Isn't Available
        else {
            // For API < 28 (no need of signing certificates)
            Signature[] signatures;
            PackageInfo packageInfo;
            packageInfo = AppPrefs.getPackageInfoSafe(context, null, PackageManager.GET_SIGNATURES);
            // On this pre-P path, the key dispatch matches the newer branch but nothing is logged.
            if (packageInfo == null) {
                return true;
            }
            signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return true;
            }
            if (signatures.length > 0) {
                // Here I create a hex-encoded SHA-256 of the raw signature
                String signature = sha256Hex(signatures[0].toByteArray());
                if (signature_for.equals("gplay_sigs")) {
                    return Remote_Configs.verifyRemoteAppSignature("gplay_sigs", signature);
                } else if (signature_for.equals("manual_update_sign")) {
                    return Remote_Configs.verifyRemoteAppSignature("manual_update_sign", signature);
                }
                return Remote_Configs.verifyAppSignature(signature);
            }
        }
        return false;
    }


    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice as
     * long as the input and an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a signed byte into 0..255. For byte -1, v = 255, 255>>>4 = 15 gives
            // 'F' and 255&0x0F = 15 gives 'F', so the result is "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * SHA-256 yields 32 bytes, so bytesToHex returns 64 hex characters.
     */
    public static String sha256Hex(byte[] certificate) {
        MessageDigest md = null;
        try {
            // The algorithm name is passed as "SHA256", without a hyphen.
            md = MessageDigest.getInstance("SHA256");
        } catch (NoSuchAlgorithmException ignored) {
        }

        // The whole certificate encoding goes in one update, and digest then returns the 32-byte
        // hash.
        md.update(certificate);
        byte[] digest = md.digest();

        return bytesToHex(digest);
    }


}
