package app.download.request.chain;

import android.text.TextUtils;

import app.model.SoftData;

/** Takes the accelerated package (1) when the game has one with a url; otherwise asks the next link. */
public class VersionStep implements VersionChain {

    private final SoftData softData;
    private final VersionChain next;

    public VersionStep(SoftData softData, VersionChain next) {
        this.softData = softData;
        this.next = next;
    }

    @Override
    public int version() {
        if (softData != null && softData.hasInfo() && softData.getInfo().hasAccelerated()
                && !TextUtils.isEmpty(softData.getInfo().getAccelerated().getUrl())) {
            return 1;
        }
        return 0;
    }

    @Override
    public VersionChain next() {
        return next;
    }
}
