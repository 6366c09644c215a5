/*
 * Turns byte counts and transfer rates into display strings. formatSize uses the Android formatter
 * unless the "android_data_standard" preference is false, in which case it picks the largest
 * binary unit from commons-io. The three speed methods share one scale: in the default "bits" mode
 * the rate is shown in bits with 1024-based steps, and otherwise the Android formatter's byte
 * string is used. The first two speed methods insert the result into a string resource template.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.text.format.Formatter;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;

import org.apache.commons.io.FileUtils;

import java.math.BigInteger;

public abstract class TransferFormat {
    /**
     * Binary mode divides by the largest unit whose integer quotient is not zero; for example,
     * 1536 bytes gives 1536 / 1024 = 1.50, shown as "1.50KB". Zero, negative counts and counts
     * below 1024 return as plain bytes, such as "512B". The float division keeps about seven
     * significant digits, and "%.2f" uses the default locale's decimal separator.
     */
    public static String formatSize(long byteCount) {
        // First evaluate in bytes
        BigInteger size2 = BigInteger.valueOf(byteCount);
        boolean LEGACY = AppUtils.getPrefs(MainApplication.getAppContext()).getBoolean("android_data_standard", true);
        if (LEGACY) {
            return android.text.format.Formatter.formatFileSize(MainApplication.getAppContext(), byteCount);
        } else {
            if (size2.divide(FileUtils.ONE_EB_BI).compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_EB_BI.floatValue()) + "EB";
            } else if (size2.divide(FileUtils.ONE_PB_BI).compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_PB_BI.floatValue()) + "PB";
            } else if (size2.divide(FileUtils.ONE_TB_BI).compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_TB_BI.floatValue()) + "TB";
            } else if (size2.divide(FileUtils.ONE_GB_BI)
                    .compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_GB_BI.floatValue()) + "GB";
            } else if (size2.divide(FileUtils.ONE_MB_BI)
                    .compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_MB_BI.floatValue()) + "MB";
            } else if (size2.divide(FileUtils.ONE_KB_BI).compareTo(BigInteger.ZERO) > 0) {
                return String.format("%.2f", ((float) byteCount) / FileUtils.ONE_KB_BI.floatValue()) + "KB";
            } else {
                // return value in bytes take note of the B when using this api
                return (long) byteCount + "B";
            }
        }

    }

    /**
     * Rounds up: 1000 gives 1024, and 1 gives ceil(1.024) = 2.
     */
    public static int decimalToBinaryKb(int decimalKb) {
        return (int) Math.ceil(((double) decimalKb / 1000) * 1024);
    }

    /**
     * Truncates toward zero: 1024 gives 1000, and 1 gives 0, so 1 converted both ways comes back
     * as 1 only by way of 2.
     */
    public static int binaryToDecimalKb(int binaryKb) {
        return (int) ((double) binaryKb / 1024 * 1000);
    }

    /**
     * Bits mode multiplies by 8. Up to 128 B/s shows bits, up to 131072 B/s shows Kb (bytes /
     * 128), up to 134217728 B/s shows Mb (bytes / 131072), and anything above shows Gb. For
     * example, 65536 B/s gives 65536 / 128, shown as "512 Kb" inside the R.string.Mbps_speeds
     * template.
     */
    public static String formatSpeedLabel(Context ctx, long bytePerSec) {
        String bits = ctx.getString(R.string.Mbps_speeds);
        String bytes = ctx.getString(R.string.speeds_string);
        if (AppUtils.getPrefs(ctx).getString("speed_units", "bits").equals("bits")) {
            if (bytePerSec <= 128) {
                float value = (float) (bytePerSec * 8);
                return String.format(bits, String.format("%.0f", (float) value) + " b");
            } else if (bytePerSec > 128 && bytePerSec <= 131072) {
                return String.format(bits, String.format("%.0f", (float) (bytePerSec / 128.0)) + " Kb");
            } else if (bytePerSec > 131072 && bytePerSec <= 1.34217728E8) {
                return String.format(bits, String.format("%.1f", (float) (bytePerSec / 131072.0)) + " Mb");
            } else if (bytePerSec > 1.34217728E8) {
                return String.format(bits, String.format("%.1f", (float) (bytePerSec / 1.3421773E8F)) + " Gb");
            } else return "";
        } else return String.format(bytes, android.text.format.Formatter.formatFileSize(ctx, bytePerSec));
    }

    /**
     * Uses the same scale as formatSpeedLabel but fills the R.string.Mbps and R.string.ps
     * templates.
     */
    public static String formatSpeedRate(Context ctx, long bytePerSec) {
        String bits = ctx.getString(R.string.Mbps);
        String bytes = ctx.getString(R.string.ps);
        if (AppUtils.getPrefs(ctx).getString("speed_units", "bits").equals("bits")) {
            if (bytePerSec <= 128) {
                float value = (float) (bytePerSec * 8);
                return String.format(bits, String.format("%.0f", (float) value) + " b");
            } else if (bytePerSec > 128 && bytePerSec <= 131072) {
                return String.format(bits, String.format("%.0f", (float) (bytePerSec / 128.0)) + " Kb");
            } else if (bytePerSec > 131072 && bytePerSec <= 1.34217728E8) {
                return String.format(bits, String.format("%.1f", (float) (bytePerSec / 131072.0)) + " Mb");
            } else if (bytePerSec > 1.34217728E8) {
                return String.format(bits, String.format("%.1f", (float) (bytePerSec / 1.3421773E8F)) + " Gb");
            } else return "";
        } else return String.format(bytes, android.text.format.Formatter.formatFileSize(ctx, bytePerSec));
    }

    /**
     * Uses the same scale with no template; for example, 200000 B/s gives 200000 / 131072 = 1.53,
     * shown as "1.5 Mb".
     */
    public static String formatSpeed(Context ctx, long bytePerSec) {
        if (AppUtils.getPrefs(ctx).getString("speed_units", "bits").equals("bits")) {
            if (bytePerSec <= 128) {
                float value = (float) (bytePerSec * 8);
                return String.format("%.0f", (float) value) + " b";
            } else if (bytePerSec > 128 && bytePerSec <= 131072) {
                return String.format("%.0f", (float) (bytePerSec / 128.0)) + " Kb";
            } else if (bytePerSec > 131072 && bytePerSec <= 1.34217728E8) {
                return String.format("%.1f", (float) (bytePerSec / 131072.0)) + " Mb";
            } else if (bytePerSec > 1.34217728E8) {
                return String.format("%.1f", (float) (bytePerSec / 1.3421773E8F)) + " Gb";
            } else return "";
        } else return android.text.format.Formatter.formatFileSize(ctx, bytePerSec);
    }

}
