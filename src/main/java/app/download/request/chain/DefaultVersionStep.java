package app.download.request.chain;

/** The last link: the original package (2). */
public class DefaultVersionStep implements VersionChain {

    @Override
    public int version() {
        return 2;
    }

    @Override
    public VersionChain next() {
        return null;
    }
}
