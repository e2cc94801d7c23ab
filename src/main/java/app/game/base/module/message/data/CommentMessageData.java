package app.game.base.module.message.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.protocol.model.CommentInfo;

/** One of my comments in the list (view type 2), and whether its text was expanded. */
public class CommentMessageData extends ListItemBase {
    private CommentInfo info;
    private boolean expanded;

    public void bind(CommentInfo info) {
        this.info = info;
    }

    public CommentInfo getInfo() {
        return info;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
