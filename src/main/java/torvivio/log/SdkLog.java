/*
 * Writes messages to the Android log under the "Torvivio" tag and drops null messages; info output
 * appears only once SdkCore.flusherStarted is set.
 */
package torvivio.log;

import android.util.Log;

import torvivio.core.SdkCore;

public class SdkLog {
	
	public static void error(String message){

		if(message != null){
			Log.e("Torvivio", message);
		}
	}
	
	public static void info(String message){

		if( SdkCore.flusherStarted && message != null){
			Log.i("Torvivio", message);
		}
	}
	
	public static void warn(String message){

		if(message != null){
			Log.w("Torvivio", message);
		}
	}
}
