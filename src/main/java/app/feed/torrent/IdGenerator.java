package app.feed.torrent;

import android.content.Context;

import app.feed.db.FeedDao;
import app.feed.db.FeedDaoImpl;

import in.valletor.torrent.core.settings.SettingsRepository;
import in.valletor.torrent.core.settings.SettingsRepositoryImpl;
import in.valletor.torrent.core.storage.AppDatabase;
import in.valletor.torrent.core.storage.FeedRepository;
import in.valletor.torrent.core.storage.FeedRepositoryImpl;
import in.valletor.torrent.core.storage.TorrentRepository;
import in.valletor.torrent.core.storage.TorrentRepositoryImpl;

/**
 * Lazily creates one shared instance of each repository and the DAO, guarded by the class lock.
 */
public abstract class IdGenerator {
    private static SettingsRepositoryImpl dataRepository;
    private static TorrentRepositoryImpl feedStorage;
    private static FeedRepositoryImpl feedRepository;
    private static FeedDao feedDao;
	
	public static SettingsRepository getDataRepository(Context ctx) {
		synchronized (IdGenerator.class) {
			if (IdGenerator.dataRepository == null) {
				// Only the first ctx is used. Contexts passed on later calls are ignored.
				IdGenerator.dataRepository = new SettingsRepositoryImpl(ctx);
			}
			return IdGenerator.dataRepository;
		}
	}
	
	public static TorrentRepository getFeedStorage(Context ctx) {
		synchronized (IdGenerator.class) {
			if (IdGenerator.feedStorage == null) {
				IdGenerator.feedStorage = new TorrentRepositoryImpl(ctx, AppDatabase.getInstance());
			}
			return IdGenerator.feedStorage;
		}
	}

	public static FeedRepository getFeedRepository(Context ctx) {
		synchronized (IdGenerator.class) {
			if (IdGenerator.feedRepository == null) {
				IdGenerator.feedRepository = new FeedRepositoryImpl(ctx,AppDatabase.getInstance());
			}
			return IdGenerator.feedRepository;
		}
	}
	
	public static FeedDao getFeedDao(Context ctx) {
		synchronized (IdGenerator.class) {
			if (IdGenerator.feedDao== null) {
				// ctx is not used. The DAO depends only on AppDatabase.getInstance().
				IdGenerator.feedDao= new FeedDaoImpl(AppDatabase.getInstance());
			}
			return IdGenerator.feedDao;
		}
	}
	
}
