package app.download.chain;

import app.download.request.chain.VersionChain;

/** A one-link chain for a game whose data comes as an OBB file: the original package (2), which carries it. */
public class ObbDownloadChain implements VersionChain {

    @Override
    public int version() {
        return 2;
    }

    @Override
    public VersionChain next() {
        return null;
    }
}
