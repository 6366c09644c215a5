/*
 * Holds typed references to the views of the settings3_adv_peers_country_flag layout: an icon, a
 * row container, title and summary texts, and an embedded switch binding. It also offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate and bind overload ends in one ViewDataBinding call with this fixed layout id, passing
 * null as the binding component when none is given. A concrete subclass resolves the views and
 * fills the final fields through the constructor.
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
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3AdvPeersCountryFlagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores each view argument once; the fields are final, so the subclass must resolve every view
   * before calling this.
   */
  public Settings3AdvPeersCountryFlagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, LinearLayout layout, TextView summary,
      SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @NonNull
  public static Settings3AdvPeersCountryFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null component routes this through the deprecated four-argument overload, so both
    // paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3AdvPeersCountryFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the component overload with null, which inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvPeersCountryFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Settings3AdvPeersCountryFlagBinding>inflateInternal(inflater, R.layout.settings3_adv_peers_country_flag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvPeersCountryFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Settings3AdvPeersCountryFlagBinding>inflateInternal(inflater, R.layout.settings3_adv_peers_country_flag, null, false, component);
  }

  public static Settings3AdvPeersCountryFlagBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3AdvPeersCountryFlagBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view under this layout id; the cast assumes the view
    // was inflated from settings3_adv_peers_country_flag.
    return (Settings3AdvPeersCountryFlagBinding)bind(component, view, R.layout.settings3_adv_peers_country_flag);
  }
}
