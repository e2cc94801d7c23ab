package app.download.request.chain;

/**
 * One link of the chain that picks which package of a game a download takes: version() gives 1
 * for the accelerated package, 2 for the original, or 0 to leave the choice to next().
 */
public interface VersionChain {

    int version();

    VersionChain next();
}
