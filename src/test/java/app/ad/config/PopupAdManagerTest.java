package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.common.prefs.PrefsUtil;
import backend.BackendRule;

/** The new-user pop-up ad: asked for once, kept with its picture when the placement answers. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void firstStartAsksForTheNewUserAd() throws Exception {
        PopupAdManager manager = PopupAdManager.Companion.getInstance();
        manager.showPopupIfNeeded();
        BackendRule.await(() -> manager.getPopupState() == 53);
        assertEquals(53, manager.getPopupState());
        assertTrue(manager.getPopupImageUrl().endsWith("new_user_welfare.png"));
        assertTrue(PrefsUtil.getBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", false));
    }
}
