package app.download.request.chain;

import android.text.TextUtils;

import app.model.SoftData;

/** Takes the original package (2) when the game has one with a url; otherwise asks the next link. */
public class SoftDataStep implements VersionChain {

    private final SoftData softData;
    private final VersionChain next;

    public SoftDataStep(SoftData softData, VersionChain next) {
        this.softData = softData;
        this.next = next;
    }

    @Override
    public int version() {
        if (softData != null && softData.hasInfo() && softData.getInfo().hasOriginal()
                && !TextUtils.isEmpty(softData.getInfo().getOriginal().getUrl())) {
            return 2;
        }
        return 0;
    }

    @Override
    public VersionChain next() {
        return next;
    }
}
