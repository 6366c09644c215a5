/*
 * Concrete binding for settings3_checkupdates. It maps the inflated tree into a five-slot array
 * and hands the slots to the parent constructor: slot 0 is the root layout and slots 1 to 4 are
 * the views listed in the static id table. No variables or observed fields are bound, so the dirty
 * flag only records whether a rebind has been requested. executeBindings just clears that flag.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3CheckupdatesBindingImpl extends Settings3CheckupdatesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
    // size passed to mapBindings (5) is the highest slot plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.update_channel_button, 2);
    sViewsWithIds.put(R.id.update_stable_button, 3);
    sViewsWithIds.put(R.id.update_beta_button, 4);
  }

  /**
   * Nonzero means a rebind is pending; the constructor's invalidateAll replaces this -1 with 1
   * before any read.
   */
  private long mDirtyFlags = -1L;

  public Settings3CheckupdatesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private Settings3CheckupdatesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: the beta button is slot 4 and the stable button slot 3, so
    // the id table and these casts must change together.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    // Clears the root's own tag, then setRootTag marks the root with this binding so that later
    // bind calls on the same view can find it.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the instance lock so that hasPendingBindings and executeBindings read a
        // consistent value.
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
    // There are no observed fields, so no change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
