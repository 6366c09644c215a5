package app.feed.db;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Feed channels and their items (FeedDaoImpl is the Room implementation).
 */
public interface FeedDao {
    void insertItems(List<FeedItem> items);

    long[] insertChannels(List<FeedChannel> channels);

    Single<FeedChannel> getChannelSingle(long id);

    Single<List<FeedItem>> getItemsForFeedSingle(long feedId);

    List<FeedItem> getItemsByIds(String... ids);

    void deleteChannel(FeedChannel channel);

    long insertChannel(FeedChannel channel);

    List<FeedChannel> getAllChannels();

    Flowable<List<FeedItem>> observeItemsForFeed(long feedId);

    void deleteChannels(List<FeedChannel> channels);

    int updateChannel(FeedChannel channel);

    void markItemUnread(String itemId);

    FeedChannel getChannel(long id);

    void markItemRead(String itemId);

    Single<List<FeedChannel>> getAllChannelsSingle();

    void deleteOldItems(long fetchDate);

    List<String> getItemIdsForFeed(long feedId);

    void markFeedItemsRead(List<Long> feedIds);

    List<String> getExistingTitles(List<String> titles);

    Flowable<List<FeedChannel>> observeAllChannels();
}
