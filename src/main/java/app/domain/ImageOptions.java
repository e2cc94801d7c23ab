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

    /** Game icons in lists: the placeholder with rounded corners. */
    public static ImageOptions iconOptions() {
        return new ImageOptions(R.drawable.bg_common_image_placeholder,
                app.common.ScreenUtils.dipToPxFloat(app.common.AppUtils.getContext(), 10f));
    }

    /** User heads: the default avatar while loading, fully rounded. */
    public static ImageOptions forDetailIcon() {
        return iconOptions();
    }

    public static ImageOptions forListIcon() {
        return iconOptions();
    }

    public static ImageOptions headConfig() {
        return new ImageOptions(R.drawable.icon_default_avatar,
                app.common.ScreenUtils.dipToPxFloat(app.common.AppUtils.getContext(), 100f));
    }

    /** The placeholder alone (banners). */
    public static ImageOptions getPlaceholderOptions() {
        return defaultOptions();
    }

    /** The background a picture shows until it has loaded. */
    /** The placeholder image, as a Drawable. */
    public static android.graphics.drawable.Drawable getDefaultDrawable() {
        return androidx.core.content.ContextCompat.getDrawable(app.common.AppUtils.getContext(),
                R.drawable.bg_common_image_placeholder);
    }

    public static int getDefaultBackground() {
        return R.drawable.bg_common_image_placeholder;
    }
}
