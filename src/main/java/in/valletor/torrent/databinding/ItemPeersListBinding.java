/*
 * Holds typed references to the nine views of the item_peers_list layout: seven text views, a
 * countryFlag image and a progress bar. The static inflate and bind factories each route to
 * ViewDataBinding with the item_peers_list id. The concrete binding that comes back fills every
 * field through the constructor, and the root view has no field here. The fields are final and
 * non-null, so callers can set text and progress on them as soon as any factory returns.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public abstract class ItemPeersListBinding extends ViewDataBinding {
  @NonNull
  public final TextView client;

  @NonNull
  public final TextView connectionType;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView port;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView relevance;

  @NonNull
  public final TextView totalDownloadUpload;

  @NonNull
  public final TextView upDownSpeed;

  /**
   * The parameter order is fixed by the subclass call: client, connectionType, countryFlag, ip,
   * port, progress, relevance, totalDownloadUpload, upDownSpeed. Reordering it needs a matching
   * change there.
   */
  public ItemPeersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView client, TextView connectionType, ImageView countryFlag, TextView ip, TextView port,
      ProgressBar progress, TextView relevance, TextView totalDownloadUpload, TextView upDownSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.client = client;
    this.connectionType = connectionType;
    this.countryFlag = countryFlag;
    this.ip = ip;
    this.port = port;
    this.progress = progress;
    this.relevance = relevance;
    this.totalDownloadUpload = totalDownloadUpload;
    this.upDownSpeed = upDownSpeed;
  }

  @NonNull
  public static ItemPeersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null binding component. The result is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemPeersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_peers_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemPeersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stands alone.
    return ViewDataBinding.<ItemPeersListBinding>inflateInternal(inflater, R.layout.item_peers_list, null, false, component);
  }

  public static ItemPeersListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemPeersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated; the views are looked up under the given view.
    return (ItemPeersListBinding) ViewDataBinding.bind(component, view, R.layout.item_peers_list);
  }
}
