/*
 * Concrete binding for the speed-units layout, which has no variables or expressions. mapBindings
 * gathers the layout's views into an array, and the constructor passes them to the parent. A dirty
 * flag tracks whether a rebind is pending: it is set to 1 on invalidation and cleared by
 * executeBindings. Because the flag starts with every bit set and the constructor invalidates at
 * once, hasPendingBindings is true until the first executeBindings.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3SpeedunitsBindingImpl extends Settings3SpeedunitsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Slot numbers match the array indexes used in the constructor below. Slot 0 is taken by the
      // root, so these run from 1 to 4.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(R.id.speed_button, 2);
      sViewsWithIds.put(R.id.bits_button, 3);
      sViewsWithIds.put(R.id.bytes_button, 4);
  }

  public Settings3SpeedunitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 5 slots: the root plus the title, the toggle group and the two buttons.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Settings3SpeedunitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slots: 3 is the bits button, 4 the bytes button, 0 the root layout, 2 the
    // toggle group and 1 the title.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the marker tag that mapBindings used to find the root; setRootTag then records this
    // binding on the root.
    this.layout.setTag(null);
    setRootTag(root);
    // Comes after every field is assigned, so the rebind it requests sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of calling it directly.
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
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; there is nothing to bind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
