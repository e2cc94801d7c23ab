/*
 * Wraps a ContentInfo for a list whose row layout depends on the post type. getItemType maps post
 * types 0 through 5 to consecutive view-type numbers. The two getters pick the matching post
 * variant with the same type switch and read its shared PostDetail. Any type outside 0 to 5 falls
 * back to the first view type, and both getters then return empty strings. Every result is
 * computed fresh from getInfo() on each call, so it always reflects the ContentInfo the base class
 * currently holds.
 */
package app.post.info;

import android.text.TextUtils;

import app.model.PostDetail;
import app.model.ContentInfo;
import app.task.base.BaseInfoTask;
import app.util.TimeFormatter;

public final class MultiTypePostInfo extends BaseInfoTask {

    public MultiTypePostInfo(ContentInfo info) {
        super(info);
    }

    @Override
    public int getItemType() {
        // The initial value also serves as the fallback for unknown types; for example, type 7
        // matches no case and returns 11302, the same as type 0.
        int viewType = 11302;
        switch (getInfo().getPostType()) {

            case 0:
                viewType = 11302;
                break;

            case 1:
                viewType = 11303;
                break;

            case 2:
                viewType = 11304;
                break;

            case 3:
                viewType = 11305;
                break;

            case 4:
                viewType = 11306;
                break;

            case 5:
                viewType = 11307;
                break;
        }
        return viewType;
    }

    public final String getIpAddress() {
        PostDetail base;
        // getFormattedTime repeats this type-to-variant switch, so a new post type must be added
        // here, there and in getItemType.
        switch (getInfo().getPostType()) {
            case 0:
                base = getInfo().getNormalPost().getBase();
                break;
            case 1:
                base = getInfo().getPost1().getBase();
                break;
            case 2:
                base = getInfo().getPost2().getBase();
                break;
            case 3:
                base = getInfo().getPost3().getBase();
                break;
            case 4:
                base = getInfo().getPost4().getBase();
                break;
            case 5:
                base = getInfo().getPost5().getBase();
                break;
            default:
                base = null;
                break;
        }
        // An unknown type leaves base null, and both a null and an empty address give "", so
        // callers never receive null.
        if (base != null && !TextUtils.isEmpty(base.getIpAddress())) {
            return base.getIpAddress();
        }
        return "";
    }

    public final String getFormattedTime() {
        PostDetail base;
        switch (getInfo().getPostType()) {
            case 0:
                base = getInfo().getNormalPost().getBase();
                break;
            case 1:
                base = getInfo().getPost1().getBase();
                break;
            case 2:
                base = getInfo().getPost2().getBase();
                break;
            case 3:
                base = getInfo().getPost3().getBase();
                break;
            case 4:
                base = getInfo().getPost4().getBase();
                break;
            case 5:
                base = getInfo().getPost5().getBase();
                break;
            default:
                base = null;
                break;
        }
        // A time of zero or less counts as unset and gives "" instead of a formatted zero time; a
        // set time of 90 seconds, for example, is passed on as 90000 ms.
        if (base != null && base.getTime() > 0) {
            // time is stored in seconds
            return TimeFormatter.format(base.getTime() * 1000);
        }
        return "";
    }
}
