/*
 * Declares the typed root layout and label text of a single-label row, stored once from the values
 * a concrete binding resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBase extends ViewDataBinding {
	public final LinearLayout rootLayout;
	public final TextView labelText;
	/**
	 * localFieldCount goes unchanged to ViewDataBinding.
	 */
	protected LinearTextBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView labelText) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.labelText = labelText;
	}
}
