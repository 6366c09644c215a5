/*
 * Holds typed references to a list screen's views: an EmptyRecyclerView list, a progress bar, an
 * empty-state text and a button. All four are non-null and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class TorrentListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EmptyRecyclerView list;

  protected TorrentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView emptyText, ProgressBar progress, EmptyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyText = emptyText;
    this.progress = progress;
    this.list = list;
  }
}
