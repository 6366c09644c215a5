/*
 * Gives typed access to the settings3_themes layout: an icon, a colour card, a title and the root
 * layout. The inflate forms build the view through ViewDataBinding.inflateInternal; shorter forms
 * fill in a null parent, false for attachment, or a null component. bind wraps a view already
 * inflated from this layout. The subclass assigns every field once through the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3ThemesBinding extends ViewDataBinding {

  @NonNull public final ImageView ImageView01;

  @NonNull public final CardView colorCard;

  @NonNull public final LinearLayout layout;

  @NonNull public final TextView title;

  /**
   * The subclass passes 0 for _localFieldCount, as no observable fields are tracked.
   */
  public Settings3ThemesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView01, CardView colorCard,
      LinearLayout layout, TextView title) {
    // The parent must come first because it takes ownership of the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView01 = ImageView01;
    this.colorCard = colorCard;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static Settings3ThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static Settings3ThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the view itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static Settings3ThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Settings3ThemesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_themes, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Settings3ThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (Settings3ThemesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings3_themes, root, attachToRoot, component);
  }

  public static Settings3ThemesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static Settings3ThemesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from settings3_themes, or the cast fails.
    return (Settings3ThemesBinding)bind(component, view, R.layout.settings3_themes);
  }
}
