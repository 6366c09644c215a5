/*
 * Declares typed references to the views of an add-torrent layout, so callers reach each widget
 * without looking it up. A concrete binding class finds every view in the inflated layout and
 * passes them to the constructor, which stores each one in a public final field. The handler field
 * is the only field declared here that can change after construction. It is set through the
 * abstract setter, so how it is stored and when views rebind is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;

public abstract class AddTorrentBase extends ViewDataBinding {
	public final TextView labelText;
	public final TextView valueText;
	public final CheckBox enableCheckBox;
	public final TextView hintText;
	public final ImageButton browseButton;
	public final TextView sizeText;
	public final TextView countText;
	public final TextView ratioText;
	public final TextView progressText;
	public final TextView statusText;
	public final CheckBox sequentialCheckBox;
	public final LinearLayout optionsLayout;
	public final TextInputLayout pathInputLayout;
	public final LinearLayout filesLayout;
	public final LinearLayout trackersLayout;
	public final LinearLayout webSeedsLayout;
	public final TextInputEditText nameInputEdit;
	public final TextView pathText;
	public final CheckBox startCheckBox;
	public final TextView errorText;
	public final CheckBox privateCheckBox;
	public final TextView dateText;
	/**
	 * Protected and not final so the concrete subclass can store the value passed to
	 * setAddTorrentHandler. It is never assigned here, so it stays null until that setter runs.
	 */
	protected AddTorrentHandler addTorrentHandler;
	/**
	 * Arguments arrive in the order the subclass pulls them from its bindings array.
	 * localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
	 * fields.
	 */
	protected AddTorrentBase(Object bindingComponent, View root, int localFieldCount, TextView labelText, TextView valueText, CheckBox enableCheckBox, TextView hintText, ImageButton browseButton, TextView sizeText, TextView countText, TextView ratioText, TextView progressText, TextView statusText, CheckBox sequentialCheckBox, LinearLayout optionsLayout, TextInputLayout pathInputLayout, LinearLayout filesLayout, LinearLayout trackersLayout, LinearLayout webSeedsLayout, TextInputEditText nameInputEdit, TextView pathText, CheckBox startCheckBox, TextView errorText, CheckBox privateCheckBox, TextView dateText) {
		super(bindingComponent, root, localFieldCount);
		this.labelText = labelText;
		this.valueText = valueText;
		this.enableCheckBox = enableCheckBox;
		this.hintText = hintText;
		this.browseButton = browseButton;
		this.sizeText = sizeText;
		this.countText = countText;
		this.ratioText = ratioText;
		this.progressText = progressText;
		this.statusText = statusText;
		this.sequentialCheckBox = sequentialCheckBox;
		this.optionsLayout = optionsLayout;
		this.pathInputLayout = pathInputLayout;
		this.filesLayout = filesLayout;
		this.trackersLayout = trackersLayout;
		this.webSeedsLayout = webSeedsLayout;
		this.nameInputEdit = nameInputEdit;
		this.pathText = pathText;
		this.startCheckBox = startCheckBox;
		this.errorText = errorText;
		this.privateCheckBox = privateCheckBox;
		this.dateText = dateText;
	}
	/**
	 * Only the concrete binding knows how the handler feeds its expressions, so the setter is
	 * abstract here.
	 */
	public abstract void setAddTorrentHandler(AddTorrentHandler addTorrentHandler);
}
