/*
 * Runnable that passes its view model and stored url to ChannelFeedViewModel.runUpdateUrl when
 * run.
 */
package app.ui.feed;

public final class UpdateUrlTask implements Runnable {
    public final ChannelFeedViewModel viewModel;
    public final String url;

    public UpdateUrlTask(ChannelFeedViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final void run() {
        ChannelFeedViewModel.runUpdateUrl(this.viewModel, this.url);
    }
}
