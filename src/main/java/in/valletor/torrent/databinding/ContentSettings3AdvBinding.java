/*
 * Declares the typed view fields of the content_settings3__adv data-binding layout, including
 * nested bindings for its included sub-layouts, along with the static entry points that create it.
 * The class is abstract: each inflate and bind overload goes through ViewDataBinding with the
 * layout id and a binding component, and the data binding library builds the concrete instance,
 * which passes the views to the constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import in.valletor.torrent.R;

public abstract class ContentSettings3AdvBinding extends ViewDataBinding {
  @NonNull
  public final TextView advProTitle;

  @NonNull
  public final TextView behaviourTitle;

  @NonNull
  public final NestedScrollView contentMain;

  /**
   * Fields typed as Settings3Adv...Binding are bindings of their own for included layouts, so
   * their views are reached through a second field access, for example a field of seeding.
   */
  @NonNull
  public final Settings3AdvFirstlastpiecesBinding firstlastpieces;

  @NonNull
  public final TextView limitations;

  @NonNull
  public final TextView network;

  @NonNull
  public final TextView networkTitle;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView othersTitle;

  @NonNull
  public final Settings3AdvPeersCountryFlagBinding peersFlag;

  @NonNull
  public final TextView proxy;

  @NonNull
  public final Settings3AdvRoamingBinding romaing;

  @NonNull
  public final TextView rss;

  @NonNull
  public final TextView scheduling;

  @NonNull
  public final Settings3AdvStopSeedingBinding seeding;

  @NonNull
  public final TextView storage;

  @NonNull
  public final Settings3AdvStreamingHostBinding streamingHost;

  @NonNull
  public final Settings3AdvStreamingPortBinding streamingPort;

  @NonNull
  public final Settings3AdvStreamingRandomPortBinding streamingRandomPort;

  @NonNull
  public final TextView streamingTitle;

  @NonNull
  public final TextView trackers;

  /**
   * Rows that Settings3_Adv binds besides the ones above: two switches and the rows that open the
   * preference screens.
   */
  @NonNull
  public final MaterialSwitch deleteFiles;

  @NonNull
  public final MaterialSwitch streaming;

  @NonNull
  public final TextView webSeeding;

  @NonNull
  public final TextView dht;

  @NonNull
  public final TextView connection;

  @NonNull
  public final TextView encryption;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView general;

  /**
   * Called through super by a subclass, since the class is abstract; the first three arguments go
   * unchanged to ViewDataBinding, and every other argument is stored in the field of the same
   * name.
   */
  public ContentSettings3AdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advProTitle, TextView behaviourTitle, NestedScrollView contentMain,
      Settings3AdvFirstlastpiecesBinding firstlastpieces, TextView limitations, TextView network,
      TextView networkTitle, TextView notifications, TextView othersTitle,
      Settings3AdvPeersCountryFlagBinding peersFlag, TextView proxy,
      Settings3AdvRoamingBinding romaing, TextView rss, TextView scheduling,
      Settings3AdvStopSeedingBinding seeding, TextView storage,
      Settings3AdvStreamingHostBinding streamingHost, Settings3AdvStreamingPortBinding streamingPort,
      Settings3AdvStreamingRandomPortBinding streamingRandomPort, TextView streamingTitle,
      TextView trackers, MaterialSwitch deleteFiles, MaterialSwitch streaming, TextView webSeeding,
      TextView dht, TextView connection, TextView encryption, TextView permission, TextView general) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advProTitle = advProTitle;
    this.behaviourTitle = behaviourTitle;
    this.contentMain = contentMain;
    this.firstlastpieces = firstlastpieces;
    this.limitations = limitations;
    this.network = network;
    this.networkTitle = networkTitle;
    this.notifications = notifications;
    this.othersTitle = othersTitle;
    this.peersFlag = peersFlag;
    this.proxy = proxy;
    this.romaing = romaing;
    this.rss = rss;
    this.scheduling = scheduling;
    this.seeding = seeding;
    this.storage = storage;
    this.streamingHost = streamingHost;
    this.streamingPort = streamingPort;
    this.streamingRandomPort = streamingRandomPort;
    this.streamingTitle = streamingTitle;
    this.trackers = trackers;
    this.deleteFiles = deleteFiles;
    this.streaming = streaming;
    this.webSeeding = webSeeding;
    this.dht = dht;
    this.connection = connection;
    this.encryption = encryption;
    this.permission = permission;
    this.general = general;
  }

  @NonNull
  public static ContentSettings3AdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, inflating with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentSettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the next overload with the default component: root supplies layout params, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentSettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library holds for
    // content_settings3__adv, typed here by the explicit type argument.
    return ViewDataBinding.<ContentSettings3AdvBinding>inflateInternal(inflater, R.layout.content_settings3__adv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentSettings3AdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSettings3AdvBinding>inflateInternal(inflater, R.layout.content_settings3__adv, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ContentSettings3AdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSettings3AdvBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind takes the layout id so it can pick the binding for that
    // layout; its ViewDataBinding result is narrowed by the cast to this abstract type.
    return (ContentSettings3AdvBinding)bind(component, view, R.layout.content_settings3__adv);
  }
}
