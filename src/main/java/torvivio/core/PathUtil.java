package torvivio.core;

import java.io.File;

/**
 * Where the SDK keeps its files: all under Torvivio.filesPath.
 */
public final class PathUtil {

	public static int sessionCount;

	public static String getDefaultPath() {
		return Torvivio.filesPath + File.separator + "torvivio.log";
	}

	public static void setSessionCount(int count) {
		sessionCount = count;
	}

	/**
	 * session-TorvivioSavedData-&lt;count&gt;-&lt;time&gt;.json: SessionMerger reads the count
	 * back from the third part of the name.
	 */
	public static String getSessionFilePath() {
		return Torvivio.filesPath + File.separator + "session-TorvivioSavedData-" + sessionCount + "-"
				+ System.currentTimeMillis() + ".json";
	}
}
