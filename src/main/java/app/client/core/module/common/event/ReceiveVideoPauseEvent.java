package app.client.core.module.common.event;

/** Pause the video with this id (the cards that play it stop it). */
public class ReceiveVideoPauseEvent {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
