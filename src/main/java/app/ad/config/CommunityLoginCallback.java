/*
 * Login callback that, once login reports code 0, opens the signed-in user's community main page
 * from the stored context and reports an analytics event tagged with the page it came from.
 * ViewJumpManager.openCommunityMain hands it to AccountManager.requestLogin when the user is
 * logged out; any non-zero code does nothing.
 */
package app.ad.config;

import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.community.view.activity.CommunityMainPageActivity;

import app.analytics.Analytics;
import app.download.code.StatusCodes;
import app.page.listener.PageScrollListener;

public final class CommunityLoginCallback implements PageScrollListener {
    private final Context context;
    private final String fromPage;

    public CommunityLoginCallback(Context context, String fromPage) {
        this.context = context;
        this.fromPage = fromPage;
    }

    @Override
    public void onPageScrolled(int errorCode) {
        if (errorCode == 0) {
            Intent intent = new Intent(context, CommunityMainPageActivity.class);
            // The uin is read here rather than at construction, because the user was not yet
            // logged in when this callback was created.
            intent.putExtra(
                    "INTENT_USR_ID", UserInfoManager.getUserInfo().getUin());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            builder.put("page", fromPage);
            builder.put("uin", String.valueOf(UserInfoManager.getUserInfo().getUin()));
            builder.report(StatusCodes.CODE_COMMUNITY_MAIN_PAGE);
        }
    }
}
