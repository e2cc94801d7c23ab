package app.search.event;

/**
 * Posted on the default EventBus when the user picks or types a search keyword.
 */
public class KeywordEvent {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
