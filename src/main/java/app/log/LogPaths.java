/*
 * Builds the log directory path under external storage, named after the app package, and creates
 * that directory when the class is first initialized. AppUtils.getContext must already resolve at
 * that point, or initialization fails.
 */
package app.log;

import android.os.Environment;

import app.common.AppUtils;
import app.common.FileUtils;

public class LogPaths {

	/** 普通日志的文件目录 */
	public static String logDir = Environment.getExternalStorageDirectory().toString() 
			+ "/" + AppUtils.getContext().getPackageName() + "/log/";
	
	static{
		/* anr日志的文件目录 */
		String anrDir = String.format("/data/data/%s/apk/",
				AppUtils.getContext().getPackageName());
		// Of the three paths built here, only the log directory is created.
		FileUtils.makeDirs(logDir);
		/* 启动检查文件目录 */
		String exceptionCheckDir = Environment.getExternalStorageDirectory().toString()
				+ "/" +AppUtils.getContext().getPackageName()+"/exception_check";
	}
}
