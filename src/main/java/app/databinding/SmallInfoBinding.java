/*
 * Holds typed references to a small info block: a container with title and subtitle text views.
 * The constructor sets them once, and all three are marked non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmallInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  protected SmallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }
}
