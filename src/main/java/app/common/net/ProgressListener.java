package app.common.net;

/** (main2) Progress of a NetUtils.download: bytes so far against the whole length. */
public interface ProgressListener {

    void onProgress(int totalLength, int currentLength, Object... obj);
}
