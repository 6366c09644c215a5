/*
 * Concrete binding for settings3_identity_block. It maps the inflated tree into a four-slot array:
 * slot 0 is the root, 1 is the switch, 2 is the title and 3 is ImageView01. The slots are handed
 * to the parent in its parameter order, with the switch wrapped in its own binding. The dirty flag
 * only tracks whether a rebind was requested.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3IdentityBlockBindingImpl extends Settings3IdentityBlockBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes read in the private constructor; slot 0 is the
    // root, so 4 slots are needed.
    sViewsWithIds.put(R.id.switch_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.ImageView01, 3);
  }

  /**
   * Overwritten with 1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public Settings3IdentityBlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private Settings3IdentityBlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ImageView01 comes from slot 3 but is the first argument; the switch slot is wrapped by
    // SwitchWidgetBinding.bind, and null is passed if it is absent.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , bindings[1] != null ? SwitchWidgetBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag, then setRootTag associates the root with this binding.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock that hasPendingBindings and executeBindings also take.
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
    // Returns true for any id and value without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
