/*
 * Collects a click listener, summary, label and separator through chainable setters that each
 * return this; name has a getter but no setter here.
 */
package app.home.model;

import android.view.View;

public class TextItemBuilder {
    public View.OnClickListener clickListener;
    /**
     * summary, label and name start as null.
     */
    public String summary;
    public String label;
    public String name;
    /**
     * Defaults to a single space; setSeparator replaces it and stores null as given.
     */
    public String separator = " ";

    public TextItemBuilder() {
    }

    public String getLabel() {
        return this.label;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getSeparator() {
        return this.separator;
    }

    public String getName() {
        return this.name;
    }

    public TextItemBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public TextItemBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public TextItemBuilder setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public TextItemBuilder setSeparator(String separator) {
        this.separator = separator;
        return this;
    }
}
