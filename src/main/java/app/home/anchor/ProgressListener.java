/*
 * Callback receiving a progress value together with the total download size in bytes.
 */
package app.home.anchor;

public interface ProgressListener {
    void onProgress(int progress, long downloadTotalBytes);
}
