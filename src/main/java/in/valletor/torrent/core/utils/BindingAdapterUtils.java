package in.valletor.torrent.core.utils;

import android.text.format.Formatter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * The text formatters the data bindings call: ViewTextFormatter's setDateText and setSizeText under
 * the names the bindings use.
 */
public final class BindingAdapterUtils {

    private BindingAdapterUtils() {
    }

    /** Date and time of unixTime (milliseconds) in the default locale. */
    public static void formatDate(TextView view, long unixTime) {
        view.setText(DateFormat.getDateTimeInstance().format(new Date(unixTime)));
    }

    /** The size in bytes, put into formatWith when there is one. */
    public static void formatFileSize(TextView view, long size, String formatWith) {
        String formattedSize = Formatter.formatFileSize(view.getContext(), size);
        view.setText(formatWith == null ? formattedSize : String.format(formatWith, formattedSize));
    }
}
