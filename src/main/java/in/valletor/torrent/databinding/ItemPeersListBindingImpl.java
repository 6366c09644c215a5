/*
 * Concrete binding for item_peers_list that maps ten slots in one pass over the view tree. It
 * passes nine of them to the parent constructor and keeps the root card in its own field. A single
 * long acts as the dirty flag: construction and invalidateAll set it, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero. With no variables or observed fields,
 * rebinding writes nothing to the views.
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

public class ItemPeersListBindingImpl extends ItemPeersListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 hold the tagged children and slot 0 is reserved for the root, which is why the
   * array size passed to mapBindings is 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ip, 1);
    sViewsWithIds.put(R.id.country_flag, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.port, 4);
    sViewsWithIds.put(R.id.relevance, 5);
    sViewsWithIds.put(R.id.connection_type, 6);
    sViewsWithIds.put(R.id.up_down_speed, 7);
    sViewsWithIds.put(R.id.client, 8);
    sViewsWithIds.put(R.id.total_download_upload, 9);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  public ItemPeersListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemPeersListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot registered in sViewsWithIds. For example, client comes from
    // bindings[8] because R.id.client maps to 8. Changing the map without changing these indices
    // hands the wrong view to a field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    // The root card is kept here because the parent class has no field for it. Its tag is cleared
    // before setRootTag stores this binding on root.
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit in place of the all-ones starting value, then requestRebind asks for
        // executeBindings to run.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every id falls to default and no rebind is triggered.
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
