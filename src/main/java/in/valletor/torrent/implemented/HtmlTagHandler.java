package in.valletor.torrent.implemented;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Content Helper Class that drives handling of <li> tag by appending a bullet rather than displaying an empty tag
 */

public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Tags other than "li" are ignored. Each list item begins with a bullet and ends with a
     * newline, so consecutive items appear on separate lines.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        if ("li".equals(tag)) {

            if (opening) {
                output.append(" • ");
            } else {
                output.append("\n");
            }
        }

    }


}
