/*
 * Full-width list item that holds a media entry's display data: a nullable title, subtitle and
 * description, a duration, a rating, and lists of images and tags. The two lists are final and
 * created empty. Callers fill them in place through their getters, which return the item's own
 * lists rather than copies. The item is never expandable and always enabled.
 */
package app.client.core.game.detail.view.item;

import java.util.ArrayList;

import app.proto.model.ImageInfo;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaInfoItem extends ListItemBase {
    @Nullable
    public String description;
    @Nullable
    public String subtitle;
    @Nullable
    public String title;
    /**
     * Zero until set. No unit or range is enforced here.
     */
    public long duration;
    public float rating;
    @NotNull
    public final ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
    @NotNull
    public final ArrayList<String> tags = new ArrayList<String>();

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final ArrayList<ImageInfo> getImages() {
        return this.images;
    }

    @NotNull
    public final ArrayList<String> getTags() {
        return this.tags;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final float getRating() {
        return this.rating;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * The fixed type code 8 sets this item apart from other item classes, such as the text item,
     * which returns 10.
     */
    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }
}
