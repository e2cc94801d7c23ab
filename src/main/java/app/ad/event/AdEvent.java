package app.ad.event;

/** A promotion ad for the game shown arrived: its picture and the web page it opens. */
public class AdEvent {
    public String picUrl = "";
    public String h5Url = "";
}
