package core.app.main.module.smallgame.service.binder;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.config.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import lib.app.core.IJsService;

/**
 * What SmallGameService answers a small game's page: "getUserInfo" gives the logged-in user
 * (uin, name, loginKey); any other method answers "{}". After release() every call answers "{}".
 */
public class SmallGameBinder extends IJsService.Stub {
    private volatile boolean released;

    @Override
    public String call(String method, String params) {
        if (released || !"getUserInfo".equals(method)) {
            return "{}";
        }
        UserInfo user = UserInfoManager.getUserInfo();
        JSONObject json = new JSONObject();
        try {
            json.put("uin", user.getUin());
            json.put("name", user.getUserName());
            json.put("loginKey", user.getLoginKey());
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    public void release() {
        released = true;
    }
}
