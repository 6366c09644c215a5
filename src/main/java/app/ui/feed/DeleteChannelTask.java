/*
 * Runnable that calls ChannelFeedViewModel.runDeleteChannel for its view model, for use on a
 * background scheduler.
 */
package app.ui.feed;

public final class DeleteChannelTask implements Runnable {
    public final ChannelFeedViewModel viewModel;

    public DeleteChannelTask(ChannelFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        ChannelFeedViewModel.runDeleteChannel(this.viewModel);
    }
}
