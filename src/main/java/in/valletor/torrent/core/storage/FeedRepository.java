/*
 * Declares feed storage as two kinds of call: reactive reads of one channel and of a channel's
 * item list, and plain calls that delete channels by ID and rewrite a channel's title or URL.
 */
package in.valletor.torrent.core.storage;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Storage access for feed channels and their items.
 */
public interface FeedRepository {
    Single<FeedChannel> getChannel(long id);

    void deleteChannels(List<Long> ids);

    void updateChannelTitle(long id, String title);

    void updateChannelUrl(long id, String url);

    Flowable<List<FeedItem>> getFeedItems(long channelId);
}
