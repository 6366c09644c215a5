/*
 * Keeps the torrent info panel in sync with a detail state through eleven dirty bits, updating
 * only the views whose inputs changed. setState sets a bit, and so do changes reported by the
 * observed options (local field 0) and snapshot (local field 1). requestRebind then leads to
 * executeBindings. That method copies and clears the bits, re-reads values from the state,
 * re-registers both observed objects and applies each view update behind its own mask. The two
 * checkboxes also write back: their inverse listeners, attached on a full rebind, copy the checked
 * state into state.options.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.entity.Torrent;
import model.FileEntry;
import binding.ByteCountBindingAdapter;

public class TorrentInfoBindingImpl extends TorrentInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 10 to 18 come from ids. Slots 0 to 9 are views found by binding tags, which is why
    // only those ten are cleared with setTag(null) in the constructor.
    sViewsWithIds.put(2131362212, 10);
    sViewsWithIds.put(2131362281, 11);
    sViewsWithIds.put(2131362675, 12);
    sViewsWithIds.put(2131362369, 13);
    sViewsWithIds.put(2131362106, 14);
    sViewsWithIds.put(2131362394, 15);
    sViewsWithIds.put(2131362108, 16);
    sViewsWithIds.put(2131362846, 17);
    sViewsWithIds.put(2131362366, 18);
  }

  /**
   * Runs when the sequential checkbox's checked state changes and copies it into the options. With
   * no state or no options the change is dropped.
   */
  private InverseBindingListener sequentialCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = TorrentInfoBindingImpl.this.sequentialCheckBox.isChecked();
      detail.TorrentDetailState state = TorrentInfoBindingImpl.this.mState;
      if (state != null) {
        detail.TorrentOptions options = state.options;
        if (options != null) {
          options.setSequential(checked);
        }
      }
    }
  };
  /**
   * The same write-back for the super-seeding checkbox, into options.setSuperSeeding.
   */
  private InverseBindingListener superSeedingCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = TorrentInfoBindingImpl.this.superSeedingCheckBox.isChecked();
      detail.TorrentDetailState state = TorrentInfoBindingImpl.this.mState;
      if (state != null) {
        detail.TorrentOptions options = state.options;
        if (options != null) {
          options.setSuperSeeding(checked);
        }
      }
    }
  };

  /**
   * Bits: 0x1 options whole change, 0x2 snapshot whole change, 0x4 state set, 0x8/0x10/0x20
   * options fields 17/25/8, 0x40/0x80/0x100/0x200 snapshot fields 5/30/33/32, 0x400 full rebind.
   * The initial -1 marks everything until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  private final androidx.core.widget.NestedScrollView scrollView;

  public TorrentInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private TorrentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 for the options object and slot 1 for the snapshot, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.internal.FlowLayout) bindings[12]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        );
    this.nameText.setTag(null);
    this.sequentialCheckBox.setTag(null);
    this.ratioText.setTag(null);
    this.pathText.setTag(null);
    this.createdText.setTag(null);
    // The scroll view is kept here because the parent class has no field for it; its bottom
    // padding is set on full rebinds.
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.progressText.setTag(null);
    this.statusText.setTag(null);
    this.superSeedingCheckBox.setTag(null);
    this.commentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set. Every mask in executeBindings includes 0x400, so this
        // refreshes every view and re-attaches the checkbox listeners.
        mDirtyFlags = 0x400L;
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
        return onChangeTorrentOptions((detail.TorrentOptions) object, fieldId);
      case 1 :
        return onChangeSnapshot((detail.TorrentSnapshot) object, fieldId);
    }
    return false;
  }
  /**
   * Maps snapshot field ids to bits; an unlisted id returns false, so no rebind is requested.
   * Example: field 30 sets 0x80, and among the update masks only the downloaded-size mask 0x486
   * contains it, so only that view is refreshed.
   */
  private boolean onChangeSnapshot(detail.TorrentSnapshot Snapshot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field 17 feeds the category name, 25 super seeding and 8 sequential. Field 0, a whole-object
   * change, refreshes all three.
   */
  private boolean onChangeTorrentOptions(detail.TorrentOptions TorrentOptions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 is in every value mask but not the full-rebind-only one, so a new state refreshes
   * every bound value without re-attaching listeners. The id 36 is the same one that
   * TrackerFragmentBinding.setVariable routes to setState.
   */
  @Override
  public void setState(detail.TorrentDetailState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change reported during this pass sets its bit
      // again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    detail.TorrentDetailState state = mState;
    String fileCountText;
    String torrentName;
    long downloadedSize;
    long torrentSize;
    long totalSize;
    String categoryName;
    boolean superSeeding;
    String status;
    boolean sequential;
    // Every local gets a value on every path, with null, false or 0 on paths that skip reading, so
    // the updates below show those defaults when the state, options or snapshot is null.
    if ((dirtyFlags & 0x7ffL) != 0) {
      if ((dirtyFlags & 0x43dL) != 0) {
        detail.TorrentOptions options;
        if (state != null) {
          options = state.options;
        } else {
          options = null;
        }
        // Registering the current options, or null, moves the observer off any previous options
        // object, so only the current state's options report changes.
        updateRegistration(0, options);
        // 0x40d is full rebind, state, options whole change or field 17, so a change to field 25
        // alone does not re-read the category name.
        if ((dirtyFlags & 0x40dL) != 0 && options != null) {
          categoryName = options.getCategoryName();
        } else {
          categoryName = null;
        }
        if ((dirtyFlags & 0x425L) != 0 && options != null) {
          sequential = options.isSequential();
        } else {
          sequential = false;
        }
        if ((dirtyFlags & 0x415L) != 0 && options != null) {
          superSeeding = options.isSuperSeeding();
        } else {
          superSeeding = false;
        }
      } else {
        superSeeding = false;
        sequential = false;
        categoryName = null;
      }
      if ((dirtyFlags & 0x7c6L) != 0) {
        detail.TorrentSnapshot snapshot;
        if (state != null) {
          snapshot = state.snapshot;
        } else {
          snapshot = null;
        }
        // The same re-registration for the snapshot, under local field 1.
        updateRegistration(1, snapshot);
        if ((dirtyFlags & 0x446L) != 0 && snapshot != null) {
          status = snapshot.getStatus();
        } else {
          status = null;
        }
        if ((dirtyFlags & 0x486L) != 0 && snapshot != null) {
          downloadedSize = snapshot.getDownloadedSize();
        } else {
          downloadedSize = 0L;
        }
        // Size and name both come from the snapshot's torrent; a null snapshot or torrent gives 0
        // and null.
        if ((dirtyFlags & 0x606L) != 0) {
          Torrent torrent;
          if (snapshot != null) {
            torrent = snapshot.getTorrent();
          } else {
            torrent = null;
          }
          if (torrent != null) {
            torrentSize = torrent.size;
            torrentName = torrent.name;
          } else {
            torrentSize = 0L;
            torrentName = null;
          }
        } else {
          torrentSize = 0L;
          torrentName = null;
        }
        if ((dirtyFlags & 0x506L) != 0) {
          TorrentInfo info;
          if (snapshot != null) {
            info = snapshot.getTorrentInfo();
          } else {
            info = null;
          }
          FileEntry[] files;
          if (info != null) {
            totalSize = info.totalSize;
            files = info.files;
          } else {
            totalSize = 0L;
            files = null;
          }
          // With no info or no file array the count text is "0"; an array of three files gives
          // "3".
          fileCountText = Integer.toString(files != null ? files.length : 0);
        } else {
          fileCountText = null;
          totalSize = 0L;
        }
      } else {
        totalSize = 0L;
        torrentSize = 0L;
        downloadedSize = 0L;
        fileCountText = null;
        torrentName = null;
        status = null;
      }
    } else {
      totalSize = 0L;
      torrentSize = 0L;
      downloadedSize = 0L;
      fileCountText = null;
      status = null;
      sequential = false;
      torrentName = null;
      categoryName = null;
      superSeeding = false;
    }
    if ((dirtyFlags & 0x606L) != 0) {
        ByteCountBindingAdapter.setByteCount(this.nameText, torrentSize);
        TextViewBindingAdapter.setText(this.createdText, torrentName);
    }
    if ((dirtyFlags & 0x425L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.sequentialCheckBox, sequential);
    }
    // Runs only on a full rebind, so the listeners and padding are set once after construction and
    // again after each invalidateAll, not on every state change.
    if ((dirtyFlags & 0x400L) != 0) {
        CompoundButtonBindingAdapter.setListeners(this.sequentialCheckBox, null, sequentialCheckBoxandroidCheckedAttrChanged);
        View view = this.scrollView;
        // The padding is the sum of two dimension resources, independent of the state.
        ViewBindingAdapter.setPaddingBottom(view,
            view.getResources().getDimension(2131165362) + this.scrollView.getResources().getDimension(2131165361));
        CompoundButtonBindingAdapter.setListeners(this.superSeedingCheckBox, null, superSeedingCheckBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x506L) != 0) {
        TextViewBindingAdapter.setText(this.ratioText, fileCountText);
        ByteCountBindingAdapter.setFormattedByteCount(this.commentText, totalSize, null);
    }
    if ((dirtyFlags & 0x486L) != 0) {
        TextView view = this.pathText;
        // Passes a string resource as the third argument, where the total-size update above passes
        // null.
        ByteCountBindingAdapter.setFormattedByteCount(view, downloadedSize, view.getResources().getString(2131951942));
    }
    if ((dirtyFlags & 0x40dL) != 0) {
        TextViewBindingAdapter.setText(this.progressText, categoryName);
    }
    if ((dirtyFlags & 0x446L) != 0) {
        TextViewBindingAdapter.setText(this.statusText, status);
    }
    // The super-seeding checkbox follows options field 25, new states and full rebinds.
    if ((dirtyFlags & 0x415L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.superSeedingCheckBox, superSeeding);
    }
  }
}
