package app.download.chain;

import app.download.request.chain.DefaultVersionStep;

/** A one-link chain for a game whose data comes as an OBB file: the original package (2), which carries it. */
public class ObbDownloadChain extends DefaultVersionStep {
}
