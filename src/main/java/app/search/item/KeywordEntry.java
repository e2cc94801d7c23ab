/*
 * Holder for one keyword and its type. The type starts at -1, the same default that KeywordItem
 * passes when parsing model types.
 */
package app.search.item;

/**
 * 关键字 模型类
 */
public final class KeywordEntry {
    public String keyword;
    public int type = -1;

    public final String getKeyword() {
        return keyword;
    }

    public final int getType() {
        return type;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
