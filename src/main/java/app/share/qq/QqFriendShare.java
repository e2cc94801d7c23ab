/*
 * Shares to a QQ friend by launching the QQ share screen with type 0.
 */
package app.share.qq;

import app.share.model.Sharer;

public class QqFriendShare extends QqShareBase implements Sharer {

    @Override
    public void share() {
        shareToQq(0);
    }
}
