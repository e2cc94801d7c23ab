package app.data.indicator;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/**
 * An item of a SimpleIndicator shown as an icon loaded from a url (small, or large while
 * selected), or as its text while there is no url.
 */
public class ImageIndicatorData extends IndicatorData {
    public static final int TYPE = 1001;

    private String iconUrl = "";
    private Drawable icon;
    private int iconWidth;
    private int iconHeight;
    private int largeIconWidth;
    private int largeIconHeight;
    public String mText = "";
    public float bigTextSize = 16f;
    public float smallTextSize = 14f;

    public ImageIndicatorData(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIconDrawable(Drawable icon) {
        this.icon = icon;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public int getLargeIconWidth() {
        return largeIconWidth;
    }

    public void setLargeIconWidth(int largeIconWidth) {
        this.largeIconWidth = largeIconWidth;
    }

    public int getLargeIconHeight() {
        return largeIconHeight;
    }

    public void setLargeIconHeight(int largeIconHeight) {
        this.largeIconHeight = largeIconHeight;
    }
}
