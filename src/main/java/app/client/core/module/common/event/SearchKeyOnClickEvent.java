package app.client.core.module.common.event;

/** A search key (hot word or history entry) was tapped: the search page searches it. */
public class SearchKeyOnClickEvent {
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
