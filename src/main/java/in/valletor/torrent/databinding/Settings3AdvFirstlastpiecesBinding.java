/*
 * Declares the typed fields of the data-binding layout settings3_adv_firstlastpieces: an image,
 * the LinearLayout named layout, title and summary texts, and a nested SwitchWidgetBinding for the
 * switch. The static bind and inflate overloads delegate to ViewDataBinding's bind and
 * inflateInternal with this layout id and cast the result. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so every route ends in a component-taking method.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3AdvFirstlastpiecesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView summary;

  /**
   * A binding of its own for the switch_layout child rather than a view; the switch's views are
   * reached through it.
   */
  @NonNull
  public final SwitchWidgetBinding switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Called by the subclass, which passes 0 for _localFieldCount together with the views it mapped
   * from the layout.
   */
  public Settings3AdvFirstlastpiecesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, LinearLayout layout, TextView summary,
      SwitchWidgetBinding switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.layout = layout;
    this.summary = summary;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Deprecated
  @Nullable
  public static Settings3AdvFirstlastpiecesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type; the result is
    // marked Nullable.
    return (Settings3AdvFirstlastpiecesBinding)bind(component, view, R.layout.settings3_adv_firstlastpieces);
  }

  @Deprecated
  @NonNull
  public static Settings3AdvFirstlastpiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Settings3AdvFirstlastpiecesBinding)inflateInternal(inflater, R.layout.settings3_adv_firstlastpieces, null, false, component);
  }

  public static Settings3AdvFirstlastpiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Settings3AdvFirstlastpiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3AdvFirstlastpiecesBinding)inflateInternal(inflater, R.layout.settings3_adv_firstlastpieces, root, attachToRoot, component);
  }

  @NonNull
  public static Settings3AdvFirstlastpiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Settings3AdvFirstlastpiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
