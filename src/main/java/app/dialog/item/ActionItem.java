/*
 * Holds the display settings for one action entry as public fields: title, label, width, height,
 * text color, icon resource, gravity and a click listener. Each setting has a getter and, except
 * for the listener, a setter that can be chained.
 */
package app.dialog.item;

import android.view.View;

public class ActionItem {
    public String title;
    public int width;
    public int textColor;
    public int height;
    /**
     * Has no chained setter, so it is assigned directly through this public field.
     */
    public View.OnClickListener clickListener;
    public int iconRes;
    public String label;
    public int gravity;

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHeight() {
        return height;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Each setter stores its value and returns the same instance, so calls chain, for example new
     * ActionItem().setTitle(t).setWidth(w).
     */
    public ActionItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public ActionItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ActionItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public ActionItem setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ActionItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public ActionItem setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
