/*
 * Runnable that passes its view model and stored title to ChannelFeedViewModel.runUpdateTitle when
 * run.
 */
package app.ui.feed;

public final class UpdateTitleTask implements Runnable {
    public final ChannelFeedViewModel viewModel;
    public final String title;

    public UpdateTitleTask(ChannelFeedViewModel viewModel, String title) {
        this.viewModel = viewModel;
        this.title = title;
    }

    @Override
    public final void run() {
        ChannelFeedViewModel.runUpdateTitle(this.viewModel, this.title);
    }
}
