package app.download.request.chain;

/**
 * The chain of a download that starts by itself (DownloadProgressBar's default-speed and
 * auto-start paths): the accelerated package (1), with no choice left to a next link.
 */
public class AutoChain implements VersionChain {

    @Override
    public int version() {
        return 1;
    }

    @Override
    public VersionChain next() {
        return null;
    }
}
