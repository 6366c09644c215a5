/*
 * Concrete binding for settings3_autostart. The public constructor asks mapBindings for a
 * five-slot array holding the root and the views listed in sViewsWithIds, and the private
 * constructor casts those slots into the inherited fields. After that, mDirtyFlags tracks whether
 * a rebind is pending: invalidateAll raises it, executeBindings lowers it and hasPendingBindings
 * tests it. With no variables or observed fields, executing bindings leaves every view untouched.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3AutostartBindingImpl extends Settings3AutostartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 1–4 of the bindings array, since slot 0 always holds the root.
    sViewsWithIds.put(R.id.switch_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.summary, 3);
    sViewsWithIds.put(R.id.ImageView01, 4);
  }

  /**
   * Begins as -1 (all bits set), so the binding is pending from construction.
   */
  private long mDirtyFlags = -1L;

  public Settings3AutostartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private Settings3AutostartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields (0). The switch view in slot 1 is bound as a SwitchWidgetBinding, and
    // the field is null if that view is absent.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , bindings[1] != null ? SwitchWidgetBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[2]
        );
    // Removes the root's lookup tag before setRootTag attaches this binding to the root view.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just bit 0. The lock pairs with the clear in executeBindings so the two do not
        // interleave.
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, ending the pending state until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
