package app.format;

import android.content.Context;
import android.widget.TextView;

import in.valletor.torrent.implemented.TransferFormat;
import in.valletor.torrent.implemented.AppUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public abstract class ViewTextFormatter{

    public ViewTextFormatter() {
    }

    ////////// TEXT VIEW FORMATTERS //////////
    /**
     * Set the <code>text</code> of the <code>view</code> to its <code>unixTime</code> in date and time format
     * <p>
     * <i>Set <code>text</code> only</i>
     *
     * @see DateFormat
     */
    public static void setDateText(TextView view, long unixTime) {
        // Date takes milliseconds since the epoch. The text follows the default locale and time
        // zone.
        view.setText(DateFormat.getDateTimeInstance().format(new Date(unixTime)));
    }

    public static String formatBytesOrInfinity(Context context, long v) {
        // Zero or negative sizes show as the infinity sign, so 0 gives "∞".
        return v <= 0 ? "\u221e": TransferFormat.formatSize(v);
    }

    /**
     * Set the <code>text</code> of the <code>view</code> to its <code>size</code> in bytes, if the <code>size</code> is greater than or equal to zero<br>
     * If the <code>size</code> is smaller than zero, set the <code>text</code> to a placeholder
     * <p>
     * <i>Set <code>text</code> only</i>
     *
     * @param formatWith optional format string that receives the formatted size
     * @see TransferFormat#formatSize
     */
    public static void setSizeText(TextView view, long size, String formatWith) {
        final Context context = view.getContext();
        // Only negative sizes get the placeholder; zero is formatted as a size.
        final String formattedSize = size >= 0
                ? TransferFormat.formatSize(size)
                : context.getString(2131952109);

        // formatWith must contain one slot that takes the formatted size string.
        view.setText(
                formatWith == null
                        ? formattedSize
                        : String.format(formatWith, formattedSize)
        );
    }

    /**
     * Set the <code>text</code> of the <code>view</code> to a decimal <code>value</code><br>
     * The decimal notation for the text is based on the <code>Locale.getDefault()</code>
     * <p>
     * <i>Set <code>text</code> only</i>
     *
     * @param precision the no. of places to show after the decimal separator
     */
    public static void setDecimalText(TextView view, double value, int precision) {
        // Zero or negative precision falls back to 3 places, so whole numbers cannot be requested.
        // With precision 2, 1234.5 gives "1,234.50" in an English locale.
        if (precision <= 0) {
            precision = 3;
        }
        final String format = "%,." + precision + "f";
        view.setText(
                String.format(Locale.getDefault(), format, value)
        );
    }

    public static String formatCountSummary(Context context, int succ, int total, int size) {
        return context.getString(2131952586, succ, total, TransferFormat.formatSize(size));
    }

    public static String formatCountSummaryArray(Context context, int succ, int total, int size) {
        // Passes the same values as formatCountSummary, only as an explicit array.
        return context.getString(2131952586, new Object[]{succ, total, TransferFormat.formatSize(size)});
    }

    public static String formatProgress(Context context, long downloaded, long total, int progress) {
        // At 100 percent the total is shown as downloaded, so both sizes match even if the
        // downloaded count lags.
        return context.getString(2131951777, TransferFormat.formatSize(progress == 100 ? total : downloaded), TransferFormat.formatSize(total), progress);
    }

    public static String formatSpeed(Context context, long dl, long ul) {
        // If the preference is unset, speeds are shown in bits.
        final boolean bitValue = Objects.equals(AppUtils.getPrefs(context).getString("speed_units", "bits"), "bits");

        final int formatForBit = 2131951789;
        final int formatForByte = 2131951788;

        // Upload is formatted first, then download; the format strings' slots follow that order.
        return context.getString(bitValue ? formatForBit : formatForByte, TransferFormat.formatSpeed(context, ul), TransferFormat.formatSpeed(context, dl));
    }

    /** Time left as h:mm:ss (or mm:ss); unknown or endless shows as the infinity sign. */
    public static String formatETA(Context context, long seconds) {
        return seconds < 0 || seconds == Long.MAX_VALUE ? "\u221e" : android.text.format.DateUtils.formatElapsedTime(seconds);
    }

    /** "done/total pieces" with the piece size, for the pieces page. */
    public static String formatPiecesInfo(Context context, int downloaded, int total, int pieceLength) {
        return context.getString(in.valletor.torrent.R.string.torrent_pieces_info, downloaded, total, TransferFormat.formatSize(pieceLength));
    }

}
