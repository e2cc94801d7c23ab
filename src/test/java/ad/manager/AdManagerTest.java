package ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import ad.manager.baidu.BaiduAdPlatform;
import ad.manager.gdt.GdtAdPlatform;
import ad.manager.oceanengine.OceanEngineAdPlatform;
import backend.BackendRule;

/**
 * The ad platforms: the type picks the platform, a started GDT platform logs the start and the register,
 * the cloud switches' ad_info sets up the platform and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** The manager is a process-wide singleton: it goes back to its start (type 1, no platform). */
    @After
    public void reset() {
        AdManager.Companion.getInstance().platformType = 1;
        AdManager.Companion.getInstance().platform = null;
    }

    @Test
    public void typePicksThePlatformAndGdtLogsStartAndRegister() throws Exception {
        AdManager ads = AdManager.Companion.getInstance();
        JSONObject keys = new JSONObject().put("key1", "set-1").put("key2", "secret").put("auto_register", 0);
        ads.init(RuntimeEnvironment.getApplication(), 1, keys, "88896");
        assertTrue(ads.platform instanceof OceanEngineAdPlatform);
        ads.init(RuntimeEnvironment.getApplication(), 5, keys, "88896");
        assertTrue(ads.platform instanceof BaiduAdPlatform);
        ads.init(RuntimeEnvironment.getApplication(), 9, keys, "88896");
        assertNull(ads.platform);

        ads.init(RuntimeEnvironment.getApplication(), 7, keys, "88896");
        assertTrue(ads.platform instanceof GdtAdPlatform);
        int before = GDTAction.getLoggedActions().size();
        ads.startAdPlatform();
        ads.uploadRegister();
        assertEquals(java.util.List.of("START_APP", "REGISTER"),
                GDTAction.getLoggedActions().subList(before, GDTAction.getLoggedActions().size()));
    }

    @Test
    public void theCloudSwitchesAdInfoSetsUpThePlatformAndStartsIt() throws Exception {
        rule.backend.store().cloudSwitches.put("ad_info", Map.of("key1", "ocean-app-7", "auto_register", 0));
        AdManager ads = AdManager.Companion.getInstance();
        ads.platform = null;
        ads.autoRegister = 1;
        rule.loadSettings();
        BackendRule.await(() -> ads.platform != null);
        assertEquals(0, ads.autoRegister);
        assertEquals("ocean-app-7", ((OceanEngineAdPlatform) ads.platform).appId);
        assertTrue(((OceanEngineAdPlatform) ads.platform).started);
    }
}
