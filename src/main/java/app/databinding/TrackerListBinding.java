/*
 * Abstract holder for the tracker list views (list, empty text, progress bar) plus the detail
 * state that a subclass reads while binding. setState is left to the subclass, which marks the
 * state dirty and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackerListBinding extends ViewDataBinding {

  /**
   * May be null; TrackerFragmentBinding then treats the file count as zero and shows the progress
   * bar.
   */
  protected detail.TorrentDetailState mState;
  public final RecyclerView list;
  public final TextView emptyText;
  public final ContentLoadingProgressBar progressBar;

  protected TrackerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView list, TextView emptyText, ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
  }

  public abstract void setState(detail.TorrentDetailState state);
}
