/*
 * Holds the SDK's global start-up state and runs its initialization. initSdk checks the key,
 * stores key and time on Torvivio, sets up the device and installs a crash handler. It then posts
 * one background task that sends the session and starts the flusher. The static flags are shared
 * and unsynchronized. initialized makes repeated initSdk calls return early, and sessionReported
 * limits sendSession's device setup to its first run. Background file writers read flushListener
 * to report each write result.
 */
package torvivio.core;

import android.content.Context;

import torvivio.core.crash.CrashHandler;
import torvivio.log.SdkLog;
import torvivio.session.SessionManager;
import system.info.AppUtil;
import system.info.TaskScheduler;

public final class SdkCore {
    public static boolean initialized = false;
    public static boolean flusherStarted = false;
    public static boolean sessionReported = false;
    
    /**
     * The call back for the flush.
     */
    public static FlushCallback flushListener = null;
    
    /**
     * Start the flusher for flush the cached data.
     */
    public static void startFlusher() {
        if (Torvivio.isEnabled()) {
            if (!AppUtil.isRunningInService(Torvivio.context)) {
                SdkLog.info("[Init] is running in service, don't start data flusher send.");
            } else {
                new SessionSender().flush();
            }
        }
    }
    
    /**
     * Init the SdkCore.
     * @param context
     * @param apiKey
     */
    public static void init(Context context, String apiKey) {
    	// init passes a null channel to initSdk. A key that fails the length check there throws
    	// instead of making init return quietly.
    	if (context == null) {
    		SdkLog.warn("Context is null!");
    		return;
    	}
    	
    	if (apiKey == null) {
    		SdkLog.warn("appKey is null!");
    		return;
    	}
    	
    	initSdk(context, apiKey, null);
    }
    
    /**
     * 初始化SDK服务
     * @param context
     * @param appKey
     * @param channel
     */
    public static boolean initSdk(final Context context, String appKey, String channel) {

    	// 校验context是否被设定
    	if (context == null) {
    		SdkLog.warn("[Init] Context is null!");
    		return false;
    	}
    	
    	// api key is null
    	if (appKey == null || appKey.length() < 8 || appKey.length() > 14) {
            // The key is checked before the initialized flag, so a 7- or 15-character key throws
            // even after a successful init.
            throw new IllegalArgumentException("[Init] Your API Key is invalid!");
        }  
    	
    	if (initialized) {
            SdkLog.warn("[Init] Torvivio has already inited...");
            return true;
        }
    	
    	SdkLog.info("[Init] Torvivio SDK Version: 2.2.9");
    	SdkLog.info("[Init] Torvivio SDK AppKey: " + appKey);
    	
    	// Key and time are stored before device setup, so they stay set when initDevice fails and
    	// initialized remains false.
    	Torvivio.appKey = appKey;
    	Torvivio.initTime = System.currentTimeMillis();
    	
    	if (!Torvivio.initDevice(context)) {
    		
    		// 打印设备初始化错误
    		SdkLog.error("[Init] Torvivio initialize fail, Could not initialize Torvivio!");
    		return false;
    	}
    	
    	SdkLog.info("[Init] Device UUID: " + Torvivio.deviceUuid);
    	
    	// register exception handler
    	registerExceptionHandler();

    	// Sending the session and starting the flusher happen in this posted task, so initSdk
    	// returns, and sets initialized, without waiting for them.
    	Runnable task = new Runnable() {
			
			@Override
			public void run() {
				
				// 发送会话
				SdkCore.sendSession(context);
				
				//启动工作
				SdkCore.startFlusher();
			}
		};
		
		// 发送任务
		TaskScheduler.getInstance().post(task);    	
    	SdkLog.info("[Init] Torvivio SDK init success!");
    	
    	initialized = true;
    	return true;
    }
    
    /**
     * 注册异常处理类
     */
    public static void registerExceptionHandler() {
    	SdkLog.info("[Handler] Registering the Java exception handler");
    	
    	Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
    	
    	// 如果注册类不是包装的注册类，则添加相应的
    	if (!(oldHandler instanceof CrashHandler)) {
    		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(oldHandler));
    	}
    }
    
    /**
     * 发送session到服务器
     * @param context
     */
    public static void sendSession(Context context) {
        if (context == null) {
            SdkLog.warn("Context is null!");
            return;
        }
        	
        	// 发送初始化
        	if (!SdkCore.sessionReported) {
        		// The flag is set before initDevice runs, so later calls skip device setup even if
        		// this call fails.
        		SdkCore.sessionReported = true;
        		Torvivio.initDevice(context);
        	}
        	
            // With no connection the session is not started, but device setup above has still run
            // once.
            if (!AppUtil.isConnected(context)) {
            	return;
            }
            
            if (AppUtil.isRunningInService(context)) {
            	SessionManager.getInstance().startSession(context);
            } else {
            	SdkLog.warn("[Init] is running in service, don't send session to server.");
            }
    }
}
