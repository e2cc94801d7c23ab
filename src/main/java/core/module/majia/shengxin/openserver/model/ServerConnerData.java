package core.module.majia.shengxin.openserver.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The rounded bottom row closing the list card (MaJiaSXOpenServerAdapter type 103); isLast = the
 * list has no further page.
 */
public class ServerConnerData extends ListItemBase {
    public static final int TYPE = 103;

    private boolean last;

    public ServerConnerData() {
    }

    public ServerConnerData(boolean last) {
        this.last = last;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
