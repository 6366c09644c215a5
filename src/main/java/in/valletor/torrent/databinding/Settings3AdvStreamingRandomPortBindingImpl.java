/*
 * Concrete binding for settings3_adv_streaming_random_port. The public constructor has mapBindings
 * collect the root and four id-tagged views into an array, then the private constructor unpacks
 * that array into the inherited fields. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. The layout declares no variables and observes no fields, so executing bindings changes
 * no view.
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

public class Settings3AdvStreamingRandomPortBindingImpl extends Settings3AdvStreamingRandomPortBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the array that mapBindings returns. Slot 0 is the root, so
    // the array needs 5 slots: the root plus these four ids.
    sViewsWithIds.put(R.id.switch_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.summary, 3);
    sViewsWithIds.put(R.id.ImageView01, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public Settings3AdvStreamingRandomPortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private Settings3AdvStreamingRandomPortBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 observable fields. The switch slot is wrapped with SwitchWidgetBinding.bind, and
    // the field is null only if mapBindings found no view with the switch_layout id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , bindings[1] != null ? SwitchWidgetBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[2]
        );
    // Clears the tag that mapBindings used to find the root LinearLayout. setRootTag then stores
    // this binding on the root, so later lookups from the view return it.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set. Locking keeps the write ordered against executeBindings clearing
        // the flag on another thread.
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
    // Accepts any variable id, ignores the value and reports it as handled.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to write into the views, running the bindings only clears the flag. After
      // that, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
