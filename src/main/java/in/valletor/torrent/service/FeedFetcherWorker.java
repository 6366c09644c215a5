package in.valletor.torrent.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedChannelParser;
import app.feed.torrent.IdGenerator;
import exceptions.FetchException;
import syndication.FeedParseException;

/**
 * Fetches one channel ("channel_url_id") or all of them, stores the new items that pass the
 * channel's filter and records the fetch time and error on the channel.
 */
public class FeedFetcherWorker extends Worker {
    public static final String ACTION_FETCH_CHANNEL = "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_CHANNEL";
    public static final String ACTION_FETCH_ALL_CHANNELS = "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_ALL_CHANNELS";
    public static final String TAG_ACTION = "action";
    public static final String TAG_CHANNEL_ID = "channel_url_id";

    public FeedFetcherWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String action = data.getString(TAG_ACTION);
        FeedDao dao = IdGenerator.getFeedDao(getApplicationContext());
        if (ACTION_FETCH_CHANNEL.equals(action)) {
            FeedChannel channel = dao.getChannel(data.getLong(TAG_CHANNEL_ID, -1));
            if (channel == null) {
                return Result.failure();
            }
            fetchChannel(dao, channel);
        } else if (ACTION_FETCH_ALL_CHANNELS.equals(action)) {
            for (FeedChannel channel : dao.getAllChannels()) {
                fetchChannel(dao, channel);
            }
        } else {
            return Result.failure();
        }
        return Result.success();
    }

    private void fetchChannel(FeedDao dao, FeedChannel channel) {
        try {
            FeedChannelParser parser = new FeedChannelParser(getApplicationContext(), channel);
            List<FeedItem> items = new ArrayList<>();
            for (Object item : parser.getItems()) {
                if (matches(channel, (FeedItem) item)) {
                    items.add((FeedItem) item);
                }
            }
            dao.insertItems(items);
            if (TextUtils.isEmpty(channel.name)) {
                channel.name = parser.getTitle();
            }
            channel.fetchError = null;
        } catch (FetchException | FeedParseException e) {
            channel.fetchError = e.getMessage();
        }
        channel.lastUpdate = System.currentTimeMillis();
        dao.updateChannel(channel);
    }

    /**
     * An empty filter keeps every item; a regex filter must be found in the title, a plain one
     * must appear in it, ignoring case.
     */
    static boolean matches(FeedChannel channel, FeedItem item) {
        if (TextUtils.isEmpty(channel.filter)) {
            return true;
        }
        String title = item.title == null ? "" : item.title;
        if (!channel.isRegexFilter) {
            return title.toLowerCase(Locale.ROOT).contains(channel.filter.toLowerCase(Locale.ROOT));
        }
        try {
            return Pattern.compile(channel.filter).matcher(title).find();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
}
