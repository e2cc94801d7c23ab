package app.model.net;

/**
 * The outcome of one request: the backend's result code, its message, and the answer parsed into
 * its protobuf message (data), or null when there is none.
 */
public class NetworkResult {
    /** The backend handled the request; data holds its answer. */
    public static final int CODE_SUCCESS = 1000;
    /** The backend refused the request because the login has expired. */
    public static final int CODE_LOGIN_EXPIRED = 1001;
    /** No answer: the connection failed or the HTTP status was not 200. */
    public static final int CODE_NETWORK_ERROR = -1;
    /** An answer came that could not be read. */
    public static final int CODE_BAD_RESPONSE = -2;

    public int code;
    public String message;
    public Object data;

    public NetworkResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
