package app.download.request.chain;

/**
 * The chain of a download the user starts by hand without choosing a package
 * (DownloadProgressBar's direct and non-auto paths): the original package (2).
 */
public class ManualChain implements VersionChain {

    @Override
    public int version() {
        return 2;
    }

    @Override
    public VersionChain next() {
        return null;
    }
}
