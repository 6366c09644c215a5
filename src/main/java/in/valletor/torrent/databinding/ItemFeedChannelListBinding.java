/*
 * Declares the data-binding holder for item_feed_channel_list: seven public view fields and static
 * factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id and casts the returned binding to this type. In ItemFeedChannelListBindingImpl
 * the card field is the layout root. Overloads without a component pass null.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public abstract class ItemFeedChannelListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView error;

  @NonNull
  public final View indicatorCurOpenFeed;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView url;

  /**
   * _localFieldCount is the number of observed fields passed to ViewDataBinding.
   * ItemFeedChannelListBindingImpl passes 0.
   */
  public ItemFeedChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextView error, View indicatorCurOpenFeed, TextView lastUpdate,
      LinearLayout main, TextView name, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.error = error;
    this.indicatorCurOpenFeed = indicatorCurOpenFeed;
    this.lastUpdate = lastUpdate;
    this.main = main;
    this.name = name;
    this.url = url;
  }

  @NonNull
  public static ItemFeedChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with null: no parent and no attachment.
    return inflate(inflater, null);
  }

  public static ItemFeedChannelListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using no binding component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemFeedChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal returning the binding registered for
    // item_feed_channel_list.
    return (ItemFeedChannelListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemFeedChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return (ItemFeedChannelListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_channel_list, null, false, component);
  }

  @Deprecated
  public static ItemFeedChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds around the view.
    return (ItemFeedChannelListBinding) ViewDataBinding.bind(component, view, R.layout.item_feed_channel_list);
  }
}
