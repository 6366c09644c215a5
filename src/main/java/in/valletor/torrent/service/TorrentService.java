/*
 * Runs the torrent engine as a foreground Android service and keeps one notification up to date
 * with the torrent list, pause and resume actions, and the shutdown action for pro users. onCreate
 * gets the settings, engine and info-provider singletons and posts the notification.
 * onStartCommand handles shutdown and notification restarts first, cancels a shutdown in progress,
 * runs start() once per cycle, then dispatches the action. The provider's update stream feeds
 * checkDownloadsComplete, then passes a filtered, sorted list to updateForegroundNotify on the
 * main thread. The shutdownRequested and shutdownNotified flags, the disposables container and the
 * static downloadingCount are shared by these paths.
 */
package in.valletor.torrent.service;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.app.ActivityManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import in.valletor.torrent.core.settings.SettingsRepository;

import engine.TorrentInfoProvider;
import engine.TorrentEngineListener;
import engine.TorrentManager;

import filter.TorrentFilter;

import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.FilterSortPrefs;
import in.valletor.torrent.implemented.TransferFormat;
import in.valletor.torrent.implemented.Supporting;
import in.valletor.torrent.receiver.NotificationReceiver;
import in.valletor.torrent.ui.main.MainActivity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import model.TorrentState;

import notification.TorrentNotifier;

import app.feed.torrent.RepositoryProvider;

import sort.TorrentComparator;

import app.format.AppHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TorrentService extends Service
{
	
	/**
	 * Used both as the log tag and as the wake lock's tag in setWakeLockHeld.
	 */
	private static final String TAG = TorrentService.class.getSimpleName();

	// The service's actions; every sender uses these strings.
	public static final String ACTION_SHUTDOWN = "in.valletor.torrent.services.TorrentService.ACTION_SHUTDOWN";
	public static final String ACTION_RESTART_FOREGROUND_NOTIFICATION = "in.valletor.torrent.services.TorrentService.ACTION_RESTART_FOREGROUND_NOTIFICATION";
	public static final String ACTION_NOTIFICATION_UPDATE = "in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE";

	/**
	 * Static so getDownloadingCount can read it without an instance; buildInboxStyle sets it and
	 * an empty list resets it to 0.
	 */
	private static int downloadingCount;
	/**
	 * Set by the compareAndSet in onStartCommand so start() runs once. cleanupAndStop and a
	 * cancelled shutdown clear it so the next start command runs start() again.
	 */
	private AtomicBoolean started = new AtomicBoolean();

	/**
	 * Built once in onCreate by createActionIntents.
	 */
	PendingIntent shutdownPendingIntent;
	PendingIntent pauseAllPendingIntent;
	PendingIntent resumeAllPendingIntent;


	private TorrentManager session;
	private SettingsRepository settings;
	private TorrentFilter torrentFilter;

	private TorrentComparator torrentComparator;
	private NotificationCompat.Builder notificationBuilder;
	private Disposable updateDisposable;
	/**
	 * Refreshed on each updateForegroundNotify and read by buildInboxStyle to choose the summary
	 * text.
	 */
	private boolean alternateSpeedEnabled = false;
	/**
	 * clear() disposes every subscription but keeps the container usable, so later adds still work
	 * after a cancelled shutdown.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();
	private TorrentInfoProvider torrentRepository;
	/**
	 * Set by shutdown and stopEngine. It blocks new update streams and switches the notification
	 * to its final text; a new start command resets it.
	 */
	private AtomicBoolean shutdownRequested = new AtomicBoolean(false);
	/**
	 * Set once the final notification has been shown, so later list updates return early.
	 */
	private AtomicBoolean shutdownNotified = new AtomicBoolean(false);
	private PowerManager.WakeLock wakeLock;
	// The torrents downloading at the last look, for "Shut down when downloads complete".
	private Set<String> downloadingTorrents = new HashSet<>();

	/**
	 * Only true values pass observeState's filter, and each one triggers a one-shot refresh.
	 */
	private PublishSubject<Boolean> stateSubject = PublishSubject.create();

    /**
     * Added in start() after session.start(). When the engine reports that it stopped, the service
     * tears itself down.
     */
    private final TorrentEngineListener sessionListener = new TorrentEngineListener() {
        @Override
        public void onSessionStopped() {
			AppUtils.logDebug("TorrentService", "onSessionStopped", "d");

			cleanupAndStop();
		}
    };

	/**
	 * Reads torrentFilter and torrentComparator each time it is called, so a later
	 * initFilterAndComparator applies to the next list.
	 */
	private SingleSource<List> buildSortedList(List list)
	{
		return Observable.fromIterable(list).filter(torrentFilter).sorted(torrentComparator).toList();
	}

	private static void logFlowableError(Throwable e)
	{
		Log.e(TAG, "Getting torrents info error: " + Log.getStackTraceString(e));
	}

	private SingleSource<List> buildSortedListFromIterable(List list)
	{
		return Flowable.fromIterable(list).filter(torrentFilter).sorted(torrentComparator).toList();
	}

	private static void logSingleError(Throwable e)
	{
		Log.e(TAG, "Getting torrents info error: " + Log.getStackTraceString(e));
	}

	private void exitProcess()
    {
        killProcess();
    }

	private static boolean passThrough(Boolean b)
	{
		return b;
	}

	/**
	 * The value is ignored. Each true emission adds a new one-shot subscriptions to disposables.
	 */
	private void onStateChanged(Boolean should)
	{
		disposables.add(subscribeTorrents());
	}

	/**
	 * Lines and the downloading count are only produced when showTorrentsInNotification is on.
	 * With it off, downloadingCount becomes 0 even if torrents are downloading. Null entries are
	 * skipped but still count in list.size().
	 */
	private NotificationCompat.InboxStyle buildInboxStyle(List list)
	{
		String state = "";
		NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
		String title = getString(2131952561);

		int downloading = 0;

		if (settings.showTorrentsInNotification())
		{
			for (Object o : list)
			{

				TorrentInfo info = (TorrentInfo) o;

				if (info == null)
					continue;

				TorrentState s = info.stateCode;
				if (s == TorrentState.DOWNLOADING)
				{
					++downloading;

					String line;
					// The format string depends on pro status and the speed_units preference,
					// which defaults to "bits". It takes progress, ETA, speed and name in that
					// order.
					if (AppStartHelper.isProVersion(this))
						line = AppUtils.getPrefs(this).getString("speed_units", "bits").equals("bits") ? getString(2131951792) : getString(2131951794);
					else
						line = AppUtils.getPrefs(this).getString("speed_units", "bits").equals("bits") ? getString(2131951791) : getString(2131951793);

                    line = String.format(line, info.progress,
                            info.eta >= 8640000 ? "∞" : DateUtils.formatElapsedTime(info.eta)
                            , TransferFormat.formatSpeed(this, info.downloadSpeed), info.name);

                    inbox.addLine(line);
				}
                else if (s == TorrentState.SEEDING)
                {

                    String line = AppUtils.getPrefs(this).getString("speed_units", "bits").equals("bits") ? getString(2131952448) : getString(2131952447);

                    line = String.format(line, getString(2131952600), TransferFormat.formatSpeed(this, info.uploadSpeed), info.name);

                    inbox.addLine(line);
                }
                else
                {
					// Any state not listed gets an empty label but still produces a line with the
					// name.
					switch (s)
					{
						case PAUSED:
							state = getString(2131952599);
							break;
						case STOPPED:
							state = getString(2131952601);
							break;
						case CHECKING:
							state = getString(2131952595);
							break;
						case DOWNLOADING_METADATA:
							state = getString(2131952597);
							break;
						default:
							state = "";
							break;
					}

					String line = getString(2131952141, state, info.name);
					inbox.addLine(line);
				}
			}
		}
		downloadingCount = downloading;

		// Example: two downloading torrents out of five entries gives the arguments (2, 5).
		title = getString(2131952561, downloadingCount, list.size());

		inbox.setBigContentTitle(title);
        inbox.setSummaryText(alternateSpeedEnabled ? getString(2131952133) : getString(2131952123));

        return inbox;
	}

	/**
	 * Builds a fresh builder on each call, from onCreate, start and
	 * ACTION_RESTART_FOREGROUND_NOTIFICATION. Tapping the notification opens MainActivity, and
	 * CLEAR_TOP brings an existing instance forward.
	 */
	private void startForegroundNotification()
	{
		Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Android 12 and later reject PendingIntents that do not state their mutability.
		// UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras.
		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, flag);

		notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), TorrentNotifier.FOREGROUND_NOTIFY_CHAN_ID)
				.setSmallIcon(2131231182)
				.setColor(ContextCompat.getColor(getApplication(), 2131101314))
				.setContentIntent(resultPendingIntent)
				.setContentTitle(getString(2131951666))
				.setTicker(getString(2131951666))
				.setWhen(System.currentTimeMillis())
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

		notificationBuilder.addAction(pauseAllAction());
		notificationBuilder.addAction(resumeAllAction());

		if(AppStartHelper.isProVersion(this))
		notificationBuilder.addAction(shutdownAction());

		notificationBuilder.setCategory("service");

		try
		{
            // On API 29 and later the data-sync type is passed. updateForegroundNotify reuses the
            // id -1, so each call replaces this same notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(-1, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            else
                startForeground(-1, notificationBuilder.build());
        }
		catch (Exception e)
		{
            // ForegroundServiceStartNotAllowedException exists only from Android 12 (S). After
            // either failure the service asks AppHelper.startService to start it again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e instanceof ForegroundServiceStartNotAllowedException)
            {
                AppUtils.logDebug("makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!", "d");

                AppUtils.runInBackground(this, true, "makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!");
            }
            else
            {
                AppUtils.logDebug("makeforegroundNotify", "Exception caught: " + e.getMessage(), "d");

				AppUtils.runInBackground(this, true, "makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught! : " + e.getMessage());
            }

			AppHelper.startService(this, new Intent(this, TorrentService.class));
        }

	}

	/**
	 * The pause, resume and shutdown actions all use request code 0. Their intent actions differ,
	 * so each one still gets its own PendingIntent.
	 */
	private NotificationCompat.Action pauseAllAction()
	{
		Intent pauseAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		pauseAllIntent.setAction(NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL);

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent pauseAllIntentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseAllIntent, flag);

		return new NotificationCompat.Action.Builder(2131231015,
				getString(2131952151),
				pauseAllIntentPending)
				.build();
	}

	private NotificationCompat.Action resumeAllAction()
	{
		Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
		intent.setAction(NotificationReceiver.NOTIFY_ACTION_RESUME_ALL);

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent intentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, flag);

		return new NotificationCompat.Action.Builder(2131231016,
				getString(2131952425),
				intentPending)
				.build();
	}

	private NotificationCompat.Action shutdownAction()
	{
		Intent intent = createShutdownIntent();

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent intentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, flag);

		return new NotificationCompat.Action.Builder(2131231018,
				getString(2131952502),
				intentPending).build();
	}

	/**
	 * cancelShutdownIntent rebuilds this same intent to look up the shutdown PendingIntent and
	 * cancel it.
	 */
	private Intent createShutdownIntent()
	{
		Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
		intent.setAction(NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP);
		return intent;
	}

	/**
	 * Builds the filter and comparator from the choices saved in FilterSortPrefs. It runs again on
	 * each ACTION_NOTIFICATION_UPDATE so that changed choices take effect.
	 */
	private void initFilterAndComparator()
	{
		torrentFilter = AppHelper.toFilter(this,
				FilterSortPrefs.saveFilterSelection(this,
						FilterSortPrefs.filterRadioId(getBaseContext())));


		torrentComparator = new TorrentComparator(AppHelper.toSorting(this,
				FilterSortPrefs.saveSortSelection(getBaseContext(),
						FilterSortPrefs.sortOptionId(getBaseContext()),
						FilterSortPrefs.sortOrder(this).name())).sorting);
	}

	/**
	 * Creates the partial wake lock on first use. It only acquires or releases when the held state
	 * has to change, so repeated calls don't stack counts. acquire() has no timeout, so the lock
	 * stays held until released here.
	 */
	private void setWakeLockHeld(boolean wake)
	{
		if (wake)
		{
			if (wakeLock == null)
			{
				PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
				wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
			}
			if (!wakeLock.isHeld())
				wakeLock.acquire();
		}
		else
		{
			if (wakeLock == null)
				return;

			if (wakeLock.isHeld())
				wakeLock.release();

		}
	}

	/**
	 * Stops the engine on an io thread. In forced mode the stop gets 5000 ms: on completion the
	 * service tears down, and it kills the process if the engine still reports running. On an
	 * error or timeout it tears down and kills the process at once. Otherwise there is no timeout,
	 * and teardown is left to sessionListener.
	 */
	private void shutdown()
	{
		AppUtils.logDebug(TAG, "shutdown reached", "d");
		shutdownRequested.set(true);
		boolean forcedshutdown = Supporting.shouldForceShutdownOnExit(this);
		if(forcedshutdown) {
			disposables.add(Completable.fromAction(this::stopEngine)
					.timeout(5000, TimeUnit.MILLISECONDS)
					.subscribeOn(Schedulers.io()).subscribeWith(new DisposableCompletableObserver()
					{
				@Override
				public void onStart() {}

				@Override
				public void onComplete()
				{
					AppUtils.logDebug(TAG, "stopEngine Completed", "d");
					cleanupAndStop();
					boolean running2 = TorrentManager.getInstance(getApplicationContext()).isRunning();
					if (running2)
					{
						AppUtils.logDebug(TAG, "stopEngine force triggered via Completed", "d");
						TorrentService.this.killProcess();
					}
					// The result is only logged.
					boolean isAppRunning = isAppProcessRunning();
					AppUtils.logDebug(TAG, "stopEngine process status: " + isAppRunning, "d");
				}

				@Override
				public void onError(Throwable e)
				{
					AppUtils.logDebug(TAG, "stopEngine force triggered via Error " + e.getMessage(), "d");
					cleanupAndStop();
					TorrentService.this.killProcess();
				}
			}
			));
		}else{
			disposables.add(Completable.fromAction(this::stopEngine)
					.subscribeOn(Schedulers.io())
					.subscribe());
		}

	}

	/**
	 * With "Shut down when downloads complete" on, the service shuts down once a torrent that was
	 * downloading has finished and every torrent has. The notification's update stream hands it
	 * each list of all the torrents.
	 */
	private void checkDownloadsComplete(List<TorrentInfo> list)
	{
		// Example: A was downloading last time and now A and B are both at 100, so the service
		// shuts down. If B is at 40, allFinished is false. An empty list leaves oneFinished false.
		boolean oneFinished = false, allFinished = true;
		Set<String> downloading = new HashSet<>();
		for (TorrentInfo info : list)
		{
			if (info.stateCode == TorrentState.DOWNLOADING)
				downloading.add(info.torrentId);
			if (info.progress < 100)
				allFinished = false;
			else if (downloadingTorrents.contains(info.torrentId))
				oneFinished = true;
		}
		// The set is replaced, not merged, so only torrents downloading in this list count as
		// having been downloading next time.
		downloadingTorrents = downloading;

		if (oneFinished && allFinished && settings.shutdownDownloadsComplete())
			shutdown();
	}

	/**
	 * Skips once shutdown is requested or before the builder exists. Each list first goes to the
	 * completion check unsorted. It is then filtered and sorted on io, held back one second, and
	 * shown on the main thread.
	 */
	private void startUpdateForegroundNotify()
	{
		if (shutdownRequested.get() == true || notificationBuilder == null)
		{
			return;
		}

		// One update stream at a time: each notification update (one per network check) starts it again.
		disposeUpdate();
		try {
			updateDisposable = torrentRepository.observeInfoList()
					.subscribeOn(Schedulers.io())
					.doOnNext(this::checkDownloadsComplete)
					.flatMapSingle(this::buildSortedListFromIterable) // возвращает List<TorrentInfo>
					.delay(1000, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::updateForegroundNotify, TorrentService::logSingleError);
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "OutOfMemoryError in startUpdateForegroundNotify: " + e.getMessage());
			// Обработать ошибку без завершения приложения, например, пропустить обновление
		}
	}

	/**
	 * Called on an io thread from shutdown. It queues the final notification on the main thread,
	 * then stops the engine. In forced mode, if the engine has stopped and
	 * Supporting.torrentsEmpty is false, it tears down and exits the process two seconds later via
	 * the main looper.
	 */
	private void stopEngine()
	{
		AppUtils.logDebug("TorrentService", "stopEngine", "d");
		shutdownRequested.set(true);
		stopEngineSubscribe();
		session.stop();

		boolean forcedshutdown = Supporting.shouldForceShutdownOnExit(this);

		if (forcedshutdown)
		{
			boolean running = TorrentManager.getInstance(getApplicationContext()).isRunning();
			AppUtils.logDebug("TorrentService", "StopEngine, Session Running: " + running + " , Torrent Empty: " + Supporting.torrentsEmpty, "d");
			if (!running && !Supporting.torrentsEmpty) {
				AppUtils.logDebug("TorrentService", "stopEngine killProcess", "d");
				cleanupAndStop();
				Handler mainloop = new Handler(Looper.getMainLooper());
				mainloop.postDelayed(TorrentService.this::exitProcess, 2000);
			}else{
				AppUtils.logDebug("TorrentService", "stopEngine killProcess Skipped", "d");
			}
		}else{
			AppUtils.logDebug("TorrentService", "stopEngine force Shutdown not Allowed", "d");
		}

		AppUtils.logDebug("TorrentService", "stopEngine notif status: " + shutdownRequested.get(), "d");
	}

	/**
	 * Drops all subscriptions, detaches the listener and releases the wake lock. It clears started
	 * so a later start command restarts the engine, then removes the notification and stops the
	 * service. One shutdown can reach it from several paths.
	 */
	private void cleanupAndStop()
	{
		disposables.clear();
		disposeUpdate();
		session.removeListener(sessionListener);
		setWakeLockHeld(false);
		started.set(false);
		stopForeground(true);
		stopSelf();
	}

	/**
	 * The field stays set after disposal; disposing an RxJava Disposable twice has no further
	 * effect.
	 */
	private void disposeUpdate()
	{
		if (updateDisposable != null)
		{
			updateDisposable.dispose();
		}
	}

	private void observeState()
	{
		disposables.add(stateSubject.filter(TorrentService::passThrough)
				.observeOn(Schedulers.io())
				.subscribe(this::onStateChanged));
	}

	/**
	 * Once shutdown is requested, the shutdown branch runs once: it cancels the shutdown action,
	 * ends the update stream and shows the finished text. Later calls return at the first check.
	 * startForeground failures are only logged here, not retried.
	 */
	private void updateForegroundNotify(List list)
	{
		if ((shutdownRequested.get() && shutdownNotified.get()) || notificationBuilder == null)
		{
			return;
		}

		alternateSpeedEnabled = AppHelper.isAlternateSpeedEnabled(getApplicationContext());

		if(shutdownRequested.get())
		{
			cancelShutdownIntent();
			disposeUpdate();
			shutdownNotified.set(true);

			String whenFinished = getString(2131952122);
			notificationBuilder.setStyle(null);
			notificationBuilder.setColor(ContextCompat.getColor(getApplication(), 2131101314));
			notificationBuilder.setTicker(whenFinished);
			notificationBuilder.setContentTitle(whenFinished);

		}
		else
		{
			// An empty list drops the inbox style and resets the count to 0, giving the title
			// arguments (0, 0).
			if(list.isEmpty()) {
				downloadingCount = 0;
				notificationBuilder.setStyle(null);
			}
			else
			{
				NotificationCompat.InboxStyle style = buildInboxStyle(list);
				notificationBuilder.setStyle(style);
			}

			// downloadingCount has been set for this list above, so the title matches it.
			String title = getString(2131952561, downloadingCount, list.size());
			notificationBuilder.setContentText(title);
		}

		try
		{
			// Проверьте версию Android SDK
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				startForeground(-1, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            else
                startForeground(-1, notificationBuilder.build());
		}
		catch (Exception e)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e instanceof ForegroundServiceStartNotAllowedException)
			{
				AppUtils.logDebug("makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!", "d");

			} else{
				AppUtils.logDebug("makeforegroundNotify", "Exception caught: " + e.getMessage(), "d");
			}
		}
	}

	/**
	 * Same request code, intent action and flags as shutdownAction, so getBroadcast returns that
	 * PendingIntent and cancel() disables its button.
	 */
	private void cancelShutdownIntent()
	{
		PendingIntent cancelIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, createShutdownIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        cancelIntent.cancel();
	}

	/**
	 * updateForegroundNotify touches the builder and calls startForeground, so it runs on the main
	 * thread even when this is called from io.
	 */
	private void stopEngineSubscribe()
	{
		disposables.add(Completable.fromAction(this::updateForegroundEmpty)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe());
	}

	public static int getDownloadingCount()
	{
		return downloadingCount;
	}

	/**
	 * A one-shot refresh: a single list is filtered and sorted on io, then shown on the main
	 * thread.
	 */
	private Disposable subscribeTorrents()
	{
		return torrentRepository
				.getInfoListSingle()
				.subscribeOn(Schedulers.io())
				.flatMap(this::buildSortedList)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::updateForegroundNotify, TorrentService::logFlowableError);
	}

	/**
	 * Runs after start() for each start command that has an action. Actions not listed here are
	 * ignored.
	 */
	private void handleCommand(String action)
	{
		switch (action)
		{

			case ACTION_NOTIFICATION_UPDATE:
				initFilterAndComparator();
				startUpdateForegroundNotify();

				break;

			case NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL:
				session.pauseAll();
				break;

			case NotificationReceiver.NOTIFY_ACTION_RESUME_ALL:
				// Resume needs network access first, then AppHelper.canResumeTorrents. Otherwise the
				// user is prompted or told the network is unavailable.
				boolean canUseNetwork = AppStartHelper.isNetworkAvailable(getApplicationContext());

				if (canUseNetwork)
				{
					boolean should = AppHelper.canResumeTorrents(getApplicationContext());

					if (should)
						session.resumeAll();
					else
						AppHelper.requestResumePermission(getApplicationContext());
				}
				else
				{
					AppHelper.showNetworkError(getApplicationContext());
				}

				break;
		}
	}

	/**
	 * Only one key is acted on: it applies keepCpuAwake to the wake lock again.
	 */
	private void onPreferenceChanged(String key)
	{
		if (key.equals(getString(2131952253)))
		{
			setWakeLockHeld(settings.keepCpuAwake());
		}
	}

	/**
	 * Returns -1 when the action is not handled. START_STICKY (1) and START_NOT_STICKY (2) are
	 * both non-negative, which the >= 0 check in onStartCommand relies on.
	 */
	private int handleEarlyAction(String action)
	{
		switch (action)
		{
			case NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP:
			case ACTION_SHUTDOWN:
				shutdown();
				return START_NOT_STICKY;

			case ACTION_RESTART_FOREGROUND_NOTIFICATION:
				startForegroundNotification();
				return START_STICKY;
		}
		return -1;
	}

	/**
	 * The notification goes up before any work starts. The filter is built before either list
	 * pipeline, the listener is added after the engine starts, and the update stream starts last.
	 */
	private void start()
	{
		Log.i(TAG, "Start " + TAG);

		startForegroundNotification();
		initFilterAndComparator();
		observeState();

		disposables.add(settings
				.observeSettingsChanged()
				.subscribe(this::onPreferenceChanged));

		AppHelper.onEngineServiceStart(getApplicationContext());

		setWakeLockHeld(settings.keepCpuAwake());

		session.start();
		session.addListener(sessionListener);

		startUpdateForegroundNotify();
	}

	private void createActionIntents()
	{
		Intent shutdownIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		shutdownIntent.setAction(NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP);

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		shutdownPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, shutdownIntent, flag);

		Intent pauseAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		pauseAllIntent.setAction(NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL);

		pauseAllPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseAllIntent, flag);

		Intent resumeAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		resumeAllIntent.setAction(NotificationReceiver.NOTIFY_ACTION_RESUME_ALL);

		resumeAllPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, resumeAllIntent, flag);
	}

	/**
	 * Returns true only if a running process has this package's name. An unavailable
	 * ActivityManager or process list gives false.
	 */
	private boolean isAppProcessRunning()
	{
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> procInfos = null;
		if (activityManager != null) {
			procInfos = activityManager.getRunningAppProcesses();

			if (procInfos != null) {
				for (ActivityManager.RunningAppProcessInfo process : procInfos) {
					if (process.processName.equals(getPackageName())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * System.exit only runs if the kill has not yet taken effect.
	 */
	private void killProcess(){
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		System.exit(1);
	}

	private void updateForegroundEmpty()
	{
		updateForegroundNotify(Collections.emptyList());
	}

	/**
	 * Creates the notification channels if missing before building the notification, which needs
	 * its channel on Android 8 and later. It then goes to the foreground straight away.
	 */
	@Override
	public void onCreate()
	{
		TorrentNotifier manager = TorrentNotifier.getInstance(getApplicationContext());

		if (!manager.hasChannel(TorrentNotifier.FOREGROUND_NOTIFY_CHAN_ID))
			manager.makeNotifyChannels();

		settings = RepositoryProvider.getSettingsRepository(getApplicationContext());
		session = TorrentManager.getInstance(getApplicationContext());
		torrentRepository = TorrentInfoProvider.getInstance(getApplicationContext());

		createActionIntents();
		startForegroundNotification();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		// Drops the update stream and all subscriptions and releases the wake lock, but does not
		// stop the engine.
		super.onDestroy();
		disposeUpdate();
		disposables.clear();
		setWakeLockHeld(false);
		Log.i(TAG, "Stop " + TAG);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		// A sticky restart delivers a null intent, so the action stays null and only start() can
		// run.
		String action = null;
		if (intent != null)
		{
			action = intent.getAction();
		}

		if (action != null)
		{
			int earlyActionResult = handleEarlyAction(action); // returns result if early shutdown or foreground restart, else -1
			if (earlyActionResult >= 0)
			{
				return earlyActionResult;
			}
		}

		// A start command that arrives during shutdown cancels it. The flags reset, subscriptions
		// and listener are dropped, the wake lock is taken, and started is cleared so start()
		// below runs again.
		if (shutdownRequested.get() == true)
		{
			AppUtils.logDebug("TorrentService", "stopEngine Cancel shutdown", "d");
			shutdownRequested.set(false);
			shutdownNotified.set(false);
			disposables.clear();
			session.removeListener(sessionListener);
			setWakeLockHeld(true);
			started.set(false);
		}

		// True only when this call flips started from false to true, so start() runs once per
		// cycle.
		boolean wasRunning = started.compareAndSet(false, true);

		if (wasRunning)
		{
			start();
		}

		if (action != null)
		{
			handleCommand(action);
		}

		// Sticky, so the system recreates the service after killing it and calls this again with a
		// null intent.
		return START_STICKY;

	}

}
