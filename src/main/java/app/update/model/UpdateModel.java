package app.update.model;

import app.common.ServerTimeUtils;
import app.model.AppInfo;
import app.util.common.prefs.PrefsUtil;

/**
 * A new version of the app offered to the user (UpdateDialogActivity): the update type
 * (103 forces it), the text telling what is new and the package (name and download address).
 */
public class UpdateModel {

    public static final String KEY_UPDATE_DIALOG_SHOWN_TIME = "KEY_UPDATE_DIALOG_SHOWN_TIME";

    private final int updateType;
    private final String content;
    private final AppInfo appInfo;

    public UpdateModel(int updateType, String content, AppInfo appInfo) {
        this.updateType = updateType;
        this.content = content;
        this.appInfo = appInfo;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getContent() {
        return content;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /** The dialog showed this update: when is kept in prefs. */
    public void onShown() {
        PrefsUtil.putLong(KEY_UPDATE_DIALOG_SHOWN_TIME, ServerTimeUtils.now());
    }
}
