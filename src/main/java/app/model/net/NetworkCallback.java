package app.model.net;

/**
 * Receives the outcome of one request sent through RequestDispatcher, always on the main thread:
 * onSuccess with the parsed answer, or onFailure when no usable answer came back.
 */
public interface NetworkCallback {

    void onSuccess(NetworkResult result);

    default void onFailure(NetworkResult result) {
    }

    default void onProgress(int current, int total) {
    }
}
