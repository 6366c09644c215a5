/*
 * Binds a tracker list screen to a detail state. It observes the state's snapshot and shows either
 * the list or a progress bar, depending on whether the snapshot's meta info reports any files.
 * setState, or setVariable with id 36, stores the state and marks it dirty, and snapshot changes
 * arrive through onFieldChange. executeBindings then reads and re-registers the snapshot, sets
 * both visibilities together, and sets the list's bottom padding only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;

public class TrackerFragmentBinding extends TrackerListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the empty text is found by id, in slot 3; the root, progress bar and list are slots 0
    // to 2.
    sViewsWithIds.put(2131362257, 3);
  }

  private final android.widget.RelativeLayout rootLayout;

  /**
   * Bits: 0x1 snapshot whole change, 0x2 state set, 0x4 snapshot field 16, 0x8 full rebind; the
   * initial -1 lasts until invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public TrackerFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TrackerFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
        );
    this.list.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSnapshot((detail.TorrentSnapshot) object, fieldId);
    }
    return false;
  }
  /**
   * Field 16 is the only specific snapshot field watched here; other ids return false and request
   * nothing.
   */
  private boolean onChangeSnapshot(detail.TorrentSnapshot Snapshot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes reported during this pass schedule
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    detail.TorrentDetailState state = mState;
    long changedFlags = dirtyFlags & 0xfL;
    int listVisibility = 0;
    int progressVisibility;
    if (changedFlags != 0) {
      TorrentMetaInfo metaInfo = null;
      detail.TorrentSnapshot snapshot;
      if (state != null) {
        snapshot = state.snapshot;
      } else {
        snapshot = null;
      }
      // Registering the current snapshot, or null, detaches the observer from the previous state's
      // snapshot.
      updateRegistration(0, snapshot);
      if (snapshot != null) {
        metaInfo = snapshot.getMetaInfo();
      }
      // Until the meta info reports any files, the progress bar is shown instead of the list
      boolean noFiles = (metaInfo != null ? metaInfo.fileCount : 0) == 0;
      if (changedFlags != 0) {
        dirtyFlags |= noFiles ? 0xa0L : 0x50L;
      }
      // Example: a null state or snapshot counts as zero files, so the list is GONE and the
      // progress bar VISIBLE; a fileCount of 4 gives the reverse.
      listVisibility = noFiles ? View.GONE : View.VISIBLE;
      progressVisibility = noFiles ? View.VISIBLE : View.GONE;
    } else {
      progressVisibility = 0;
    }
    // The visibilities are applied only when one of the four bits is set, so the 0 defaults from
    // the else branch never reach the views.
    if ((dirtyFlags & 0xfL) != 0) {
        this.list.setVisibility(listVisibility);
        this.progressBar.setVisibility(progressVisibility);
    }
    // The padding depends only on resources, so it is set on full rebinds and not on snapshot
    // changes.
    if ((dirtyFlags & 0x8L) != 0) {
        View view = this.list;
        ViewBindingAdapter.setPaddingBottom(view,
            view.getResources().getDimension(2131165362) + this.list.getResources().getDimension(2131165361));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (36 == variableId) {
      setState((detail.TorrentDetailState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(detail.TorrentDetailState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
}
