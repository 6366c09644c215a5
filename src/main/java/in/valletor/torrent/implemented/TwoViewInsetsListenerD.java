/*
 * Window-insets listener that holds two views captured at construction and, on each inset
 * dispatch, passes them with the receiving view and its insets to AppPrefs.applyInsetsB, returning
 * that result to the framework.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TwoViewInsetsListenerD implements OnApplyWindowInsetsListener {

	public final View firstView;
	public final View secondView;

	public TwoViewInsetsListenerD(View firstView, View secondView) {
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		return AppPrefs.applyInsetsB(firstView, secondView, view, windowInsetsCompat);
	}
}
