package app.base.lib.module.common.data;

/**
 * What a favorite button stands for: the favorited thing's id and type (3 = a post), how many
 * users have favorited it, and the extra text the favorite request carries.
 */
public class FavoriteData {
    private long id;
    private int type;
    private long count;
    private String extra = "";
    private int state;
    private boolean needToast;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The user's favorite state as the list gave it (1 = favorited). */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Whether a change of the favorite is told with a toast. */
    public boolean isNeedToast() {
        return needToast;
    }

    public void setNeedToast(boolean needToast) {
        this.needToast = needToast;
    }

    /** Whether the favorite state was checked with the server when the list was made. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
