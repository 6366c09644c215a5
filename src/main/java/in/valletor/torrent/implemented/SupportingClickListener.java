/*
 * Forwards each click to the static Supporting.onCancelClick, passing the Supporting instance
 * given at construction and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SupportingClickListener implements View.OnClickListener {
    public final Supporting supporting;

    @Override
    public void onClick(View view) {
        Supporting.onCancelClick(this.supporting, view);
    }

    public SupportingClickListener(Supporting supporting) {
        this.supporting = supporting;
    }
}
