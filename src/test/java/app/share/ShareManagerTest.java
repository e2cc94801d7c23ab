package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veltevio.share.qq.QQShareCallBackActivity;
import com.veltevio.share.sina.SinaShareCallBackActivity;
import com.veltevio.share.wechat.WXCallBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.share.model.ShareParams;
import app.share.model.ShareResult;
import backend.BackendRule;

/** Sharing to WeChat, QQ and Weibo through ShareManager and the callback pages, on the SDK and its stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    private final List<ShareResult> results = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShareManager.getInstance().init("wx-test-app", "qq-test-app", app.getCacheDir().getPath() + "/");
    }

    private ShareParams webpage() {
        return ShareParams.createWebpageParams("http://h5.portal.example/game/1001", "星河传说", "", "一起来玩",
                results::add);
    }

    /** Runs the share's preparation (io thread, then main thread) until the sharer has run. */
    private void share(ShareParams params, int scene) throws InterruptedException {
        ShareManager.getInstance().share(params, scene);
        BackendRule.await(() -> !results.isEmpty() || shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void wechatFriendShareWithoutWechatReportsNotInstalled() throws Exception {
        share(webpage(), 2);

        assertEquals(1, results.size());
        assertEquals(4, results.get(0).getStatus());
        assertEquals(2, results.get(0).getPlatform());
    }

    @Test
    public void qqFriendShareOpensTheQqPageWhichRefusesWithoutQq() throws Exception {
        share(webpage(), 4);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QQShareCallBackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("INTENT_KEY_OF_QQ_SHARE", -1));

        QQShareCallBackActivity page = Robolectric.buildActivity(QQShareCallBackActivity.class, started).create().get();
        assertTrue(page.isFinishing());
        assertEquals(app.getString(com.veltevio.share_lib.R.string.share_not_install_qq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAnswersAreReportedWithTheirStatus() throws Exception {
        share(webpage(), 1);
        results.clear();
        WXCallBackActivity page = Robolectric.buildActivity(WXCallBackActivity.class).create().get();

        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        page.onResp(ok);
        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        page.onResp(cancel);

        assertEquals(2, results.size());
        assertEquals(2, results.get(0).getStatus());
        assertEquals(1, results.get(1).getStatus());
        assertEquals(1, results.get(0).getPlatform());
        assertTrue(page.isFinishing());
    }

    @Test
    public void weiboShareOnTheStandInEndsFailed() throws Exception {
        share(webpage(), 1);
        results.clear();
        ActivityController<SinaShareCallBackActivity> controller =
                Robolectric.buildActivity(SinaShareCallBackActivity.class).create();

        controller.newIntent(new Intent());

        assertEquals(1, results.size());
        assertEquals(3, results.get(0).getStatus());
        assertTrue(controller.get().isFinishing());
    }
}
