/*
 * Turns byte counts and per-second byte rates into display strings, and converts integer values
 * between 1000-based and 1024-based units. Each formatter first checks a shared preference.
 * formatByteSize hands the value to Android's Formatter when android_data_standard is true, which
 * is the default. The speed formatters do the same when speed_units is anything other than bits.
 * In bits mode the three speed methods use identical thresholds and a factor of 8 from bytes to
 * bits, and differ only in which format string, if any, wraps the number.
 */
package in.valletor.torrent.implemented;

import android.content.Context;
import android.text.format.Formatter;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;

import java.math.BigInteger;

import units.ByteUnits;

/** Centralises user-facing byte size and speed formatting. */
public abstract class FormatUtils {

    public static String formatByteSize(long value) {
        BigInteger remainingValue = BigInteger.valueOf(value);
        if (AppUtils.getPrefs(MainApplication.getAppContext())
                .getBoolean("android_data_standard", true)) {
            return Formatter.formatFileSize(
                    MainApplication.getAppContext(), value);
        }

        // Units are tried from largest to smallest, and the first with a positive integer quotient
        // is used, so the value is at least one of that unit. Zero and negative values match none
        // and are returned as a raw byte count such as -5B.
        if (remainingValue.divide(ByteUnits.ONE_EB).compareTo(BigInteger.ZERO) > 0) {
            // The quotient is computed in float and formatted in the default locale, so the
            // decimal separator may be a comma and very large values lose precision.
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_EB.floatValue()))
                    + "EB";
        }
        if (remainingValue.divide(ByteUnits.ONE_PB).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_PB.floatValue()))
                    + "PB";
        }
        if (remainingValue.divide(ByteUnits.ONE_TB).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_TB.floatValue()))
                    + "TB";
        }
        if (remainingValue.divide(ByteUnits.ONE_GB).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_GB.floatValue()))
                    + "GB";
        }
        if (remainingValue.divide(ByteUnits.ONE_MB).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_MB.floatValue()))
                    + "MB";
        }
        if (remainingValue.divide(ByteUnits.ONE_KB).compareTo(BigInteger.ZERO) > 0) {
            return String.format("%.2f", Float.valueOf(value / ByteUnits.ONE_KB.floatValue()))
                    + "KB";
        }
        return remainingValue + "B";
    }

    /** Converts a value from decimal (1000-based) to binary (1024-based) units, rounding up. */
    public static int toBinaryUnits(int decimalKb) {
        // Example: 1000 becomes 1024, and 1 becomes 2 because 1.024 is rounded up.
        return (int) Math.ceil((decimalKb / 1000.0) * 1024.0);
    }

    /** Converts a value from binary (1024-based) back to decimal (1000-based) units, truncating. */
    public static int toDecimalUnits(int binaryUnits) {
        // Example: 1024 gives 1000, and 2 gives 1 because 1.953 is truncated toward zero.
        return (int) ((binaryUnits / 1024.0) * 1000.0);
    }

    public static String formatSpeedWithLabel(Context context, long speed) {
        String bitFormat = context.getString(R.string.download_bits_speed);
        String byteFormat = context.getString(R.string.download_speed_default);
        if (!AppUtils.getPrefs(context)
                .getString("speed_units", "bits")
                .equals("bits")) {
            // In byte mode the raw value goes to Formatter, so the bit thresholds below do not
            // apply.
            return String.format(byteFormat, Formatter.formatFileSize(context, speed));
        }
        // Up to 128 bytes/s the value is shown in whole bits, so 100 becomes 800 b. Above that,
        // dividing by 128 gives kilobits because 128 bytes is 1024 bits: 1000 bytes/s gives
        // 7.8125, shown as 8 Kb.
        if (speed <= 128) {
            return String.format(bitFormat, String.format("%.0f", (float) (speed * 8)) + " b");
        }
        if (speed > 128 && speed <= 131072) {
            return String.format(bitFormat, String.format("%.0f", speed / 128.0F) + " Kb");
        }
        // 131072 is 128 times 1024 and 134217728 is 128 times 1024 squared, so these branches give
        // megabits and gigabits to one decimal place; 262144 bytes/s shows as 2.0 Mb.
        if (speed > 131072 && speed <= 134217728) {
            return String.format(bitFormat, String.format("%.1f", speed / 131072.0F) + " Mb");
        }
        if (speed > 134217728) {
            return String.format(bitFormat, String.format("%.1f", speed / 134217728.0F) + " Gb");
        }
        return "";
    }

    /**
     * Performs the same conversion as formatSpeedWithLabel but returns only the number and unit,
     * with no surrounding format string.
     */
    public static String formatSpeedValue(Context context, long speed) {
        if (!AppUtils.getPrefs(context)
                .getString("speed_units", "bits")
                .equals("bits")) {
            return Formatter.formatFileSize(context, speed);
        }
        if (speed <= 128) {
            return String.format("%.0f", (float) (speed * 8)) + " b";
        }
        if (speed > 128 && speed <= 131072) {
            return String.format("%.0f", speed / 128.0F) + " Kb";
        }
        if (speed > 131072 && speed <= 134217728) {
            return String.format("%.1f", speed / 131072.0F) + " Mb";
        }
        if (speed > 134217728) {
            return String.format("%.1f", speed / 134217728.0F) + " Gb";
        }
        return "";
    }

    /**
     * Uses the same thresholds as formatSpeedWithLabel; only the speed_bits and speed_bytes format
     * strings differ.
     */
    public static String formatRateWithLabel(Context context, long rate) {
        String bitFormat = context.getString(R.string.speed_bits);
        String byteFormat = context.getString(R.string.speed_bytes);
        if (!AppUtils.getPrefs(context)
                .getString("speed_units", "bits")
                .equals("bits")) {
            return String.format(byteFormat, Formatter.formatFileSize(context, rate));
        }
        if (rate <= 128) {
            return String.format(bitFormat, String.format("%.0f", (float) (rate * 8)) + " b");
        }
        if (rate > 128 && rate <= 131072) {
            return String.format(bitFormat, String.format("%.0f", rate / 128.0F) + " Kb");
        }
        if (rate > 131072 && rate <= 134217728) {
            return String.format(bitFormat, String.format("%.1f", rate / 131072.0F) + " Mb");
        }
        if (rate > 134217728) {
            return String.format(bitFormat, String.format("%.1f", rate / 134217728.0F) + " Gb");
        }
        return "";
    }

}
