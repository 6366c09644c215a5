/*
 * Concrete binding for item_seeded that collects its root card and seven tagged children into an
 * eight-slot array. It forwards the children to the parent constructor and keeps the card in a
 * private field. Its only state is one dirty-flag long: invalidateAll sets it to 1 during
 * construction, executeBindings clears it, and hasPendingBindings reads it. With no variables or
 * observed fields, each rebind only clears the flag.
 */
package in.valletor.torrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

public class ItemSeededBindingImpl extends ItemSeededBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // main takes slot 1 and the other views take slots 2 to 7, while slot 0 stays for the root
    // card.
    sViewsWithIds.put(R.id.main, 1);
    sViewsWithIds.put(R.id.ip, 2);
    sViewsWithIds.put(R.id.country_flag, 3);
    sViewsWithIds.put(R.id.port, 4);
    sViewsWithIds.put(R.id.up_down_speed, 5);
    sViewsWithIds.put(R.id.client, 6);
    sViewsWithIds.put(R.id.total_download_upload, 7);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  public ItemSeededBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root plus the seven ids in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSeededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Following the map above, bindings[6] is client and bindings[1] is main, so these indices
    // must be edited together with the map.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the root card's tag before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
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
    // The flag is read under the same lock that invalidateAll and executeBindings write under, so
    // the result reflects whichever of them ran last.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept, and every id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
