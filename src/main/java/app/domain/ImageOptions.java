package app.domain;

import com.ll.llgame.R;

/** How an image is shown while and after it loads: its placeholder and corner radius. */
public class ImageOptions {
    public int placeholderRes;
    public float cornerRadius;

    public ImageOptions(int placeholderRes, float cornerRadius) {
        this.placeholderRes = placeholderRes;
        this.cornerRadius = cornerRadius;
    }

    /** The common grey placeholder, square corners. */
    public static ImageOptions defaultOptions() {
        return new ImageOptions(R.drawable.bg_common_image_placeholder, 0f);
    }

    public static ImageOptions getDefault() {
        return defaultOptions();
    }

    public static ImageOptions getDefaultOptions() {
        return defaultOptions();
    }

    /** The background a picture shows until it has loaded. */
    public static int getDefaultBackground() {
        return R.drawable.bg_common_image_placeholder;
    }
}
