/*
 * List entry for a strategy post, reported as type 10, data-bearing and trackable, with a checked
 * flag and a cached vote count. Unlike the other items, it never checks info for null. setInfo
 * must be given a non-null PostInfo before the time, vote or update methods run. getVoteCount
 * caches the like count on first use, and updateIfMatch overrides it only for the post's base id.
 */
package app.post.item;

import app.model.PostInfo;
import app.util.TimeFormatter;
import com.chad.library.adapter.base.entity.ListItemBase;

public final class StrategyPostItem extends ListItemBase {
    public PostInfo info;
    // -1 until read from the post's like info
    public int voteCount = -1;
    public boolean checked;

    public final PostInfo getInfo() {
        return info;
    }

    public final void setInfo(PostInfo info) {
        this.info = info;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final String getFormattedTime() {
        // Requires info, the strategy post and its base to be present; the seconds value is scaled
        // to milliseconds with no check for zero.
        return TimeFormatter.format(getInfo().getStrategyPost().getBase().getTime() * 1000);
    }

    public final int getVoteCount() {
        if (voteCount == -1) {
            // Null checks start at the strategy post, so a missing post, base or like info caches
            // 0 instead of failing.
            voteCount = (getInfo().getStrategyPost() == null || getInfo().getStrategyPost()
                    .getBase() == null
                    || getInfo().getStrategyPost().getBase().getLikeInfo() == null) ? 0
                    : getInfo().getStrategyPost().getBase().getLikeInfo().getLikeCount();
        }
        return voteCount;
    }

    public final void updateIfMatch(long id, int voteCount) {
        // Updates for other ids, or for a post without a base, leave the cached count untouched.
        if ((getInfo().getStrategyPost() != null && getInfo().getStrategyPost()
                .getBase() != null) &&
                id == getInfo().getStrategyPost().getBase().getId()) {
            this.voteCount = voteCount;
        }
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
