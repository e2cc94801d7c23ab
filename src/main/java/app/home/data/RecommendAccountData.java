package app.home.data;

import com.ll.llgame.view.video.model.ButtonInfo;

import app.model.AppInfo;

/** One recommended account card: the account (item) and the video shown on it, if any. */
public class RecommendAccountData {

    private AppInfo item;
    private ButtonInfo buttonInfo;

    public AppInfo getItem() {
        return item;
    }

    public void setItem(AppInfo item) {
        this.item = item;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }
}
