/*
 * Runnable that records a midnight session (type 3) only while SessionManager reports foreground
 * state 1; millisUntilMidnight gives its posting delay.
 */
package torvivio.session;

import android.content.Context;

import java.util.Calendar;

public class MidnightTask implements Runnable {

	public Context context;

	public MidnightTask(Context ctx) {
		this.context = ctx;
	}

	public static long millisUntilMidnight() {
		Calendar calendar = Calendar.getInstance();
		long now = calendar.getTimeInMillis();
		// Setting HOUR_OF_DAY to 24 rolls the calendar to 00:00 of the next day, so the difference
		// is the time left until then.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
		return calendar.getTimeInMillis()-now;
	}

	@Override
	public void run() {
		// 1 = foreground, 3 = midnight session
		if (SessionManager.getInstance().getForegroundState() == 1) {
			SessionManager.getInstance().recordSession(context,
					3);
		}
	}
}
