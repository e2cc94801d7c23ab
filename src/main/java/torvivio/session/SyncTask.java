/*
 * Runnable posted at a fixed interval that loads the unsent batch, uploads it and calls removeSent
 * only after a successful upload, so a failed batch stays in the store.
 */
package torvivio.session;

import android.content.Context;

import torvivio.log.SdkLog;

import java.util.Calendar;

public class SyncTask implements Runnable {

	public Context context;

	public SyncTask(Context ctx) {
		context = ctx;
	}

	@Override
	public void run() {

		SdkLog.info("[SyncTask] start sync.");
		// Locking on the class keeps runs from different SyncTask instances from overlapping on
		// the same stored sessions.
		synchronized (SyncTask.class) {
			try {
				SessionManager sessionManager = SessionManager.getInstance();
				SessionBatch sessions = sessionManager
						.loadUnsentBatch(context);
				boolean result = false;
				if (sessions != null && sessions.size() > 0) {
					result = sessionManager.uploadBatch(context,
							sessions);
					if (result) {
						SdkLog.info("[SyncTask] sync success.");
						sessionManager.removeSent(context, sessions);
					} else {
						SdkLog.error("[SyncTask] sync error.");
					}
				} else {
					SdkLog.info("[SyncTask] nothing to sync.");
				}

				// Computes a time only for the log; this method posts nothing itself.
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.MILLISECOND, SyncTask.interval);
				SdkLog.info("[SyncTask] Next Sync Task Schedule At "
						+ cal.getTime().toString());
			} catch (Throwable e) {
				SdkLog.error("[SyncTask] sync fail. ");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 30 * 60 * 1000 = 1800000 milliseconds, which is 30 minutes.
	 */
	public static final int interval = 30 * 60 * 1000;
}
