/*
 * Tracks app sessions and moves them from the local store to the server. startSession, which runs
 * once per manager, registers activity lifecycle callbacks, records a launch session (type 1) and
 * posts a repeating SyncTask and a MidnightTask. The callbacks keep resumeTime, pauseTime and
 * foregroundState up to date, record a resume session (type 2) after a long background gap and
 * pass the state to NativeExceptionHandler. SyncTask then calls loadUnsentBatch, uploadBatch and
 * removeSent in that order, all through the one SessionStore.
 */
package torvivio.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.xsj.torvivio.NativeExceptionHandler;

import torvivio.core.HttpClient;
import torvivio.core.HttpResponse;
import torvivio.core.SessionInfo;
import torvivio.log.SdkLog;
import system.info.TaskScheduler;

import java.util.List;

public class SessionManager {

	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built manager
	 * to other threads.
	 */
	public volatile static SessionManager instance;

	// 0 = unknown, 1 = foreground, 2 = background
	public int foregroundState = 0;

	public SessionStore store = new SessionStore();
	public long resumeTime = 0l;

	public long pauseTime = 0l;
	public boolean started = false;

	/**
	 * Kept so that registerLifecycle creates and registers its callbacks at most once per manager.
	 */
	public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

	public static SessionManager getInstance() {
		if (instance == null) {
			synchronized (SessionManager.class) {
				if (instance == null) {
					instance = new SessionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * log session to db
	 * 
	 */
	public void recordSession(Context ctx, int type) {
		
		if (ctx == null)
			return;

		Session session = store.createSession(type);
		store.saveSession(ctx, session);
	}

	// removes the uploaded sessions from the store if there are any
	public boolean removeSent(Context ctx, SessionBatch sessionData) {
		// A null or empty batch returns false without touching the store; otherwise the result is
		// whatever store.removeSent reports.
		if( sessionData != null && sessionData.size()>0 && store.removeSent(ctx, sessionData.getSessions()) )
				return true;
		else
			return false;
	}

	public SessionBatch loadUnsentBatch(Context ctx) {

		List<Session> sessions = store.loadUnsent(ctx);
		SessionBatch sessionData = null;
		// Returns null instead of an empty batch when the store has no sessions, which SyncTask
		// treats as nothing to sync.
		if (sessions != null && sessions.size() > 0) {
			SdkLog.info("[Session] Merge " + sessions.size() + " sessions.");
			sessionData = new SessionBatch(sessions);
		}
		return sessionData;
	}

	/**
	 * send session to Torvivio server
	 */
	public boolean uploadBatch(Context ctx, SessionBatch sessions) {

		if (sessions == null)
			return false;

		HttpResponse response = null;
		// Any failure while serializing, sending or handling the response counts as an
		// unsuccessful upload.
		try {
			String json = sessions.toJson();
			response = new HttpClient().send(null, json, false);
			SessionInfo.handleResponse(ctx, response);
		} catch (Throwable e) {
			e.printStackTrace();
			response = null;
		}

		// Success needs a response whose isSuccess is true, and SyncTask removes the sessions only
		// after that.
		if (response != null && response.isSuccess()) {
			return true;
		} else {
			return false;
		}
	}

	public final void scheduleMidnight(Context ctx) {
		// Posted with one delay, from now until the coming midnight.
		TaskScheduler.getInstance().postDelayed(new MidnightTask(ctx),
				MidnightTask.millisUntilMidnight());
	}
	
	/**
	 * start session for app launching and starts periodic sync task.
	 * 
	 * @param ctx
	 */
	public void startSession(Context ctx) {
		// Checking and setting the started flag under the lock means concurrent callers run the
		// setup at most once; later calls only log a warning.
		synchronized (this) {
			if (started) {
				SdkLog.warn("[Session] session already started.");
				return;
			}
			started = true;
			// Lifecycle tracking needs an Application, but if none can be derived the launch
			// session and the scheduled tasks still happen.
			Application application = SessionManager.toApplication(ctx);
			if (application != null) {
				registerLifecycle(application);
			}

			SdkLog.info("[Session] launch app once, application relaunch");
			recordSession(ctx, 1);
			scheduleSync(ctx.getApplicationContext());
			scheduleMidnight(ctx.getApplicationContext());
		}
	}

	/**
	 * schedule periodic sync of sessions in db to Torvivio server
	 * 
	 * @param ctx
	 */
	public final void scheduleSync(Context ctx) {

		// SyncTask.interval is 30 minutes in milliseconds.
		TaskScheduler.getInstance().postAtInterval(new SyncTask(ctx),
				SyncTask.interval);
	}

	public final void registerLifecycle(Application application) {
		// Activity lifecycle callbacks exist only from API 14, so older devices get no foreground
		// tracking or resume sessions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				if (lifecycleCallbacks == null) {
					lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

						@Override
						public void onActivityCreated(Activity activity,
								Bundle savedInstanceState) {
							SdkLog.info("[Session] "
									+ describeActivity(activity)
									+ " onCreate");

						}

						@Override
						public void onActivityStarted(Activity activity) {

						}

						@Override
						public void onActivityResumed(Activity activity) {
							SdkLog.info("[Session] "
									+ describeActivity(activity)
									+ " onResume");

							resumeTime = System.currentTimeMillis();
							long gap = resumeTime
									- pauseTime;

							// The first resume has pauseTime 0 and records nothing; a pause at t
							// then a resume at t+45000 gives a gap over 30000 and records a type 2
							// session.
							if ( pauseTime > 0L
									&& gap > 30000L) {
								SdkLog.info("[Session] launch app once, activity resume from background " +gap/1000L +"s,  over threshold 30s");
								recordSession(activity,
										2);
							}

							foregroundState = 1;
							// The state reaches NativeExceptionHandler as the string extra
							// "foreground": "1" here and "2" on pause.
							NativeExceptionHandler
									.getInstance()
									.putExtra("foreground",
											""
													+ foregroundState);
						}

						@Override
						public void onActivityPaused(Activity activity) {
							SdkLog.info("[Session] "
									+ describeActivity(activity)
									+ " onPause");

							// This pauseTime starts the gap that the next onActivityResumed
							// measures.
							pauseTime = System.currentTimeMillis();
							foregroundState = 2;
							NativeExceptionHandler
									.getInstance()
									.putExtra("foreground",
											""
													+ foregroundState);
						}

						@Override
						public void onActivityStopped(Activity activity) {

						}

						@Override
						public void onActivitySaveInstanceState(
								Activity activity, Bundle outState) {

						}

						@Override
						public void onActivityDestroyed(Activity activity) {
							SdkLog.info("[Session] "
									+ describeActivity(activity)
									+ " onDestroy");

						}
					};
					application
							.registerActivityLifecycleCallbacks(lifecycleCallbacks);
				}
			} catch (Throwable t) {
				// Any failure is logged as an error instead of being thrown to the caller.
				SdkLog.error("[Session] Can't register Activity Lifecycle Callbacks: "
						+ t.getMessage());
			}
		}
	}
	
	public int getForegroundState() {
		return foregroundState;
	}

	/**
	 * convert Context to Application, like [MainApplication]
	 * 
	 * @param context
	 * @return
	 */
	public static Application toApplication(Context context) {
		if (context == null)
			return null;
		Application app = null;
		// An Activity gives its Application and an Application is used as is; for anything else
		// the application context is used, and the result is null if that is not an Application.
		if (context instanceof Activity)
			app = ((Activity) context).getApplication();
		else if (context instanceof Application)
			app = (Application) context;
		else {
			Context ctx = context.getApplicationContext();
			if (ctx != null && ctx instanceof Application)
				app = (Application) ctx;
		}
		return app;
	}
	
	public static String describeActivity(Activity activity) {
		return getActivityName(activity);
	}
	
	public static String getActivityName(Activity activity) {
		return ( activity != null ) ? activity.getClass().getName() : "UnknownActivity";
	}

}
