/*
 * Holds typed references to a small info row: a container with title and subtitle text views. All
 * three are non-null and set once by the constructor from the subclass's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmallInfoRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  protected SmallInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }
}
