package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.channel.AppConfig;
import app.download.hook.core.DownloadTask;
import backend.BackendRule;

/** The cloud switches: the channel's answer turns the client's switches, and the listener hears the end. */
@RunWith(RobolectricTestRunner.class)
public class CloudSwitchManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void restoreSwitches() {
        CloudSwitchManager.protocolCheck = true;
        CloudSwitchManager.showOnePass = true;
        CloudSwitchManager.modifyNameTip = "";
        CloudSwitchManager.gameDetailIcpShow = 0;
        DownloadTask.downloadConcurrentCount = 2;
        DownloadTask.downloadTaskLimit = 4;
    }

    @Test
    public void channelAnswerTurnsTheSwitches() throws Exception {
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("protocol_check", 0);
        own.put("show_one_pass", 0);
        own.put("modify_unickname_word", "昵称每月可改一次");
        own.put("game_detail_icp_show", 1);
        own.put("download_concurrent_count", 3);
        rule.backend.store().channelSwitches.put(AppConfig.sdkAppId, own);

        AtomicBoolean finished = new AtomicBoolean();
        CloudSwitchManager cloud = CloudSwitchManager.instance.getValue();
        cloud.setListener(() -> finished.set(true));
        cloud.loadCloudSwitches();
        BackendRule.await(finished::get);

        assertTrue(finished.get());
        assertFalse(CloudSwitchManager.protocolCheck);
        assertFalse(CloudSwitchManager.showOnePass);
        assertEquals("昵称每月可改一次", CloudSwitchManager.FeatureSwitch.getModifyNameTip());
        assertEquals(1, CloudSwitchManager.FeatureSwitch.getGameDetailIcpShow());
        assertEquals(3, DownloadTask.downloadConcurrentCount);
        assertEquals(6, DownloadTask.downloadTaskLimit);
    }
}
