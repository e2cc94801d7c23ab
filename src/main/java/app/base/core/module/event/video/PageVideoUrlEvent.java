package app.base.core.module.event.video;

/**
 * The video of a page next to the one shown in a paged banner (HolderRecommendGame posts the two
 * neighbours' addresses when a page is selected), so that it can be prepared before it shows.
 */
public class PageVideoUrlEvent {
    private String videoUrl = "";

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
