/*
 * Binds a file row layout that has no variables. It maps five views into slots by id, wraps the
 * header view in its own binding, and keeps one dirty bit that only records whether the first
 * binding pass has run. No observable fields are registered, so after the first executeBindings
 * the row has nothing pending until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FileRowBindingImpl extends FileRowBinding {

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

  public FileRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FileRowBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // Nothing is observed, so no change ever marks the row dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
