package core.app.base.module.event.model;

/**
 * Posted on the default EventBus while the user types in the search box: the keyword typed so far
 * (the search screen answers it with suggestions).
 */
public class SearchKeywordEvent {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
