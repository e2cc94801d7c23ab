package app.download.chain;

import app.download.request.chain.DefaultVersionStep;

/** A one-link chain for a direct APK download: always the original package (2). */
public class ApkDownloadChain extends DefaultVersionStep {
}
