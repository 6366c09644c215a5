/*
 * Concrete binding for the sequential-download layout, which has no variables or expressions. It
 * maps the layout's views into an array and passes them to the parent constructor. A single dirty
 * flag records whether a rebind is pending. The flag starts with every bit set, invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it. hasPendingBindings therefore
 * reports true until the first executeBindings runs.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.R;

public class Settings3SequentialDownloadBindingImpl extends Settings3SequentialDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
      // these ids use 1 to 4.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.switch_layout, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.summary, 3);
      sViewsWithIds.put(R.id.ImageView01, 4);
  }

  public Settings3SequentialDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 5 is the root plus the four ids above. sIncludes is null, so no included layout
      // is expanded during mapping.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Settings3SequentialDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is wrapped by SwitchWidgetBinding.bind only when the view was found; otherwise null
    // reaches the switchLayout field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , bindings[1] != null ? SwitchWidgetBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that marked this layout for mapBindings; setRootTag then stores this binding
    // on the root so it can be found from the view.
    this.layout.setTag(null);
    setRootTag(root);
    // Run last so the first rebind is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inside this call.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; the layout has no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
