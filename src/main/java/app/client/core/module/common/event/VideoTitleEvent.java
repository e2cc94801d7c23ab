package app.client.core.module.common.event;

/** Names the video of a neighbouring banner card (HolderSXGoodBanner posts one per page change). */
public class VideoTitleEvent {

    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
