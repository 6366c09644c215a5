/*
 * Implements FeedRepository by handing each call to the FeedDao taken once from the app database.
 * Reads return the DAO's Single or Flowable as they are. Writes first load each channel row, then
 * change it in memory and write it back, so an unknown ID ends the call without an error.
 */
package in.valletor.torrent.core.storage;

import android.content.Context;

import app.feed.db.FeedDao;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed storage on the app database; deleting a channel deletes its items with it.
 */
public class FeedRepositoryImpl implements FeedRepository {
    private final FeedDao feedDao;

    public FeedRepositoryImpl(Context context, AppDatabase database) {
        this.feedDao = database.feedDao();
    }

    @Override
    public Single<FeedChannel> getChannel(long id) {
        return feedDao.getChannelSingle(id);
    }

    @Override
    public void deleteChannels(List<Long> ids) {
        // Unknown IDs are dropped, so the batch delete covers only rows the DAO found. An empty or
        // all-unknown list ends in a delete of an empty list. Each ID costs one lookup before the
        // single batch call.
        List<FeedChannel> channels = new ArrayList<>();
        for (long id : ids) {
            FeedChannel channel = feedDao.getChannel(id);
            if (channel != null)
                channels.add(channel);
        }
        feedDao.deleteChannels(channels);
    }

    @Override
    public void updateChannelTitle(long id, String title) {
        FeedChannel channel = feedDao.getChannel(id);
        // A missing channel leaves storage as it was and tells the caller nothing.
        // updateChannelUrl below takes the same read, change and write steps for the url field.
        if (channel == null)
            return;
        channel.name = title;
        feedDao.updateChannel(channel);
    }

    @Override
    public void updateChannelUrl(long id, String url) {
        FeedChannel channel = feedDao.getChannel(id);
        if (channel == null)
            return;
        channel.url = url;
        feedDao.updateChannel(channel);
    }

    @Override
    public Flowable<List<FeedItem>> getFeedItems(long channelId) {
        return feedDao.observeItemsForFeed(channelId);
    }
}
