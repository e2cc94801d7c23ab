/*
 * Summary list entry for a Qa post, reported as type 4, data-bearing and trackable. It keeps a
 * checked flag and a vote count that getVoteCount reads once from the like info, then caches.
 * updateIfMatch replaces that count only when the given id equals the post's base id, and it
 * checks each link for null first. The formatted time requires a non-null post and base whenever
 * info is set.
 */
package app.post.item;

import app.model.PostInfo;
import app.util.TimeFormatter;
import com.chad.library.adapter.base.entity.ListItemBase;

public final class QaPostSummaryItem extends ListItemBase {

    public PostInfo info;
    public boolean checked;
    // -1 until read from the post's like info
    public int voteCount = -1;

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
        return 4;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final String getFormattedTime() {
        if (info == null) {
            return "";
        }
        // The timestamp is in seconds, so it is multiplied by 1000; a zero time is still formatted
        // rather than turned into "".
        return TimeFormatter.format(info.getQaPost().getBase().getTime() * 1000);
    }

    public final int getVoteCount() {
        if (voteCount == -1) {
            // Any null along info, Qa post, base or like info gives 0, which is cached like a real
            // count; a count of 3, for example, stays 3 until updateIfMatch replaces it.
            voteCount = (info == null || info.getQaPost() == null || info.getQaPost()
                    .getBase() == null
                    || info.getQaPost().getBase().getLikeInfo() == null) ? 0
                    : info.getQaPost().getBase().getLikeInfo().getLikeCount();
        }
        return voteCount;
    }

    public final void updateIfMatch(long id, int voteCount) {
        // Matching uses the base id, so an id taken from the Qa post itself would not match here
        // unless the two are equal.
        if ((info != null && info.getQaPost() != null && info.getQaPost().getBase() != null) &&
                id == info.getQaPost().getBase()
                        .getId()) {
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
