package app.home.model;

/**
 * Plain holder: strings start as "", count starts at 0.
 */
public final class HeaderInfo {
    public String desc = "";

    public String subtitle = "";

    public String name = "";

    public int count;

    public final String getDesc() {
        return this.desc;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
