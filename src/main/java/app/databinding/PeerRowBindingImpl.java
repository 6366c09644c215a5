/*
 * Binds a peer row layout that has no variables. It uses the same id table and slot layout as the
 * file row: five slots, with the header view wrapped in its own binding. One dirty bit only
 * records whether the first pass after construction or invalidateAll has run, and no fields are
 * ever observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PeerRowBindingImpl extends PeerRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are filled by view id; slot 0 is the root container.
    sViewsWithIds.put(2131362772, 1);
    sViewsWithIds.put(2131362823, 2);
    sViewsWithIds.put(2131362767, 3);
    sViewsWithIds.put(2131361808, 4);
  }

  private long mDirtyFlags = -1L;

  public PeerRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PeerRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the tag removes the binding marker that mapBindings used to find the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // The local field count is 0, so there is never a registered field to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
