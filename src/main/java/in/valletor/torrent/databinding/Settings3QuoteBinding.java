/*
 * Declares the handles for the settings3_quote layout, a LinearLayout named main and a title text,
 * together with the static bind and inflate factories. All of these reach ViewDataBinding's bind
 * or inflateInternal with that layout id. They substitute DataBindingUtil's default component when
 * none is given.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class Settings3QuoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  /**
   * Only two views and no included layout. Both are fixed for the binding's lifetime since the
   * fields are final.
   */
  public Settings3QuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout main, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.title = title;
  }

  /**
   * Binds a view inflated elsewhere. The layout id passed down lets the lookup check it belongs to
   * this layout.
   */
  public static Settings3QuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Settings3QuoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (Settings3QuoteBinding)bind(component, view, R.layout.settings3_quote);
  }

  @NonNull
  public static Settings3QuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Settings3QuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Settings3QuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Settings3QuoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_quote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Settings3QuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container LayoutParams apply and nothing is attached.
    return (Settings3QuoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings3_quote, null, false, component);
  }
}
