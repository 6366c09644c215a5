/*
 * Passes each dismissal to Supporting.onDialogDismiss with its view, releasing the search dialog
 * guard and detaching that view from its parent.
 */
package in.valletor.torrent.implemented;

import android.content.DialogInterface;
import android.view.View;

public final class ViewDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final View view;

    public ViewDismissListener(View convertView) {

        this.view = convertView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Supporting.onDialogDismiss(view, dialog);
    }
}
