/*
 * Window-insets listener that keeps four views captured at construction and, on each inset
 * dispatch, passes them with the receiving view and its insets to AppPrefs.applyInsetsFourViews.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class FourViewInsetsListener implements OnApplyWindowInsetsListener {

	public final View firstView;
	public final View secondView;
	public final View thirdView;
	public final View fourthView;

	public FourViewInsetsListener(View firstView, View secondView, View thirdView, View fourthView) {
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		return AppPrefs.applyInsetsFourViews(firstView, secondView, thirdView, fourthView, view, windowInsetsCompat);
	}
}
