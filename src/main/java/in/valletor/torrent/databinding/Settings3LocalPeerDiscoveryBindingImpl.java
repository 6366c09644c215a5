/*
 * Concrete binding for settings3_local_peer_discovery. It maps the inflated tree into three slots:
 * 0 is the root layout, 1 is the title and 2 is the button. It passes them to the parent as
 * button, layout, title. Nothing is bound, so the dirty flag only records a pending rebind.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3LocalPeerDiscoveryBindingImpl extends Settings3LocalPeerDiscoveryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, which is why mapBindings gets a size of 3.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.btn, 2);
  }

  /**
   * Set to 1 by invalidateAll before any read.
   */
  private long mDirtyFlags = -1L;

  public Settings3LocalPeerDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private Settings3LocalPeerDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The button is slot 2 but the first argument, so the id table and these indexes must stay in
    // step.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's tag, then setRootTag stores this binding on the root.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the instance lock so the other flag methods see the change.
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
    // Accepts any variable id and value and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing here requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // hasPendingBindings then returns false until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
}
