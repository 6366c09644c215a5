/*
 * Concrete binding for the themes layout, which has no variables or expressions. The constructor
 * maps the views into an array and passes them up to the parent. It keeps only a dirty flag:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether the flag is nonzero.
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

public class Settings3ThemesBindingImpl extends Settings3ThemesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Slot 0 belongs to the root, so these three ids take slots 1 to 3.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(R.id.ImageView01, 2);
      sViewsWithIds.put(R.id.color_card, 3);
  }

  public Settings3ThemesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 slots: the root plus the title, the icon and the colour card.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private Settings3ThemesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the icon, 3 the colour card, 0 the root and 1 the title, matching the id map
    // above.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the marker tag that mapBindings used to find the root, then setRootTag stores this
    // binding on the root view.
    this.layout.setTag(null);
    setRootTag(root);
    // Requests the first rebind only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind runs later through executeBindings, not inside this call.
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
        // Nothing is observed, so no change ever requests a rebind.
        return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; nothing else is bound.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
