/*
 * Lays ViewPager2 pages out as a carousel. Pages more than one position away are hidden. Nearer
 * pages shrink toward 85% size, fade toward half opacity, and shift sideways by an offset taken
 * from their shrink margins.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class CarouselPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0f);

        } else if (position <= 1) {
            // The scale hits its 0.85 floor once |position| reaches 0.15, so only pages close to
            // the centre grow past it; position 0.1 gives 0.9.
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            float vertMargin = (pageHeight * (1 - scaleFactor)) / 2;
            float horzMargin = (pageWidth * (1 - scaleFactor)) / 2;

            if (position < 0) {
                float translationX = (horzMargin - (vertMargin / 2) - (0.2f * horzMargin));
                page.setTranslationX(translationX);
            } else {
                // For a 1000x2000 page at position 0.5: horzMargin 75, vertMargin 150, so
                // translationX = -75 + 75 + 15 = 15.
                float translationX = (-horzMargin + (vertMargin / 2) + (0.2f * horzMargin));
                page.setTranslationX(translationX);
            }

            // Scale the page down (between 0.85 and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Maps scale 0.85..1 linearly onto alpha 0.5..1; scale 0.9 gives 0.5 +
            // (0.05/0.15)*0.5, about 0.67.
            page.setAlpha(0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)));

        } else { // (1,+Infinity]
            page.setAlpha(0f);
        }
    }
}
