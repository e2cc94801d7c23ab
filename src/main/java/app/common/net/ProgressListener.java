package app.common.net;

/** Progress of a NetUtils.download: bytes so far against the whole length. */
public interface ProgressListener {

    void onProgress(int totalLength, int currentLength, Object... obj);
}
