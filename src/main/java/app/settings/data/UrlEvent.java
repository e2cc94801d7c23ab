package app.settings.data;

/** A settings row asks for a web page to be opened (the screen opens it). */
public final class UrlEvent {
    private final String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
