/*
 * Holds typed references to the four views of the item_feed_items_list layout: a card, a menu
 * button and two text views. It also offers static factories that either inflate that layout or
 * bind to a view tree that already exists. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and the concrete binding that comes back fills
 * the final fields through the constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public abstract class ItemFeedItemsListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final TextView pubDate;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The fields are final, so the views must
   * already be found before this runs and cannot be swapped later.
   */
  public ItemFeedItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageButton menu, TextView pubDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.menu = menu;
    this.pubDate = pubDate;
    this.title = title;
  }

  @NonNull
  public static ItemFeedItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component. Every inflate overload ends in the four-argument form or
    // its two-argument sibling with the same layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemFeedItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached to any container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemFeedItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedItemsListBinding>inflateInternal(inflater, R.layout.item_feed_items_list, null, false, component);
  }

  public static ItemFeedItemsListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemFeedItemsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over the existing children of view without inflating anything, then casts
    // the result to this type.
    return (ItemFeedItemsListBinding) ViewDataBinding.bind(component, view, R.layout.item_feed_items_list);
  }
}
