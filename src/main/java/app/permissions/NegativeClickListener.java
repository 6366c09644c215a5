/*
 * Stateless dialog-button listener whose clicks go to ItemChooserDialogFragment.handleNegative,
 * which only dismisses the dialog.
 */
package app.permissions;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public NegativeClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ItemChooserDialogFragment.handleNegative(dialogInterface, i);
    }
}
