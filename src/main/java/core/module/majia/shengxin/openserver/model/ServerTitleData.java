package core.module.majia.shengxin.openserver.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The title row of the SX open-server list (MaJiaSXOpenServerAdapter type 101). */
public class ServerTitleData extends ListItemBase {
    public static final int TYPE = 101;

    @Override
    public int getItemType() {
        return TYPE;
    }
}
