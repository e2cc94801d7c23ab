/*
 * Wraps one SoftData and one GameAccountInfo as an adapter list item whose view type is 2001. Both
 * references start null and must be assigned before the getters run, since each getter throws
 * while its field is unset. The setters reject null, but the public fields can still be assigned
 * directly.
 */
package app.trade.model;

import app.proto.model.GameAccountInfo;
import app.model.SoftData;
import com.chad.library.adapter.base.entity.ListItemBase;
import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoPacket extends ListItemBase {

    /**
     * Public and unguarded: writing null here skips the setter check, and the matching getter then
     * throws.
     */
    public SoftData softData;
    public GameAccountInfo gameAccountInfo;

    // region [ Properties ]------------------------------------
    public final GameAccountInfo getGameAccountInfo() {
        GameAccountInfo info = this.gameAccountInfo;
        // This getter never returns null. If throwUninitializedPropertyAccessException returns, throw null raises
        // NullPointerException.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameAccountInfo");
            throw null;
        }

        return info;
    }

    public final SoftData getSoftData() {
        SoftData data = this.softData;
        // Same guard as getGameAccountInfo: a null field throws instead of returning null.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("softData");
            throw null;
        }
        return data;
    }

    public final void setGameAccountInfo(GameAccountInfo gameAccountInfo) {
        // Throws on null, so a value stored through the setter is never null.
        Intrinsics.checkNotNullParameter(gameAccountInfo, "<set-?>");
        this.gameAccountInfo = gameAccountInfo;
    }

    public final void setSoftData(SoftData softData) {
        Intrinsics.checkNotNullParameter(softData, "<set-?>");
        this.softData = softData;
    }
    // endregion

    public final void setPending(boolean pending) {

    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    // list item view type
    @Override
    public int getItemType() {
        return 2001;
    }
}
