/*
 * Holds typed references to the ten views of the item_torrent_content_file layout: a card, a
 * divider, icon and playImage images, name and status texts, a priority check box, a progress bar,
 * and two RelativeLayout containers, main and play. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with the item_torrent_content_file id, and the bind overloads
 * reach ViewDataBinding.bind. The views are found there and passed into the constructor. Because
 * the fields are final, a binding always points at the views it was created with.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public abstract class ItemTorrentContentFileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * The divider is typed only as View, so only base View methods apply to it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final CheckBox priority;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  /**
   * The ten view arguments arrive in field order, after the component, root and local field count
   * that go to ViewDataBinding.
   */
  public ItemTorrentContentFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, View divider, ImageView icon,
      RelativeLayout main, TextView name, RelativeLayout play, ImageView playImage,
      CheckBox priority, ProgressBar progress, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.divider = divider;
    this.icon = icon;
    this.main = main;
    this.name = name;
    this.play = play;
    this.playImage = playImage;
    this.priority = priority;
    this.progress = progress;
    this.status = status;
  }

  @NonNull
  public static ItemTorrentContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component. The layout id is fixed, so only the parent and the attach mode
    // vary.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTorrentContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_torrent_content_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTorrentContentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTorrentContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ItemTorrentContentFileBinding>inflateInternal(inflater, R.layout.item_torrent_content_file, null, false, component);
  }

  public static ItemTorrentContentFileBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemTorrentContentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding over view without inflating anything, cast to this type.
    return (ItemTorrentContentFileBinding) ViewDataBinding.bind(component, view, R.layout.item_torrent_content_file);
  }
}
