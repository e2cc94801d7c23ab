/*
 * A list item that wraps one ContentInfo and exposes the like count of the post inside it. The
 * post is taken from the sub-object that matches the content type, 0 through 7. getValue reads the
 * count once and caches it in cachedValue. applyIfMatch overwrites that cache when a given id
 * matches the post's id, so a new count shows without replacing info. The clickable, full-span and
 * selectable flags are fixed.
 */
package app.task.base;

import app.model.ContentInfo;
import app.model.LikeInfo;
import app.model.PostDetail;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ListItemBase;

public abstract class BaseInfoTask extends ListItemBase {
    /**
     * Read by both switches below to find the post for the current content type.
     */
    public ContentInfo info;
    // -1 until the value has been read from the post
    public int cachedValue;

    public BaseInfoTask(ContentInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.cachedValue = -1;
    }

    public final ContentInfo getInfo() {
        return this.info;
    }

    /**
     * With -1 as the sentinel, the switch runs only on the first call or after the cache has been
     * set back to -1.
     */
    public final int getValue() {
        PostDetail post;
        if (this.cachedValue == -1) {
            LikeInfo likeInfo;
            int value = 0;
            // Content types outside 0 to 7 leave post null.
            switch (this.info.getContentType()) {
                case 0:
                    post = this.info.getTopic().getPost();
                    break;
                case 1:
                    post = this.info.getVideo().getPost();
                    break;
                case 2:
                    post = this.info.getImage().getPost();
                    break;
                case 3:
                    post = this.info.getVote().getPost();
                    break;
                case 4:
                    post = this.info.getQuestion().getPost();
                    break;
                case 5:
                    post = this.info.getAnswer().getPost();
                    break;
                case 6:
                    post = this.info.getNews().getPost();
                    break;
                case 7:
                    post = this.info.getActivity().getPost();
                    break;
                default:
                    post = null;
                    break;
            }
            // With no post or no LikeInfo the value stays 0. That 0 is cached like any other
            // value, so the lookup is not repeated.
            if (!(post == null || (likeInfo = post.getLikeInfo()) == null)) {
                value = likeInfo.getLikeCount();
            }
            this.cachedValue = value;
        }
        return this.cachedValue;
    }

    /**
     * Every subclass is clickable and selectable and never spans the full width, unless it
     * overrides these.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isFullSpan() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Leaves cachedValue as it is, so getValue keeps returning the count cached before the new
     * info was set.
     */
    public final void setInfo(ContentInfo info) {
        Intrinsics.checkNotNullParameter(info, "<set-?>");
        this.info = info;
    }

    /**
     * Finds the post with the same switch as getValue. If the id matches, value replaces the cache
     * whether or not anything was cached before. For example, applyIfMatch(42, 10) on a post with
     * id 42 makes getValue return 10. Passing -1 makes the next getValue read the post again.
     */
    public final void applyIfMatch(long id, int value) {
        PostDetail post;
        boolean matched = false;
        switch (this.info.getContentType()) {
            case 0:
                post = this.info.getTopic().getPost();
                break;
            case 1:
                post = this.info.getVideo().getPost();
                break;
            case 2:
                post = this.info.getImage().getPost();
                break;
            case 3:
                post = this.info.getVote().getPost();
                break;
            case 4:
                post = this.info.getQuestion().getPost();
                break;
            case 5:
                post = this.info.getAnswer().getPost();
                break;
            case 6:
                post = this.info.getNews().getPost();
                break;
            case 7:
                post = this.info.getActivity().getPost();
                break;
            default:
                post = null;
                break;
        }
        // A null post, from an unknown content type, never matches, so the cache stays as it was.
        if (post != null && id == post.getPostId()) {
            matched = true;
        }
        if (matched) {
            this.cachedValue = value;
        }
    }
}
