/*
 * Static wrapper around AlarmManager.canScheduleExactAlarms, a method that exists only from API
 * 31.
 */
package in.valletor.torrent.implemented;

import android.app.AlarmManager;

public abstract class ExactAlarmChecker {

	public static boolean canScheduleExact(AlarmManager alarmManager) {
		return alarmManager.canScheduleExactAlarms();
	}

}
