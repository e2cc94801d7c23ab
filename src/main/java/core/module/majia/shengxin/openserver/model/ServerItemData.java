package core.module.majia.shengxin.openserver.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.SoftDataEx;

/** One game with servers opening (MaJiaSXOpenServerAdapter type 102): the game as a SoftDataEx. */
public class ServerItemData extends ListItemBase {
    public static final int TYPE = 102;

    private SoftDataEx softDataEx;

    public ServerItemData() {
    }

    public ServerItemData(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
    }

    public SoftDataEx getSoftDataEx() {
        return softDataEx;
    }

    public void setSoftDataEx(SoftDataEx softDataEx) {
        this.softDataEx = softDataEx;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
