package in.valletor.torrent.service;

import D3.b_2;
import D3.c_2;

import android.app.ActivityManager;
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
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import config.SettingsRepository;

import engine.TorrentEngine;
import engine.TorrentEngineListener;
import engine.TorrentInfoProvider;

import filter.TorrentFilter;

import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.implemented.AppFeatures;
import in.valletor.torrent.implemented.CommonUtils;
import in.valletor.torrent.implemented.SortFilterSettings;
import in.valletor.torrent.implemented.SpeedFormatter;
import in.valletor.torrent.implemented.Supporting;
import in.valletor.torrent.receiver.NotificationReceiver;
import in.valletor.torrent.ui.main.MainActivity;

import io.reactivex.J_2;
import io.reactivex.i_2;
import io.reactivex.x_2;

import model.TorrentState;

import notification.TorrentNotifier;

import repository.RepositoryHelper;

import sort.TorrentComparator;

import util.ForegroundServiceErrors;
import util.TimeFormatter;
import util.Utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TorrentService extends Service
{
	
	private static final String TAG = TorrentService.class.getSimpleName();

	private static int downloadingCount;
	private AtomicBoolean started = new AtomicBoolean();

	PendingIntent shutdownPendingIntent;
	PendingIntent pauseAllPendingIntent;
	PendingIntent resumeAllPendingIntent;


	private TorrentEngine session;
	private SettingsRepository settings;
	private TorrentFilter torrentFilter;

	private TorrentComparator torrentComparator;
	private NotificationCompat.Builder notificationBuilder;
	private c_2 updateDisposable;
	private boolean alternateSpeedEnabled = false;
	private b_2 disposables = new b_2();
	private TorrentInfoProvider torrentRepository;
	private AtomicBoolean shutdownRequested = new AtomicBoolean(false);
	private AtomicBoolean shutdownNotified = new AtomicBoolean(false);
	private PowerManager.WakeLock wakeLock;

	private X3.b_2<Boolean> stateSubject = X3.b_2.I();

    private final TorrentEngineListener sessionListener = new TorrentEngineListener() {
        @Override
        public void onSessionStopped() {
			CommonUtils.log("TorrentService", "onSessionStopped", "d");

			// The engine stopping by itself also tears the service down.
			cleanupAndStop();
		}
    };

	private J_2 buildSortedList(List list)
	{
		return x_2.o(list).g(torrentFilter).v(torrentComparator).E();
	}

	private static void logFlowableError(Throwable e)
	{
		Log.e(TAG, "Getting torrents info error: " + Log.getStackTraceString(e));
	}

	private J_2 buildSortedListFromIterable(List list)
	{
		return i_2.fromIterable(list).filter(torrentFilter).sorted(torrentComparator).toList();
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
		// Unboxing a null Boolean here would throw NullPointerException.
		return b;
	}

	private void onStateChanged(Boolean should)
	{
		// The value is ignored. Each call adds a fresh one-shot subscription that refreshes the
		// notification.
		disposables.a(subscribeTorrents());
	}

	private NotificationCompat.c_2 buildInboxStyle(List list)
	{
		String state = "";
		NotificationCompat.c_2 inbox = new NotificationCompat.c_2();
		String title = getString(2131952561);

		int downloading = 0;

		if (settings.showTorrentsInNotification())
		{
			for (Object o : list)
			{

				TorrentInfo info = (TorrentInfo) o;

				// Null entries are skipped but still counted in list.size() for the title.
				if (info == null)
					continue;

				TorrentState s = info.stateCode;
				if (s == TorrentState.DOWNLOADING)
				{
					++downloading;

					String line;
					if (AppFeatures.isExtendedNotification(this))
						line = CommonUtils.getPreferences(this).getString("speed_units", "bits").equals("bits") ? getString(2131951792) : getString(2131951794);
					else
						line = CommonUtils.getPreferences(this).getString("speed_units", "bits").equals("bits") ? getString(2131951791) : getString(2131951793);

                    // An eta at or above 8640000 is shown as ∞ instead of being formatted.
                    line = String.format(line, info.progress,
                            info.eta >= 8640000 ? "∞" : TimeFormatter.formatDuration(getApplicationContext(), info.eta)
                            , SpeedFormatter.formatSpeed(this, info.downloadSpeed), info.name);

                    inbox.h(line);
				}
                else if (s == TorrentState.SEEDING)
                {

                    String line = CommonUtils.getPreferences(this).getString("speed_units", "bits").equals("bits") ? getString(2131952448) : getString(2131952447);

                    line = String.format(line, getString(2131952600), SpeedFormatter.formatSpeed(this, info.uploadSpeed), info.name);

                    inbox.h(line);
                }
                else
                {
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
						// Any other state gets an empty label, and the torrent is still listed.
						default:
							state = "";
							break;
					}

					String line = getString(2131952141, state, info.name);
					inbox.h(line);
				}
			}
		}
		// Static and shared. It stays 0 when torrents are not shown in the notification, because
		// nothing is counted then.
		downloadingCount = downloading;

		title = getString(2131952561, downloadingCount, list.size());

		inbox.i(title);
        inbox.j(alternateSpeedEnabled ? getString(2131952133) : getString(2131952123));

        return inbox;
	}

	private void startForegroundNotification()
	{
		Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// From Android 12, a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
		// refreshes the extras of an existing match.
		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, flag);

		notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.example.torrent.FOREGROUND_NOTIFY_CHAN")
				.E(2131231182)
				.m(ContextCompat.getColor(getApplication(), 2131101314))
				.o(resultPendingIntent)
				.q(getString(2131951666))
				.I(getString(2131951666))
				.M(System.currentTimeMillis())
				.L(1);

		notificationBuilder.b(pauseAllAction());
		notificationBuilder.b(resumeAllAction());

		if(AppFeatures.isExtendedNotification(this))
		notificationBuilder.b(shutdownAction());

		notificationBuilder.k("service");

		try
		{
            // The three-argument startForeground with a service type exists only from Android 10
            // (Q). Earlier versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(-1, notificationBuilder.c(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            else
                startForeground(-1, notificationBuilder.c());
        }
		catch (Exception e)
		{
            // ForegroundServiceStartNotAllowedException exists only from Android 12 (S). After
            // either failure the service asks Utils.restartService to start it again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceErrors.isStartNotAllowed(e))
            {
                CommonUtils.log("makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!", "d");

                CommonUtils.reportIssue(this, true, "makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!");
            }
            else
            {
                CommonUtils.log("makeforegroundNotify", "Exception caught: " + e.getMessage(), "d");

				CommonUtils.reportIssue(this, true, "makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught! : " + e.getMessage());
            }

			Utils.restartService(this, new Intent(this, TorrentService.class));
        }

	}

	private NotificationCompat.Action pauseAllAction()
	{
		Intent pauseAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		pauseAllIntent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL");

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		// All broadcasts use request code 0. Their actions differ, so each still gets its own
		// PendingIntent.
		PendingIntent pauseAllIntentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseAllIntent, flag);

		return new NotificationCompat.Action.Builder(2131231015,
				getString(2131952151),
				pauseAllIntentPending)
				.a();
	}

	private NotificationCompat.Action resumeAllAction()
	{
		Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
		intent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL");

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent intentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, flag);

		return new NotificationCompat.Action.Builder(2131231016,
				getString(2131952425),
				intentPending)
				.a();
	}

	private NotificationCompat.Action shutdownAction()
	{
		Intent intent = createShutdownIntent();

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent intentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, flag);

		return new NotificationCompat.Action.Builder(2131231018,
				getString(2131952502),
				intentPending).a();
	}

	private Intent createShutdownIntent()
	{
		Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
		intent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
		return intent;
	}

	private void initFilterAndComparator()
	{
		torrentFilter = Utils.buildTorrentFilter(this,
				SortFilterSettings.resolveFilter(this,
						SortFilterSettings.getFilterMode(getBaseContext())));


		torrentComparator = Utils.buildTorrentComparator(this,
				SortFilterSettings.resolveSorting(getBaseContext(),
						SortFilterSettings.getSortMode(getBaseContext()),
						SortFilterSettings.getSortDirection(this).name()));
	}

	private void setWakeLockHeld(boolean wake)
	{
		if (wake)
		{
			// The wake lock is created lazily. Wake locks are reference counted by default, so the
			// isHeld checks keep one acquire paired with one release.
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
			// Releasing before any lock was created is a no-op.
			if (wakeLock == null)
				return;

			if (wakeLock.isHeld())
				wakeLock.release();

		}
	}

	private void shutdown()
	{
		CommonUtils.log(TAG, "shutdown reached", "d");
		shutdownRequested.set(true);
		boolean forcedshutdown = Supporting.isForceShutdownAllowed(this);
		if(forcedshutdown) {
			// Forced path: once stopEngine completes, the service is cleaned up, and the process
			// is killed if the engine still reports running. On error it always cleans up and
			// kills the process.
			disposables.a(io.reactivex.c_2.h(this::stopEngine)
					.q(5000, TimeUnit.MILLISECONDS)
					.o(W3.a_2.a()).p(new T3.b_2()
					{
				@Override
				public void a() {}

				@Override
				public void onComplete()
				{
					CommonUtils.log(TAG, "stopEngine Completed", "d");
					cleanupAndStop();
					boolean running2 = TorrentEngine.getInstance(getApplicationContext()).isRunning();
					if (running2)
					{
						CommonUtils.log(TAG, "stopEngine force triggered via Completed", "d");
						TorrentService.this.killProcess();
					}
					// Result is only logged; nothing depends on it.
					boolean isAppRunning = isAppProcessRunning();
					CommonUtils.log(TAG, "stopEngine process status: " + isAppRunning, "d");
				}

				@Override
				public void onError(Throwable e)
				{
					CommonUtils.log(TAG, "stopEngine force triggered via Error " + e.getMessage(), "d");
					cleanupAndStop();
					TorrentService.this.killProcess();
				}
			}
			));
		}else{
			disposables.a(io.reactivex.c_2.h(this::stopEngine)
					.o(W3.a_2.a())
					.k());
		}

	}

	private void startUpdateForegroundNotify()
	{
		// Skipped during shutdown and before the notification builder exists.
		if (shutdownRequested.get() == true || notificationBuilder == null)
		{
			return;
		}

		try {
			updateDisposable = torrentRepository.observeInfoList()
					.subscribeOn(W3.a_2.c())
					.flatMapSingle(this::buildSortedListFromIterable) // возвращает List<TorrentInfo>
					.observeOn(B3.a_2.a())
					.delay(1000, TimeUnit.MILLISECONDS)
					.subscribe(this::updateForegroundNotify, TorrentService::logSingleError);
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "OutOfMemoryError in startUpdateForegroundNotify: " + e.getMessage());
			// Обработать ошибку без завершения приложения, например, пропустить обновление
		}
	}

	private void stopEngine()
	{
		CommonUtils.log("TorrentService", "stopEngine", "d");
		// Set before stopEngineSubscribe so the queued empty-list update takes the shutdown branch
		// of updateForegroundNotify and shows the finishing text.
		shutdownRequested.set(true);
		stopEngineSubscribe();
		session.stop();

		boolean forcedshutdown = Supporting.isForceShutdownAllowed(this);

		if (forcedshutdown)
		{
			boolean running = TorrentEngine.getInstance(getApplicationContext()).isRunning();
			CommonUtils.log("TorrentService", "StopEngine, Session Running: " + running + " , Torrent Empty: " + Supporting.torrentsEmpty, "d");
			// The process is killed only when the engine reports it has stopped and
			// Supporting.torrentsEmpty is false. Cleanup runs first, and the kill is posted 2000
			// ms later on the main looper.
			if (!running && !Supporting.torrentsEmpty) {
				CommonUtils.log("TorrentService", "stopEngine killProcess", "d");
				cleanupAndStop();
				Handler mainloop = new Handler(Looper.getMainLooper());
				mainloop.postDelayed(TorrentService.this::exitProcess, 2000);
			}else{
				CommonUtils.log("TorrentService", "stopEngine killProcess Skipped", "d");
			}
		}else{
			CommonUtils.log("TorrentService", "stopEngine force Shutdown not Allowed", "d");
		}

		CommonUtils.log("TorrentService", "stopEngine notif status: " + shutdownRequested.get(), "d");
	}

	private void cleanupAndStop()
	{
		disposables.d();
		session.removeListener(sessionListener);
		// Releases the wake lock and removes the foreground notification before stopping. The same
		// cleanup runs on session stop, forced shutdown and delayed kill.
		setWakeLockHeld(false);
		started.set(false);
		stopForeground(true);
		stopSelf();
	}

	private void disposeUpdate()
	{
		if (updateDisposable != null)
		{
			updateDisposable.dispose();
		}
	}

	private void observeState()
	{
		disposables.a(stateSubject.g(TorrentService::passThrough)
				.t(W3.a_2.c())
				.w(this::onStateChanged));
	}

	private void updateForegroundNotify(List list)
	{
		// Once the shutdown text has been shown, later updates are ignored. It also returns before
		// startForegroundNotification has built the builder.
		if ((shutdownRequested.get() && shutdownNotified.get()) || notificationBuilder == null)
		{
			return;
		}

		alternateSpeedEnabled = Utils.isAlternateSpeedEnabled(getApplicationContext());

		// Shutdown branch: the shutdown action is invalidated and the update stream is disposed,
		// so the list cannot overwrite the finishing text.
		if(shutdownRequested.get())
		{
			cancelShutdownIntent();
			disposeUpdate();
			shutdownNotified.set(true);

			String whenFinished = getString(2131952122);
			notificationBuilder.G(null);
			notificationBuilder.m(ContextCompat.getColor(getApplication(), 2131101314));
			notificationBuilder.I(whenFinished);
			notificationBuilder.q(whenFinished);

		}
		else
		{
			// downloadingCount still holds the value from the previous buildInboxStyle call, so
			// the title can lag one update behind the list.
			String title = getString(2131952561, downloadingCount, list.size());
			notificationBuilder.p(title);

			if(list.isEmpty()) {
				notificationBuilder.G(null);
			}
			else
			{
				NotificationCompat.c_2 style = buildInboxStyle(list);
				notificationBuilder.G(style);
			}
		}

		try
		{
			// Проверьте версию Android SDK
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				startForeground(-1, notificationBuilder.c(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            else
                startForeground(-1, notificationBuilder.c());
		}
		catch (Exception e)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceErrors.isStartNotAllowed(e))
			{
				CommonUtils.log("makeforegroundNotify", "ForegroundServiceStartNotAllowedException caught!", "d");

			} else{
				CommonUtils.log("makeforegroundNotify", "Exception caught: " + e.getMessage(), "d");
			}
		}
	}

	private void cancelShutdownIntent()
	{
		// An intent with the same action, target and request code matches the one used for the
		// shutdown action. Cancelling it makes that button on the posted notification stop
		// working.
		PendingIntent cancelIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, createShutdownIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        cancelIntent.cancel();
	}

	private void stopEngineSubscribe()
	{
		disposables.a(io.reactivex.c_2.h(this::updateForegroundEmpty)
				.o(B3.a_2.a())
				.k());
	}

	/**
	 * Returns the count from the last inbox build, 0 before any build.
	 */
	public static int getDownloadingCount()
	{
		return downloadingCount;
	}

	private c_2 subscribeTorrents()
	{
		return torrentRepository
				.getInfoListSingle()
				.subscribeOn(W3.a_2.c())
				.flatMap(this::buildSortedList)
				.observeOn(B3.a_2.a())
				.subscribe(this::updateForegroundNotify, TorrentService::logFlowableError);
	}

	private void handleCommand(String action)
	{
		// Null actions never reach here. Unknown actions are ignored.
		switch (action)
		{

			case "com.example.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE":
				initFilterAndComparator();
				// The filter and comparator are rebuilt before subscribing, so changed sort or
				// filter settings apply to this stream.
				startUpdateForegroundNotify();

				break;

			case "com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL":
				session.pauseAll();
				break;

			case "com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL":
				// Resume needs network access first, then Utils.canResumeTorrents. Otherwise the
				// user is prompted or told the network is unavailable.
				boolean canUseNetwork = AppFeatures.canUseNetwork(getApplicationContext());

				if (canUseNetwork)
				{
					boolean should = Utils.canResumeTorrents(getApplicationContext());

					if (should)
						session.resumeAll();
					else
						Utils.requestResumePermission(getApplicationContext());
				}
				else
				{
					Utils.showNetworkUnavailable(getApplicationContext());
				}

				break;
		}
	}

	private void onPreferenceChanged(String key)
	{
		if (key.equals(getString(2131952253)))
		{
			// Only this preference key affects the service. The wake lock follows
			// settings.keepCpuAwake().
			setWakeLockHeld(settings.keepCpuAwake());
		}
	}

	private int handleEarlyAction(String action)
	{
		switch (action)
		{
			case "com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP":
			case "com.example.torrent.services.TorrentService.ACTION_SHUTDOWN":
				shutdown();
				// Not sticky, so the system does not recreate the service after it has been told
				// to shut down.
				return START_NOT_STICKY;

			case "com.example.torrent.services.TorrentService.ACTION_RESTART_FOREGROUND_NOTIFICATION":
				startForegroundNotification();
				return START_STICKY;
		}
		// Sentinel for "not an early action"; onStartCommand checks for a negative result.
		return -1;
	}

	private void start()
	{
		Log.i(TAG, "Start " + TAG);

		startForegroundNotification();
		initFilterAndComparator();
		observeState();

		disposables.a(settings
				.observeSettingsChanged()
				.subscribe(this::onPreferenceChanged));

		Utils.onEngineServiceStart(getApplicationContext());

		setWakeLockHeld(settings.keepCpuAwake());

		session.start();
		// The listener is added after start, so onSessionStopped can trigger cleanupAndStop.
		session.addListener(sessionListener);

		startUpdateForegroundNotify();
	}

	private void createActionIntents()
	{
		Intent shutdownIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		shutdownIntent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");

		int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		shutdownPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, shutdownIntent, flag);

		Intent pauseAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		pauseAllIntent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL");

		pauseAllPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseAllIntent, flag);

		Intent resumeAllIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
		resumeAllIntent.setAction("com.example.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL");

		resumeAllPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, resumeAllIntent, flag);
	}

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

	private void killProcess(){
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		// Runs only if killProcess returns.
		System.exit(1);
	}

	private void updateForegroundEmpty()
	{
		updateForegroundNotify(Collections.emptyList());
	}

	@Override
	public void onCreate()
	{
		TorrentNotifier manager = TorrentNotifier.getInstance(getApplicationContext());

		// The channel must exist before the foreground notification that uses it is posted.
		if (!manager.hasChannel("com.example.torrent.FOREGROUND_NOTIFY_CHAN"))
			manager.makeNotifyChannels();

		settings = RepositoryHelper.getSettingsRepository(getApplicationContext());
		session = TorrentEngine.getInstance(getApplicationContext());
		torrentRepository = TorrentInfoProvider.getInstance(getApplicationContext());

		createActionIntents();
		// Enters the foreground in onCreate, before any command is handled.
		startForegroundNotification();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported.
		return null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.i(TAG, "Stop " + TAG);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		String action = null;
		if (intent != null)
		{
			action = intent.getAction();
		}

		if (action != null)
		{
			int earlyActionResult = handleEarlyAction(action); // returns result if early shutdown or foreground restart, else -1
			// The service start constants are non-negative, so -1 marks an action not handled
			// early; such actions fall through to the normal start path.
			if (earlyActionResult >= 0)
			{
				return earlyActionResult;
			}
		}

		// A start command that arrives after a shutdown request cancels the shutdown. The flag is
		// cleared, the listener is removed and started is reset to false, so start() below runs
		// again and re-adds the listener. The wake lock is taken here whatever the setting;
		// start() then sets it from keepCpuAwake().
		if (shutdownRequested.get() == true)
		{
			CommonUtils.log("TorrentService", "stopEngine Cancel shutdown", "d");
			shutdownRequested.set(false);
			disposables.d();
			session.removeListener(sessionListener);
			setWakeLockHeld(true);
			started.set(false);
		}

		// compareAndSet returns true only for the call that flips started from false to true, so
		// start() runs once per cycle until cleanupAndStop or a cancelled shutdown resets the
		// flag.
		boolean wasRunning = started.compareAndSet(false, true);

		if (wasRunning)
		{
			start();
		}

		if (action != null)
		{
			handleCommand(action);
		}

		return START_STICKY;

	}

}
