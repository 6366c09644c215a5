/*
 * Formats byte counts and speeds as display strings and converts between bytes and kilobytes. Two
 * stored preferences pick the output style: "android_data_standard" (default true) hands sizes to
 * Android's Formatter, and "speed_units" (default "bits") picks bit-based speed labels over
 * Formatter output. The three speed formatters share one bit ladder and differ only in the string
 * template they wrap the result in.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.Nullable;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;

import java.math.BigInteger;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

@SuppressWarnings({"unused", "BuiltInFormatStringNotice"})
public class SpeedUnits {

    // Unless the preference is off, Android's Formatter does the work. Otherwise the largest
    // commons-io binary unit whose integer quotient is above zero is chosen, and the value is
    // printed with two decimals in the default locale. Example: 1536 gives 1536/1024 = 1 in the KB
    // test, then 1536/1024f = 1.5, so "1.50KB". A negative input never passes a test and prints as
    // raw bytes, such as "-2048B".
    public static String byteCountToDisplaySize(long l) {

        BigInteger bigInteger = BigInteger.valueOf(l);
        if (AppUtils.getPrefs(MainApplication.getAppContext()).getBoolean("android_data_standard", true)) {
            return Formatter.formatFileSize(MainApplication.getAppContext(), l);
        }

        if (bigInteger.divide(FileUtils.ONE_EB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_EB_BI.floatValue()) + "EB";
        }
        if (bigInteger.divide(FileUtils.ONE_PB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_PB_BI.floatValue()) + "PB";
        }
        if (bigInteger.divide(FileUtils.ONE_TB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_TB_BI.floatValue()) + "TB";
        }
        if (bigInteger.divide(FileUtils.ONE_GB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_GB_BI.floatValue()) + "GB";
        } else if (bigInteger.divide(FileUtils.ONE_MB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_MB_BI.floatValue()) + "MB";
        } else if (bigInteger.divide(FileUtils.ONE_KB_BI).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", l / FileUtils.ONE_KB_BI.floatValue()) + "KB";
        } else {
            return bigInteger + "B";
        }
    }

    // Uses decimal kilobytes with half-up rounding: 1499 gives 1 and 1500 gives 2. A negative
    // value is returned unchanged.
    public static int convertBytetoKB(int integer) {
        if (integer < 0) return integer;

        long j = Math.round(integer / 1000.0);

        return j > Integer.MAX_VALUE? Integer.MAX_VALUE : (int)j;
    }

    // The product is taken in long so a large input cannot wrap. Example: 3,000,000 KB gives
    // 3,000,000,000, which is clamped to Integer.MAX_VALUE. A negative value is returned
    // unchanged.
    public static int convertKBtoByte(int integer) {
        if (integer < 0) return integer;

        long j = integer*1000L;

        return j > Integer.MAX_VALUE? Integer.MAX_VALUE : (int)j;
    }

    // Multiplies by 8 for kilobits and divides by 1000 for megabits, with Locale.US so the decimal
    // mark is always a dot. Example: 125 gives "125KB/s = 1000Kbps (1.00Mbps)".
    public static String convertKBtoKbps(int kB) {

        if (kB < 0) {
            return kB + "";
        }

        long bits = (long) kB *8;
        double Mbps = bits/1000.0;
        String dpbs = String.format(Locale.US,"%.2f", Mbps);

        return kB + "KB/s = " + bits + "Kbps (" +dpbs+"Mbps)";
    }

    // In bits mode, the units are powers of 1024 bits, so 128 bytes is 1 Kb, 131072 bytes is 1 Mb
    // and 134217728 bytes is 1 Gb. Kb values get no decimals and Mb and Gb values get one.
    // Example: 1000 bytes gives 1000/128 = 7.8125, shown as "8 Kb". 200000 bytes gives
    // 200000/131072 ≈ 1.53, shown as "1.5 Mb". The result fills the download template.
    public static String formatFileSize(@Nullable Context context, long bytes) {


        String template_bits = context.getString(R.string.download_speed_template_bits);
        String template_bytes = context.getString(R.string.download_speed_template_bytes);


        if (AppUtils.getPrefs(context).getString("speed_units", "bits").equals("bits")) {
            if(bytes <= 128){
                return String.format(template_bits, String.format("%.0f", (float) (bytes * 8)).concat(" b"));
            }else if(bytes > 128 && bytes <= 131072){
                return String.format(template_bits, String.format("%.0f", (double) (bytes / 128f)).concat(" Kb"));
            }else if(bytes > 131072 && bytes <= 134217728){
                return String.format(template_bits, String.format("%.1f", (double) (bytes / 131072f)).concat(" Mb"));
            }else if(bytes > 134217728){
                return String.format(template_bits, String.format("%.1f", (double) (bytes / 134217728f)).concat(" Gb"));
            }else{
                return "";
            }
        } else {
            return String.format(template_bytes, Formatter.formatFileSize(context, bytes));
        }
    }

    // Same bit ladder as formatFileSize, but the bare value is returned without a template.
    public static String formatFileSize2(Context context, long bytes) {

        if (AppUtils.getPrefs(context).getString("speed_units", "bits").equals("bits")) {
            if(bytes <= 128){
                return String.format("%.0f", (float) (bytes * 8)).concat(" b");
            }else if(bytes > 128 && bytes <= 131072){
                return String.format("%.0f", (double) (bytes / 128f)).concat(" Kb");
            }else if(bytes > 131072 && bytes <= 134217728){
                return String.format("%.1f", (double) (bytes / 131072f)).concat(" Mb");
            }else if(bytes > 134217728){
                return String.format("%.1f", (double) (bytes / 134217728f)).concat(" Gb");
            }else{
                return "";
            }
        } else {
            return Formatter.formatFileSize(context, bytes);
        }
    }

    // Same bit ladder as formatFileSize, filled into the upload-speed templates instead.
    public static String formatFileSizeUploadSpeed(@Nullable Context context, long bytes) {


        String template_bits = context.getString(R.string.upload_speed_template_bits);
        String template_bytes = context.getString(R.string.upload_speed_template_bytes);


        if (AppUtils.getPrefs(context).getString("speed_units", "bits").equals("bits")) {
            if(bytes <= 128){
                return String.format(template_bits, String.format("%.0f", (float) (bytes * 8)).concat(" b"));
            }else if(bytes > 128 && bytes <= 131072){
                return String.format(template_bits, String.format("%.0f", (double) (bytes / 128f)).concat(" Kb"));
            }else if(bytes > 131072 && bytes <= 134217728){
                return String.format(template_bits, String.format("%.1f", (double) (bytes / 131072f)).concat(" Mb"));
            }else if(bytes > 134217728){
                return String.format(template_bits, String.format("%.1f", (double) (bytes / 134217728f)).concat(" Gb"));
            }else{
                return "";
            }
        } else {
            return String.format(template_bytes, Formatter.formatFileSize(context, bytes));
        }
    }
}
