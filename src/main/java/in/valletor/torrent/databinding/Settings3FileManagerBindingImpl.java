/*
 * Concrete binding for settings3_file_manager. It maps the inflated tree into a three-slot array:
 * slot 0 is the root layout and slots 1 and 2 are the switch and the title. The switch slot is
 * wrapped in its own SwitchWidgetBinding before being passed up. With nothing bound, the dirty
 * flag only marks a requested rebind, which executeBindings clears.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3FileManagerBindingImpl extends Settings3FileManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, hence the array size of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.switch_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  /**
   * Replaced by 1 in the constructor's invalidateAll before any read.
   */
  private long mDirtyFlags = -1L;

  public Settings3FileManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private Settings3FileManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is wrapped through SwitchWidgetBinding.bind, and null is passed when mapBindings
    // found no view for that id.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , bindings[1] != null ? SwitchWidgetBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag, then setRootTag links the root to this binding for later lookups.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the instance lock so that readers on other threads see the update.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Leaves hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
