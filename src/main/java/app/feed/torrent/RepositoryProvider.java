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
public abstract class RepositoryProvider {
    private static SettingsRepositoryImpl settingsRepository;
    private static TorrentRepositoryImpl torrentRepository;
    private static FeedRepositoryImpl feedRepository;
    private static FeedDao feedDao;
	
	public static SettingsRepository getSettingsRepository(Context ctx) {
		synchronized (RepositoryProvider.class) {
			if (RepositoryProvider.settingsRepository == null) {
				// Only the first ctx is used. Contexts passed on later calls are ignored.
				RepositoryProvider.settingsRepository = new SettingsRepositoryImpl(ctx);
			}
			return RepositoryProvider.settingsRepository;
		}
	}
	
	public static TorrentRepository getTorrentRepository(Context ctx) {
		synchronized (RepositoryProvider.class) {
			if (RepositoryProvider.torrentRepository == null) {
				RepositoryProvider.torrentRepository = new TorrentRepositoryImpl(ctx, AppDatabase.getInstance());
			}
			return RepositoryProvider.torrentRepository;
		}
	}

	public static FeedRepository getFeedRepository(Context ctx) {
		synchronized (RepositoryProvider.class) {
			if (RepositoryProvider.feedRepository == null) {
				RepositoryProvider.feedRepository = new FeedRepositoryImpl(ctx,AppDatabase.getInstance());
			}
			return RepositoryProvider.feedRepository;
		}
	}
	
	public static FeedDao getFeedDao(Context ctx) {
		synchronized (RepositoryProvider.class) {
			if (RepositoryProvider.feedDao== null) {
				// ctx is not used. The DAO depends only on AppDatabase.getInstance().
				RepositoryProvider.feedDao= new FeedDaoImpl(AppDatabase.getInstance());
			}
			return RepositoryProvider.feedDao;
		}
	}
	
}
