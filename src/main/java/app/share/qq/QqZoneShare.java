/*
 * Shares to QQ Zone by launching the QQ share screen with type 1.
 */
package app.share.qq;

import app.share.model.Sharer;

public class QqZoneShare extends QqShareBase implements Sharer {

    @Override
    public void share() {
        shareToQq(1);
    }
}
