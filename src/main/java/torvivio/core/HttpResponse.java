package torvivio.core;

/**
 * The answer of the Torvivio server to one upload.
 */
public class HttpResponse {

	public final int statusCode;
	public final String body;

	public HttpResponse(int statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}

	public boolean isSuccess() {
		return statusCode >= 200 && statusCode < 300;
	}
}
