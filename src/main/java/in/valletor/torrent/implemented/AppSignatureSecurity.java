/*
 * Checks whether the installed app's signing certificate is an expected one. It hashes the first
 * signer's certificate bytes with SHA-256 into uppercase hex and passes that string to
 * Remote_Configs for comparison. On Android 9 (API P) and above, signers come from
 * GET_SIGNING_CERTIFICATES; on older versions they come from GET_SIGNATURES. When package info or
 * signers are missing, both validators return true rather than failing. validateAppSignatureFor
 * chooses which remote list to check from a type key. A non-cancelable warning dialog and a
 * package-presence lookup are also provided.
 */
package in.valletor.torrent.implemented;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;


public class AppSignatureSecurity {
    /**
     * Some of these constants are colon-separated byte pairs and others are plain hex; getSHA
     * produces only the plain uppercase form without separators.
     */
    public static final String APP_AMAZON_SIGNATURE = "93:3B:4D:BB:E2:7E:EF:56:19:4A:68:E4:DB:E1:7E:3E:B7:F0:14:33:B4:43:EE:64:BC:28:AF:6F:AF:E4:F5:FD";
    public static final String APP_SIGNATURE = "82C5C90B5C4400AFD949764030B1A44C0AF5B1242BEA3E5CA47613C871D3CC9E";
    public static final String APP_GOOGLEPLAY_OLD_SIGNATURE = "21B0AA1EC8BFA7DACFBB8C1D17CABCFA9C4D28444FD8E4D40E77ECD8CD369A97";
    public static final String APP_GOOGLEPLAY_INT_TEST = "4E:3D:48:B1:0B:FC:BB:C2:25:23:7B:2A:16:19:D0:71:83:9C:93:32:97:52:B2:4F:1F:D5:32:D8:49:9A:FD:D8";
    public static final String APP_HUAWEI_SIGNATURE = "B53B4AEF8F339DFAE2D9429EC86845D9C0B5EA8C344F622BD25E73444AF0ACCE";

    public static final String APP_GOOGLEPLAY_INT_TEST2 = "205C9DE402611FC4AC7905CEC81252DE5D518D9D159C0A1EE4F2829547867549";

    //validateAppSignatureFor
    public static final String APP_Validate_All_Sigs = "sigs";
    /**
     * Keys for validateAppSignatureFor. Only the GPlay and Manual_update keys select their own
     * remote list; every other value, including "sigs", falls through to verifyAppSignature.
     */
    public static final String APP_Validate_GPlay_Sigs = "gplay_sigs";
    public static final String APP_Validate_Amazon_Sigs = "amazon_sigs";
    public static final String APP_Validate_Manual_update_Sigs = "manual_update_sign";
    public static final String APP_Validate_Huawei_Sigs = "huawei_sigs";

    /**
     * If the first lookup, made with a null package name, returns null, the result is false
     * without uri being looked up at all; otherwise the result is whether uri itself resolves.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(context,null, PackageManager.GET_PERMISSIONS);
        if (packageInfo == null) {
            return false;
        } else {
            packageInfo = Supporting2.getGlobalPackageInfo(context,uri, PackageManager.GET_ACTIVITIES);
            return packageInfo != null;
        }
    }

    /**
     * Example: byte 0xA5 (signed -91) masks to 165; 165 >>> 4 is 10, giving 'A', and 165 & 0x0F is
     * 5, giving '5', so the output is "A5". The output is twice the input length, and an empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Without the mask, a negative byte would sign-extend to a negative int, and shifting
            // it would produce an index outside hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * A SHA-256 digest is 32 bytes, so the returned string is always 64 uppercase hex characters,
     * the format the verify calls receive.
     */
    public static String getSHA(final byte[] encryptedPassword) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA256");
        } catch (NoSuchAlgorithmException e) {
        }
        messageDigest.update(encryptedPassword);
        byte[] digest = messageDigest.digest();
        return bytesToHex(digest);
    }


    public static void sig_modified_dialog(Activity activity) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity);
        // With cancelable off, the dialog can only be closed through its single positive button.
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setTitle("Security Warning!");
        materialAlertDialogBuilder.setMessage("Somebody Has Modified The App, This Is Not Genuine Version, Hackers Can Steal Your Sensitive Data, Please Uninstall This Version & Visit Playstore/Website To Download Genuine Version For Free");
        materialAlertDialogBuilder.setPositiveButton("Get Genuine", (dialog, i) -> {
            onSigDialogClicked(activity, dialog, i);
        });
        Dialog dialog = materialAlertDialogBuilder.create();
        if (!activity.isFinishing()){
            dialog.show();
        }
    }


    private static void onSigDialogClicked(Activity activity, DialogInterface dialog, int which) {
    }

    public static boolean validSigs(Context context) {
        return validateAppSignature(context);
    }


    @SuppressLint("PackageManagerGetSignatures")
    public static boolean validateAppSignature(Context context) {
        // API P is the first version with SigningInfo; older versions take the else branch and the
        // deprecated signatures array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(context,null,PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo==null){
                // no signature info available: don't block
                return true;
            }

            SigningInfo signingInfo= PackageInfoHelper.getSigningInfo(packageInfo);
            // Missing signing info or an empty signer list is treated like missing package info:
            // the check passes.
            if (signingInfo == null || signingInfo.getApkContentsSigners().length==0 ){
                return true;
            }

            // Only the first signer is hashed; any further signers in the array never affect the
            // result.
            Signature[] sigList = PackageInfoHelper.getSigningInfo(packageInfo).getApkContentsSigners();
            if (sigList.length > 0) {
                String sha = getSHA(sigList[0].toByteArray());
                // verifyAppSignature is called twice, once for the log line and once for the
                // return value, so each pass through here queries it twice.
                Supporting2.globalLog("App_Signature_Check", "validateAppSignature: " + Remote_Configs.verifyAppSignature(sha), "d");
                return Remote_Configs.verifyAppSignature(sha);
            }
        } else {
            //check signature in previous way
            PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(context, null,PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return true;
            }
            Signature[] sigList = packageInfo.signatures;
            if (sigList == null || sigList.length==0) {
                return true;
            }
            if (sigList.length > 0) {
                String sha = getSHA(sigList[0].toByteArray());
                return Remote_Configs.verifyAppSignature(sha);
            }
        }
        return false;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static boolean validateAppSignatureFor(Context context, String sigtype) {
        Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: " + sigtype + " ,reached", "d");
        if (context == null) {
            Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: Context is null", "e");
            return false;
        } else {
            Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: Context is not null", "d");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(context, null, PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo == null) {
                Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: PackageInfo is null", "e");
                // no signature info available: don't block
                return true;
            }

            SigningInfo signingInfo = PackageInfoHelper.getSigningInfo(packageInfo);
            if (signingInfo == null || signingInfo.getApkContentsSigners().length == 0) {
                Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: SigningInfo is null", "e");
                return true;
            }

            Signature[] sigList = PackageInfoHelper.getSigningInfo(packageInfo).getApkContentsSigners();
            if (sigList.length > 0) {
                String sha = getSHA(sigList[0].toByteArray());
                if (sigtype.equals(APP_Validate_GPlay_Sigs)) {
                    // As in the other branches, the verify call is evaluated once for logging and
                    // once more for the result.
                    Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: " + APP_Validate_GPlay_Sigs + ", " + Remote_Configs.verifyRemoteAppSignature(APP_Validate_GPlay_Sigs, sha), "d");
                    return Remote_Configs.verifyRemoteAppSignature(APP_Validate_GPlay_Sigs, sha);
                } else if (sigtype.equals(APP_Validate_Manual_update_Sigs)) {
                    Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: " + APP_Validate_Manual_update_Sigs + ", " + Remote_Configs.verifyRemoteAppSignature(APP_Validate_Manual_update_Sigs, sha), "d");
                    return Remote_Configs.verifyRemoteAppSignature(APP_Validate_Manual_update_Sigs, sha);
                } else {
                    Supporting2.globalLog("App_Signature_Check", "validateAppSignatureFor: " + sigtype + ", " + Remote_Configs.verifyAppSignature(sha), "d");
                    return Remote_Configs.verifyAppSignature(sha);
                }
            }
        } else {
            //check signature in previous way

            PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(context, null, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return true;
            }
            // On pre-P versions this is the array that GET_SIGNATURES fills in.
            Signature[] sigList = packageInfo.signatures;
            if (sigList == null || sigList.length==0) {
                return true;
            }
            if (sigList.length > 0) {
                String sha = getSHA(sigList[0].toByteArray());
                if (sigtype.equals(APP_Validate_GPlay_Sigs)) {
                    return Remote_Configs.verifyRemoteAppSignature(APP_Validate_GPlay_Sigs, sha);
                } else if (sigtype.equals(APP_Validate_Manual_update_Sigs)) {
                    return Remote_Configs.verifyRemoteAppSignature(APP_Validate_Manual_update_Sigs, sha);
                } else {
                    return Remote_Configs.verifyAppSignature(sha);
                }
            }
        }
        return false;
    }
}
