/*
 * Declares typed references for an image row: the root layout, an icon, a title text and a nested
 * header binding, each stored once by the constructor from the values a concrete binding resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBase extends ViewDataBinding {
	public final ImageView iconView;
	public final LinearLayout rootLayout;

	/**
	 * A nested binding rather than a view. It may be null when the subclass finds no view for it.
	 */
	public final HeaderBinding itemBinding;
	public final TextView titleText;
	protected ImageRowBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout rootLayout, HeaderBinding itemBinding, TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.rootLayout = rootLayout;
		this.itemBinding = itemBinding;
		this.titleText = titleText;
	}
}
