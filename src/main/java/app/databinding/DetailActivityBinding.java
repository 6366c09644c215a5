/*
 * Connects a layout whose root holds an included app-bar layout plus four other views to a binding
 * with one observed field, the included app bar. The constructor maps the inflated views into six
 * slots, passes them to the parent class and marks the app bar as contained, so its rebinds go
 * through this binding. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own dirty flags and then delegate to the app bar binding. Those flags are the only
 * state kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailActivityBinding extends MainActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. Its single include goes into slot 1, which is why the constructor casts
    // bindings[1] to AppBarBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"detail_torrent_appbar"},
        new int[] {1}, new int[] {2131558499});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361987, 2);
    sViewsWithIds.put(2131362774, 3);
    sViewsWithIds.put(2131361912, 4);
    sViewsWithIds.put(2131362287, 5);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll replaces them with the single
   * full-rebind bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public DetailActivityBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DetailActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (AppBarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , null
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
    // Passing the app bar as contained ties its rebind requests to this binding, so both are bound
    // in one pass.
    setContainedBinding(this.appBarBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    appBarBinding.invalidateAll();
    // Schedules executeBindings; it does not update views right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included app bar counts as pending here too, even when this
    // binding's own flags are clear.
    if (appBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBar((AppBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole app bar binding changed and is recorded in bit 0x1. Any other field
   * id is ignored and reports no change, so no rebind is requested.
   */
  private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding sets no views itself, so a pass only clears its flags and runs whatever the app
    // bar binding has pending.
    executeBindingsOn(appBarBinding);
  }
}
