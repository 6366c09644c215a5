/*
 * Holds typed references to a torrent row: an icon, a container, name and size text views, and an
 * optional header binding. The constructor sets them once, from the values its subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TorrentRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Nullable: the subclass passes null when the header's view slot is empty.
   */
  @Nullable
  public final HeaderBinding info;

  @NonNull
  public final TextView size;

  protected TorrentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layout, TextView name, HeaderBinding info, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.name = name;
    this.info = info;
    this.size = size;
  }
}
