package app.client.core.module.common.event;

/**
 * A video on a page started or paused: the banners that hold videos (HolderRecommendGame,
 * HolderSXGoodBanner) stop their auto-scroll while one plays. title names the page section.
 */
public class ReceivePageVideoEvent {

    private String title = "";
    private boolean videoStarted;
    private boolean pausing;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVideoStarted() {
        return videoStarted;
    }

    public void setVideoStarted(boolean videoStarted) {
        this.videoStarted = videoStarted;
    }

    public boolean isPausing() {
        return pausing;
    }

    public void setPausing(boolean pausing) {
        this.pausing = pausing;
    }
}
