/*
 * Dialog item-click listener bound to one ItemChooserDialogFragment. It passes the clicked
 * position to handleItemSelected, which posts the matching adapter entry.
 */
package app.permissions;

import android.content.DialogInterface;

public final class ItemSelectListener implements DialogInterface.OnClickListener {
    public final ItemChooserDialogFragment fragment;

    public ItemSelectListener(ItemChooserDialogFragment itemChooserDialogFragment) {
        this.fragment = itemChooserDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ItemChooserDialogFragment.handleItemSelected(this.fragment, dialogInterface, i);
    }
}
