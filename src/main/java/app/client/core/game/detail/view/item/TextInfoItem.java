/*
 * List item holding two strings from a post's text data, kept non-null so views can bind them
 * directly. bindData copies both fields and turns a null data object or a null field into an empty
 * string. hasText reports whether either string has content.
 */
package app.client.core.game.detail.view.item;

import android.text.TextUtils;

import app.proto.model.PostText;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextInfoItem extends ListItemBase {
    @NotNull
    public String primaryText = "";
    @NotNull
    public String secondaryText = "";

    /**
     * True if at least one string is non-empty, so it is false right after binding null.
     */
    public final boolean hasText() {
        return !TextUtils.isEmpty(primaryText) || !TextUtils.isEmpty(secondaryText);
    }

    /**
     * Both strings are overwritten on each call, so binding null clears any earlier text.
     */
    public final void bindData(@Nullable PostText textData) {
        primaryText = textData != null ? textData.getPrimaryText() : "";
        if( primaryText == null )
            primaryText = "";
        secondaryText = textData != null ? textData.getSecondaryText() : "";
        if( secondaryText == null )
            secondaryText = "";
    }

    @Override
    public int getItemType() {
        return 10;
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

    @NotNull
    public final String getPrimaryText() {
        return this.primaryText;
    }

    @NotNull
    public final String getSecondaryText() {
        return this.secondaryText;
    }
}
