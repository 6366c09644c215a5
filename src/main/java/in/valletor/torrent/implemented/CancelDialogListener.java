/*
 * Forwards a dialog's cancel event, with the View fixed at construction, to
 * Supporting.onDialogCancel.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;
import android.view.View;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
   public final View view;

   public CancelDialogListener(View view) {
      this.view = view;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {

      // The cancelled dialog is passed through alongside the stored view.
      Supporting.onDialogCancel(view, dialogInterface);
   }
}
