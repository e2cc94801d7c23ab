package torvivio.log;

import android.util.Log;

import torvivio.core.SdkCore;

/**
 * Only info depends on the flusher having started; error and warn always log non-null messages.
 */
public class SdkLog {
	
	public static void error(String str){

		if(str != null){
			Log.e("Torvivio", str);
		}
	}
	
	/**
	 * Nothing is printed until SdkCore.flusherStarted is true, so early info lines are dropped.
	 */
	public static void info(String str){

		if( SdkCore.flusherStarted && str != null){
			Log.i("Torvivio", str);
		}
	}
	
	public static void warn(String str){

		if(str != null){
			Log.w("Torvivio", str);
		}
	}
}
