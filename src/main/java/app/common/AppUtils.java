/*
 * Keeps process-wide static references to the Application and a Context, and offers package
 * lookups (version name, label, package name) built on them. getContext resolves a Context in a
 * fixed order: the explicitly set context, then the stored application, then one found by
 * reflection on Android's internal runtime classes. Calling init early stores the application, so
 * later lookups skip the reflective path; findApplication also caches any non-null result in the
 * same field.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.domain.AppContext;

@SuppressWarnings("deprecation")
public class AppUtils {
    public static Application application;
    public static Context context;
    public static Context fallbackContext;
    /**
     * getAppLabel returns cachedAppLabel only once this is true; while it is false, each call
     * queries the package manager again.
     */
    public static boolean labelReady;
    public static String cachedAppLabel;
    
    public static String getVersionName(Context context){
    	return AppUtils.getVersionNameForPackage(context, context.getPackageName());
    }
    
    public static String getVersionNameForPackage(Context context, String pkgName) {
        // Stays empty when the package is not installed, so callers get "" rather than null for an
        // unknown package.
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // 读取指定包名的版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(pkgName, 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
	
	/**
	 * Returns the cached application when one is present, so the reflection below runs only until
	 * one lookup succeeds.
	 */
	public static Application findApplication() {
		if(application != null) {
			return application;
		}
		
		// Reads the static ApplicationThread from RuntimeInit, then reaches its enclosing
		// ActivityThread through the synthetic this$0 field, then asks that ActivityThread for its
		// Application.
		try {
			Class runtimeInitClass = Class.forName("com.android.internal.os.RuntimeInit");
			Field mApplicationObject = runtimeInitClass.getDeclaredField("mApplicationObject");
			mApplicationObject.setAccessible(true);
			// The field is static, so the object passed to get is ignored.
			Object applicationThread = mApplicationObject.get(runtimeInitClass);
			
			Class applicationThreadClass = Class.forName("android.app.ActivityThread$ApplicationThread");
			Field outerThreadField = applicationThreadClass.getDeclaredField("this$0");
			outerThreadField.setAccessible(true);
			Object activityThread = outerThreadField.get(applicationThread);
			
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Method getApplication = activityThreadClass.getMethod("getApplication");
			getApplication.setAccessible(true);
			Application app = (Application)getApplication.invoke(activityThread);
			// Only a non-null result is cached, so a failed lookup is retried on the next call.
			if(app != null) {
				application = app;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return application;
	}
	
	public static String getAppLabel() {
		if(!AppUtils.labelReady) {
            try {
            	// 获取packagemanager的实例
            	PackageManager packMgmr = AppUtils.getContext().getPackageManager();
                final ApplicationInfo applicationInfo =
                        packMgmr.getApplicationInfo(getContext().getPackageName(), 0);
                return (String)packMgmr.getApplicationLabel(applicationInfo);
            }
            catch(final Throwable ignored) { 
            	ignored.printStackTrace();
            }
            // A failed lookup yields an empty label instead of an exception.
            return "";
        }
        return cachedAppLabel;
    }
	
	/** 初始化 Application */
	public static void init(Application application) {
		if(application == null) return;
		
		AppUtils.application = application;
        // Also hands AppContext the application-level context, so both holders are filled by this
        // one call.
        AppContext.setContext(application.getApplicationContext());
	}
	
	/** 获取当前上下文 */
	public static Context getContext() {
		if(context != null) {
			return context;
		}
		
		if(application != null) {
			return application;
		}
		
		return AppUtils.findApplication();
	}
	
	/** 获取包名 */
	public static String getPackageName() {
		return AppUtils.getContext().getPackageName();
	}
	
	/**
	 * Unwraps ContextWrapper layers recursively. For example, a theme wrapper around an Activity
	 * returns that Activity, while an Application context ends at a non-Activity base and gives
	 * null.
	 */
	public static Activity findActivity(Context context) {
		if(context == null) {
			return null;
		}else if(context instanceof Activity) {
			return (Activity)context;
		}else if(context instanceof ContextWrapper) {
			return findActivity(((ContextWrapper) context).getBaseContext());
		}
		return null;
	}

}
