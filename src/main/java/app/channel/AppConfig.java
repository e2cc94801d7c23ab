/*
 * Static build constants for one channel: default ids, the SDK app id, third-party app ids, the
 * page, tab and menu id tables, and the channel types that identify the app package and the
 * H5-game package.
 */
package app.channel;

import app.model.ChannelType;

public class AppConfig {
    public static final int[] defaultIds = new int[]{
            209474
    };
    public static int sdkAppId = 88896;
    public static long lastSyncTime = -1;
    public static String reportUrl = "";
    /** The image disk cache (GPGlideModule); set by LLApplication. */
    public static String cachePath;

    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String userApiBase;
    public static String xxApiBase;

    public static final int[] pageTypes = new int[]{0, 1, 2, 3, 4};
    public static final int[] tabTypes = new int[]{0, 1, 2};
    public static final int[] menuItemIds = new int[]{
            10,
            7,
            8,
            9,
            6,
            16,
            13,
            15
    };

    /** The entrances the mine tab shows, by entrance id (HolderMineTabUserLayout). */
    public static final int[] MINE_FRAGMENT_ENTRANCE_IDS = new int[]{8, 9, 6, 16, 13, 14, 15};

    // 渠道标识
    public static final ChannelType appProduct = ChannelType.PI_LiuLiu_APP;// app包
    public static final ChannelType h5GameProduct = ChannelType.PI_LiuLiu_H5_GAME;// H5游戏包
}
