package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.ApiUrls;
import app.util.common.prefs.PrefsUtil;
import backend.BackendServer;

/** The new-user pop-up ad: asked for once, kept with its picture when the placement answers. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdManagerTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.switchServer(false);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstStartAsksForTheNewUserAd() throws Exception {
        PopupAdManager manager = PopupAdManager.Companion.getInstance();
        manager.showPopupIfNeeded();
        for (int i = 0; i < 500 && manager.getPopupState() != 53; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(53, manager.getPopupState());
        assertTrue(manager.getPopupImageUrl().endsWith("new_user_welfare.png"));
        assertTrue(PrefsUtil.getBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", false));
    }
}
