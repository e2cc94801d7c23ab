package app.download.chain;

import app.download.request.chain.VersionChain;

/** A one-link chain for a direct APK download: always the original package (2). */
public class ApkDownloadChain implements VersionChain {

    @Override
    public int version() {
        return 2;
    }

    @Override
    public VersionChain next() {
        return null;
    }
}
