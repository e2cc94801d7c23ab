package torvivio.core;

import torvivio.session.SyncTask;

/**
 * Sends the stored sessions at once.
 */
public class SessionSender {

	public void flush() {
		SdkCore.flusherStarted = true;
		new SyncTask(Torvivio.context).run();
	}
}
