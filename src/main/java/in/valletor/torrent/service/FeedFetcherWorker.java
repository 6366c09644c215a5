/*
 * Runs as a WorkManager job whose input data names an action: fetch the channel whose id is under
 * "channel_url_id", or fetch every stored channel. For each channel, fetchChannel parses the feed,
 * keeps the items that matches accepts, inserts them through the DAO and, when the channel
 * auto-downloads, passes items whose ids were not stored before to download. download builds
 * engine params from a magnet link or from a .torrent file it fetches. Each fetched channel then
 * gets its fetch time and error, or no error, written back.
 */
package in.valletor.torrent.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.valletor.torrent.core.model.AddTorrentParams;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.io.FileUtils;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedChannelParser;
import app.feed.torrent.RepositoryProvider;
import app.format.AppHelper;
import engine.TorrentManager;
import exceptions.FetchException;
import syndication.FeedParseException;

/**
 * Fetches one channel ("channel_url_id") or all of them, stores the new items that pass the
 * channel's filter and records the fetch time and error on the channel. For a channel with
 * autoDownload, each new item kept is added through the engine, as the add screen adds a link.
 */
public class FeedFetcherWorker extends Worker {
    /**
     * Input data keys and action values: callers put TAG_ACTION set to one of the two actions,
     * plus TAG_CHANNEL_ID as a long for a single-channel fetch.
     */
    public static final String ACTION_FETCH_CHANNEL = "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_CHANNEL";
    public static final String ACTION_FETCH_ALL_CHANNELS = "in.valletor.torrent.service.FeedFetcherWorker.ACTION_FETCH_ALL_CHANNELS";
    public static final String TAG_ACTION = "action";
    public static final String TAG_CHANNEL_ID = "channel_url_id";
    private static final String TAG = FeedFetcherWorker.class.getSimpleName();

    public FeedFetcherWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // An unknown or absent action, or a channel id with no stored channel (a missing id reads
        // as -1), ends the work as failure; the all-channels path reports success even when some
        // channels hit fetch or parse errors, because those errors are kept on each channel.
        Data data = getInputData();
        String action = data.getString(TAG_ACTION);
        FeedDao dao = RepositoryProvider.getFeedDao(getApplicationContext());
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
            // The known ids are read before insertItems so that this fetch's items can still be
            // told apart as new; if they were read afterwards, every item would look known and
            // nothing would be auto-downloaded.
            List<String> known = dao.getItemIdsForFeed(channel.id);
            List<FeedItem> items = new ArrayList<>();
            for (Object item : parser.getItems()) {
                if (matches(channel, (FeedItem) item)) {
                    items.add((FeedItem) item);
                }
            }
            // Every matching item from the feed is passed in, including items already stored; only
            // the auto-download step below checks which items are new.
            dao.insertItems(items);
            if (channel.autoDownload) {
                for (FeedItem item : items) {
                    if (item.downloadUrl != null && !known.contains(item.id)) {
                        download(dao, item);
                    }
                }
            }
            // A channel saved without a name takes the feed's own title on its first successful
            // fetch; a name the user gave is kept.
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
     * A magnet link goes to the engine as it is; a .torrent link is fetched into the cache first,
     * and the engine deletes that copy once added. The item is then marked read.
     */
    private void download(FeedDao dao, FeedItem item) {
        AddTorrentParams params;
        try {
            if (item.downloadUrl.startsWith("magnet")) {
                params = new AddTorrentParams(item.downloadUrl, true, null, null, null, null, false, false, false);
            } else {
                byte[] data = AppHelper.fetchUrl(getApplicationContext(), item.downloadUrl);
                // A null body counts as a failed fetch and takes the same catch path: it is
                // logged, nothing is added and the item is left unread.
                if (data == null) {
                    throw new IOException("no content at " + item.downloadUrl);
                }
                File file = File.createTempFile("fetched", ".torrent", getApplicationContext().getCacheDir());
                FileUtils.writeByteArrayToFile(file, data);
                params = new AddTorrentParams(Uri.fromFile(file).toString(), false, null, null, null, null, false, false, false);
            }
        } catch (FetchException | IOException e) {
            Log.e(TAG, "Auto download of " + item.downloadUrl + " failed: " + e.getMessage());
            return;
        }
        TorrentManager.getInstance(getApplicationContext()).addTorrents(Collections.singletonList(params), !params.fromMagnet);
        dao.markItemRead(item.id);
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
            // Locale.ROOT keeps case mapping the same on every device locale; the filter "ubuntu"
            // keeps the title "Ubuntu 22.04 ISO".
            return title.toLowerCase(Locale.ROOT).contains(channel.filter.toLowerCase(Locale.ROOT));
        }
        try {
            // find() accepts a match anywhere in the title, so "S0[1-3]E\d+" keeps "Show S02E05
            // 720p"; a filter that does not compile, such as "[", drops every item instead of
            // failing the fetch.
            return Pattern.compile(channel.filter).matcher(title).find();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
}
