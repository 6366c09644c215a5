/*
 * LiveData observer that casts each update to WorkInfo and forwards it to
 * ChannelFeedViewModel.onWorkInfoChanged.
 */
package app.ui.feed;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class WorkInfoObserver implements Observer {

    public final ChannelFeedViewModel viewModel;

    public WorkInfoObserver(ChannelFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ChannelFeedViewModel.onWorkInfoChanged(this.viewModel, (WorkInfo) obj);
    }
}
