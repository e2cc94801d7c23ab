package core.support.view.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

/**
 * The background of a sheet under a card: a rounded rectangle of one colour, moved up or down by
 * its offsets. The tag names what the sheet was made for (kept, not drawn).
 */
public final class BottomSheet {
    private BottomSheet() {
    }

    public static final class Builder {
        private int topOffset;
        private int bottomOffset;
        private int color;
        private int cornerRadius;
        private String tag;

        public Builder setTopOffset(int topOffset) {
            this.topOffset = topOffset;
            return this;
        }

        public Builder setBottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public Drawable build() {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            shape.setCornerRadius(cornerRadius);
            return new InsetDrawable(shape, 0, topOffset, 0, bottomOffset);
        }
    }
}
