package app.game.core.account.event.login;

/**
 * Posted on the EventBus when a sign-in (or the user-info load after it) ends: success, or the
 * failure code (the backend's code, 1005 when the request could not be sent).
 */
public class LoginResultEvent {

    private boolean success;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setIsSuccess(boolean success) {
        setSuccess(success);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
