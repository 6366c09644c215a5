/*
 * Abstract holder for one peer row's views: icon, container, title, subtitle and a nested header
 * binding. The constructor stores them once for callers that fill the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PeerRowBinding extends ViewDataBinding {

  public final ImageView icon;
  public final LinearLayout container;
  public final TextView title;
  /**
   * Null when the row's layout has no header view, as PeerRowBindingImpl's constructor shows.
   */
  public final HeaderBinding header;
  public final TextView subtitle;

  protected PeerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon, LinearLayout container, TextView title
      , HeaderBinding header
      , TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.header = header;
    this.subtitle = subtitle;
  }
}
