package in.valletor.torrent.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import in.valletor.torrent.R;

/**
 * Header of an expandable section: its arrow (_expansion_header_arrow) turns over each time the
 * section is toggled.
 */
public class ExpansionHeader extends LinearLayout {

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleIndicator() {
        ImageView arrow = findViewById(R.id._expansion_header_arrow);
        if (arrow != null) {
            arrow.setRotation(arrow.getRotation() == 0 ? 180 : 0);
        }
    }
}
