/*
 * Forwards a click on a view to Supporting's static onActionClick, passing along the Supporting
 * instance held since construction and the view that was clicked.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SupportingActionClickListener implements View.OnClickListener {
    public final Supporting supporting;

    public SupportingActionClickListener(Supporting supporting) {
        this.supporting = supporting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Supporting.onActionClick(this.supporting, view);
    }
}
