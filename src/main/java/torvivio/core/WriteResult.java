package torvivio.core;

/**
 * The outcome of one AsyncFileWriter write, handed to the FlushCallback.
 */
public class WriteResult {

	public final String content;
	public final String path;
	public boolean success;
	public Exception error;

	public WriteResult(String content, String path) {
		this.content = content;
		this.path = path;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setError(Exception error) {
		this.error = error;
	}
}
