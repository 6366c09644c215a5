/*
 * Holds typed references to the seven views of the item_seeded layout: five text views, a
 * countryFlag image and a LinearLayout named main. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with the item_seeded id, and the bind overloads end in
 * ViewDataBinding.bind. The views therefore come from the concrete binding's lookup, not from this
 * class, and reach the fields through the constructor.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemSeededBinding extends ViewDataBinding {
  @NonNull
  public final TextView client;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView ip;

  /**
   * main is an inner container, not the root; the root card has no field in this class.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView totalDownloadUpload;

  @NonNull
  public final TextView upDownSpeed;

  /**
   * The argument order must match the subclass call, which passes client, countryFlag, ip, main,
   * port, totalDownloadUpload and upDownSpeed in this sequence.
   */
  public ItemSeededBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView client, ImageView countryFlag, TextView ip, LinearLayout main, TextView port,
      TextView totalDownloadUpload, TextView upDownSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.client = client;
    this.countryFlag = countryFlag;
    this.ip = ip;
    this.main = main;
    this.port = port;
    this.totalDownloadUpload = totalDownloadUpload;
    this.upDownSpeed = upDownSpeed;
  }

  @NonNull
  public static ItemSeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; with a null root the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_seeded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeededBinding>inflateInternal(inflater, R.layout.item_seeded, null, false, component);
  }

  public static ItemSeededBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSeededBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeededBinding) ViewDataBinding.bind(component, view, R.layout.item_seeded);
  }
}
